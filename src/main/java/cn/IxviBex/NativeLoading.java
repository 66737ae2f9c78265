/*
 * Shows a spinner dialog with the given text and schedules its own dismissal after the given
 * number of milliseconds, so ActionScript never has to close it.
 */
package cn.IxviBex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeLoading implements FREFunction {

	public NativeLoading() {
		super();
	}

	/**
	 * Arguments are the text and how many milliseconds the spinner stays before it hides itself.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			String text = args[0].getAsString();
			int duration = args[1].getAsInt();
			final ProgressDialog dialog = ProgressDialog.show(context.getActivity(), null, text, true);
			// Handler() binds to the calling thread's looper, so the dismissal runs there; with
			// 2000 the dialog is still up at 1999 ms and gone at 2000 ms.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					dialog.dismiss();
				}
			}, duration);
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "NativeLoading");
		return null;
	}

}
