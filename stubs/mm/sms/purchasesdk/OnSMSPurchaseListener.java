// Stand-in for a carrier billing SDK (a billing service): what SMSPurchase tells its listener.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	String PAYCODE = "Paycode";
	String TRADEID = "TradeID";

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);
}
