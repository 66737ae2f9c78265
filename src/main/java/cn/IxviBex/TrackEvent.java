/*
 * Sends an analytics event with a category, an action and a numeric value through InitExtension.
 */
package cn.IxviBex;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class TrackEvent implements FREFunction {

	public TrackEvent() {
		super();
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			String category = args[0].getAsString();
			String action = args[1].getAsString();
			// The value arrives as a double and is truncated toward zero, so 12.9 becomes 12.
			Long at = (long) args[2].getAsDouble();
			InitExtension.trackEvent(category, action, at);
		}catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		Log.i("IxviBexExt", "TrackEvent");
		return null;
	}

}
