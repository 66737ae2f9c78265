/*
 * Shows a native alert dialog with a title, a message, a required button and an optional second
 * button. Button clicks go to the extension context, which must implement
 * DialogInterface.OnClickListener.
 */
package cn.IxviBex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeAlert implements FREFunction {

	public NativeAlert() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String _title = null;
		String _message = null;
		String btn_left = null;
		String btn_right = null;
		try{
			_title = args[0].getAsString();
			_message = args[1].getAsString();
			btn_left = args[2].getAsString();
			// The first three arguments are required; if any of them cannot be read, the method
			// returns without showing a dialog. The fourth is optional.
			if (args.length > 3) {
				btn_right = args[3].getAsString();
			}
		}catch (Exception e) {
    	    e.printStackTrace();
    	    return null;
    	}
		AlertDialog.Builder builder = null;
		// Newer API levels get the device-default dark theme and Honeycomb gets Holo dark; older
		// versions use the builder's default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			builder = new AlertDialog.Builder(context.getActivity(),AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		}else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			builder = new AlertDialog.Builder(context.getActivity(),AlertDialog.THEME_HOLO_DARK);
		}else{
			builder = new AlertDialog.Builder(context.getActivity());
		}
		// The left button is the neutral button and the right one is the positive button. The
		// context reports the positive button as "1" and the neutral one as "0".
		builder.setTitle(_title).setMessage(_message)
				.setNeutralButton(btn_left, (DialogInterface.OnClickListener) context);
		if (btn_right != null) {
			builder.setPositiveButton(btn_right, (DialogInterface.OnClickListener) context);
		}
		builder.show();
		Log.i("IxviBexExt", "NativeAlert");
		return null;
	}

}
