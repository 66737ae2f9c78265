// Stand-in for a carrier billing SDK (a billing service): what Purchase tells its listener.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	String PAYCODE = "Paycode";

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);

	void onQueryFinish(int code, HashMap result);

	void onUnsubscribeFinish(int code);

	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();
}
