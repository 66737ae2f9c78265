/*
 * Exposes gateway setup to the runtime. It passes the activity, the extension context as the
 * listener and a JSON config string to Gateway.Init.
 */
package cn.IxviBex;

import android.util.Log;

import cn.IxviBex.IAP.gateway.Gateway;
import cn.IxviBex.IAP.gateway.GatewayListener;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class InitIAP implements FREFunction {

	public InitIAP() {
		super();
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			// The context must implement GatewayListener. A failed cast, a missing argument or any
			// other exception is only printed, and the gateway stays unset.
			Gateway.Init(context.getActivity(),(GatewayListener) context, args[0].getAsString());
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "InitIAP");
		return null;
	}

}
