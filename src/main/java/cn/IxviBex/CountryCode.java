/*
 * Returns the default Java locale's country code, such as "CN" under Locale.CHINA; if building the
 * result throws, the stack trace is printed and ActionScript gets null.
 */
package cn.IxviBex;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Locale;

public class CountryCode implements FREFunction {

	public CountryCode() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try{
			result = FREObject.newObject(Locale.getDefault().getCountry());
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		Log.i("IxviBexExt", "CountryCode");
		return result;
	}

}
