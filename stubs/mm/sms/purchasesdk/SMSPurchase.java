// Stand-in for a carrier billing SDK (a billing service): init succeeds (1000), and every order
// answers unpaid with the failure code 1002 and its pay code.
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {
	private static final SMSPurchase instance = new SMSPurchase();

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(1000);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put(OnSMSPurchaseListener.PAYCODE, paycode);
		listener.onBillingFinish(PurchaseCode.NOT_PAID, result);
	}
}
