/*
 * Shows the first argument as a short Android toast over the activity; a missing or non-string
 * argument throws, the trace is printed, and no toast appears.
 */
package cn.IxviBex;

import android.util.Log;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeNote implements FREFunction {

	public NativeNote() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Toast.makeText(context.getActivity(), args[0].getAsString(), Toast.LENGTH_SHORT).show();
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "NativeNote");
		return null;
	}

}
