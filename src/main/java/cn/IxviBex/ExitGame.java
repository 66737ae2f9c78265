/*
 * Hands ActionScript's exit request to the gateway that InitIAP set up; with the ctc gateway this
 * finishes the activity. Any exception is printed, and null is always returned.
 */
package cn.IxviBex;

import android.util.Log;

import cn.IxviBex.IAP.gateway.Gateway;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ExitGame implements FREFunction {

	public ExitGame() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Gateway.instance.exitGame();
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "ExitGame");
		return null;
	}

}
