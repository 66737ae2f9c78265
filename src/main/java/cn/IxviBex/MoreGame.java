/*
 * Asks the gateway that InitIAP set up to show its more-games page; with the cmcc gateway this
 * reaches GameInterface.viewMoreGames. Exceptions are printed, and null is returned.
 */
package cn.IxviBex;

import android.util.Log;

import cn.IxviBex.IAP.gateway.Gateway;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class MoreGame implements FREFunction {

	public MoreGame() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Gateway.instance.moreGame();
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "MoreGame");
		return null;
	}

}
