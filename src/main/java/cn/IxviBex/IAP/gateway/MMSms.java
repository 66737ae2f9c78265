/*
 * Sells products through the China Mobile MM SMS purchase SDK. The constructor registers the app
 * credentials and starts SDK initialization. Its result arrives later in onInitFinish, which
 * reports success or shows the SDK's description of the failure. Each purchase orders the
 * configured code, and onBillingFinish turns the SDK's result into a buy success or failure.
 */
package cn.IxviBex.IAP.gateway;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.SMSPurchase;

import org.json.JSONException;
import org.json.JSONObject;

public class MMSms extends Gateway implements OnSMSPurchaseListener {
	private JSONObject _config=null;
	private SMSPurchase _purchase=null;

	public MMSms(JSONObject parameter) {
		try {
			_config = parameter;
			_purchase = SMSPurchase.getInstance();
			// app_id and app_key are required. If either is missing, smsInit is never called and
			// init failure is reported instead.
			_purchase.setAppInfo(_config.getString("app_id"),_config.getString("app_key"));
			_purchase.smsInit(_context, this);
		} catch (JSONException e) {
			e.printStackTrace();
			onInitFailed();
		}
	}
	
	@Override
	public String buyProduct(String id, int quantity) {
		try {
			String code = _config.getString(id);
			if(code.length()>0){
				// Only the code is sent, so each order buys one unit regardless of quantity. The
				// outcome comes back through onBillingFinish.
				_purchase.smsOrder(_context, code, this);
			}else{
				instance.onBuyFailed(id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			instance.onBuyFailed(id);
		}
		return id;
	}

	@Override
	public void onBillingFinish(int code, HashMap result) {
		String paycode = "";
		String message = "订购结果：订购成功";
		// Code 1001 is the only success; the pay code is then read from the result map and
		// reported.
		if (code == 1001) {
			if (result != null) {
				paycode = (String) result.get(OnSMSPurchaseListener.PAYCODE);
				if (paycode != null && paycode.trim().length() != 0) {
					message += ",Paycode:" + paycode;
				}
				String tradeID = (String) result
						.get(OnSMSPurchaseListener.TRADEID);
				if (tradeID != null && tradeID.trim().length() != 0) {
					message += ",tradeid:" + tradeID;
				}
				onBuySucceed(paycode);
			}
		} else {
			// Every other code is reported as a failure, with paycode still empty.
			onBuyFailed(paycode);
		}
	}

	@Override
	public void onInitFinish(int code) {
		// Init succeeds only on 1000. Any other code shows a toast with the SDK's text for that
		// code and reports failure.
		if (1000 == code) {
			onInitSucceed(true);
		} else {
			showMessage(PurchaseCode.getDescription(code));
			onInitFailed();
		}
	}
}
