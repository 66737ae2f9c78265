package cn.IxviBex;

import android.util.Log;

import cn.IxviBex.IAP.gateway.Gateway;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BuyProduct implements FREFunction {

	public BuyProduct() {
		super();
	}

	/**
	 * Arguments are the product id and the quantity. InitIAP must have built a gateway first; the
	 * result comes back as onBuySucceed, onBuyFailed or onBuyRestored.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try{
			String id = args[0].getAsString();
			int quantity = args[1].getAsInt();
			result = FREObject.newObject(Gateway.instance.buyProduct(id, quantity));
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "BuyProduct");
		return result;
	}

}
