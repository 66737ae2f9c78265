/*
 * Reports which kind of network the device is on by asking the activity's ConnectivityManager for
 * the active network.
 */
package cn.IxviBex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NetType implements FREFunction {

	public NetType() {
		super();
	}

	/**
	 * Returns the active connection's type name, such as "WIFI" or "MOBILE", or "" when there is none.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try{
			ConnectivityManager manager = (ConnectivityManager) context.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			// getActiveNetworkInfo gives null when nothing is connected; mapping that to "" hands
			// ActionScript a string to compare, and null comes back only when an exception was
			// caught.
			result = FREObject.newObject(info == null ? "" : info.getTypeName());
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "NetType");
		return result;
	}

}
