/*
 * Asks the gateway that InitIAP set up to restore earlier purchases; results arrive as
 * onBuyRestored status events, which for ctc carry an empty product. Exceptions are printed, and
 * null is returned.
 */
package cn.IxviBex;

import android.util.Log;

import cn.IxviBex.IAP.gateway.Gateway;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class RestorePurchase implements FREFunction {

	public RestorePurchase() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Gateway.instance.RestorePurchase();
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "RestorePurchase");
		return null;
	}

}
