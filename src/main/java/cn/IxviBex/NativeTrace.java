/*
 * Writes the ActionScript text to the Android log under tag IxviBexExt, then logs the function
 * name under the same tag, so a successful trace adds two lines.
 */
package cn.IxviBex;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeTrace implements FREFunction {

	public NativeTrace() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Log.i("IxviBexExt", args[0].getAsString());
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "NativeTrace");
		return null;
	}

}
