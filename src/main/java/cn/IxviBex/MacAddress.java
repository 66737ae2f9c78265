/*
 * Reads the MAC address of the current Wi-Fi connection through the activity's WifiManager and
 * returns it to ActionScript as a string.
 */
package cn.IxviBex;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class MacAddress implements FREFunction {

	public MacAddress() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try{
			WifiManager wifi = (WifiManager) context.getActivity().getSystemService(Context.WIFI_SERVICE);
			// Any exception on the way, such as no activity set on the context, leaves result
			// null, so ActionScript receives null.
			result = FREObject.newObject(wifi.getConnectionInfo().getMacAddress());
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "MacAddress");
		return result;
	}

}
