// Stand-in for a carrier billing SDK (a billing service): every payment answers unpaid, unless a
// test's own call to answerForTest makes it answer "paid" or "cancel".
package cn.egame.terminal.paysdk;

import android.app.Activity;

public class EgamePay {
	private static String answer = "failed";

	public static void answerForTest(String outcome) {
		answer = outcome;
	}

	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		if (answer.equals("paid")) {
			listener.paySuccess(alias);
		} else if (answer.equals("cancel")) {
			listener.payCancel(alias);
		} else {
			listener.payFailed(alias, -1);
		}
	}
}
