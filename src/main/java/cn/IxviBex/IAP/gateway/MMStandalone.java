/*
 * Sells products through the China Mobile MM purchase SDK with caching enabled. The constructor
 * sets the app credentials and starts initialization, and onInitFinish reports the result. Orders
 * pass the configured code and quantity to the SDK. onBillingFinish maps the SDK codes to a
 * restore, a success or a failure. The download, apply, query and unsubscribe callbacks are
 * required by the listener interface and do nothing.
 */
package cn.IxviBex.IAP.gateway;

import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.json.JSONException;
import org.json.JSONObject;

public class MMStandalone extends Gateway implements OnPurchaseListener {
	private JSONObject _config=null;
	private  Purchase _purchase=null;

	public MMStandalone(JSONObject parameter) {
		try {
			_config = parameter;
			_purchase = Purchase.getInstance();
			_purchase.setAppInfo(_config.getString("app_id"),_config.getString("app_key"));
			_purchase.enableCache(true);
			// If app_id or app_key is missing, the JSONException skips init and init failure is
			// reported instead.
			_purchase.init(_context, this);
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
				// Unlike the SMS gateway, the requested quantity is passed on. The result arrives
				// in onBillingFinish.
				_purchase.order(_context, code, quantity, this);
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
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap result) {
		String paycode = "";
		if (result != null) {
			paycode = (String) result.get(OnPurchaseListener.PAYCODE);
			Log.i("BuyProduct","PurchaseCode:"+String.valueOf(code));
			// 104: already authorized (restored purchase)
			if(104==code){
				Log.i("BuyProduct","PurchaseCode.AUTH_OK");
				onBuyRestored(paycode);
				return;
			}
			// 102: order completed
			if(102==code){
				Log.i("BuyProduct","PurchaseCode.ORDER_OK");
				onBuySucceed(paycode);
				return;
			}
		}
		// A null result map or any code other than 104 or 102 ends here. The failure then carries
		// an empty paycode or the one read from the map.
		onBuyFailed(paycode);
	}

	@Override
	public void onInitFinish(int code) {
		// Init succeeds only on code 100; other codes show the SDK's description in a toast and
		// report failure.
		if (100 == code) {
			onInitSucceed(true);
		} else {
			showMessage(PurchaseCode.getDescription(code));
			onInitFailed();
		}
	}

	@Override
	public void onQueryFinish(int code, HashMap result) {
	}

	@Override
	public void onUnsubscribeFinish(int code) {

	}
}
