// Stand-in for a carrier billing SDK (a billing service): init succeeds (100), and every order
// answers unpaid with the failure code 401 and its pay code.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void enableCache(boolean enable) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void order(Context context, String paycode, int quantity, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put(OnPurchaseListener.PAYCODE, paycode);
		listener.onBillingFinish(PurchaseCode.NOT_PAID, result);
	}
}
