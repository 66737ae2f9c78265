/*
 * Vibrates the device for the number of milliseconds in the first argument, using the activity's
 * Vibrator service.
 */
package cn.IxviBex;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class Vibrate implements FREFunction {

	public Vibrate() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			// The argument must be an int; a Number such as 300.5 makes getAsInt throw, so nothing
			// vibrates.
			int duration = args[0].getAsInt();
			Vibrator vibrator = (Vibrator) context.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(duration);
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "Vibrate");
		return null;
	}

}
