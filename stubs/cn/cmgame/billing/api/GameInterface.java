// Stand-in for a carrier billing SDK (a billing service): billing answers unpaid (result 2) with
// the billing index, unless a test's own call to answerForTest sets another result; the more-games
// page is only logged; exit finishes the activity.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static int result = 2;

	public interface IPayCallback {
		void onResult(int result, String billingIndex, Object obj);
	}

	public static void answerForTest(int testResult) {
		result = testResult;
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
			String cpparam, IPayCallback callback) {
		callback.onResult(result, billingIndex, null);
	}

	public static void viewMoreGames(Context context) {
		Log.i("GameInterface", "more games page asked for");
	}

	public static void exit(Activity activity) {
		activity.finish();
	}
}
