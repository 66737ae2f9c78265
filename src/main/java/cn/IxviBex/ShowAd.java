/*
 * Shows or hides ads through InitExtension, based on a flag and, when showing, a location and a
 * size.
 */
package cn.IxviBex;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ShowAd implements FREFunction {

	public ShowAd() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Boolean show = false;
		String location = "";
		String adsize = "";
		try{			
			show = args[0].getAsBool();
			if(show){
				location = args[1].getAsString();
				adsize = args[2].getAsString();
			}
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		// If the location or size cannot be read, both stay empty. showAdView then falls through
		// to showing the interstitial if it is ready.
		if(show){
			InitExtension.showAdView(location,adsize);
		}else{
			InitExtension.hideAdView();
		}
		Log.i("IxviBexExt", "ShowAd:"+location+adsize);
		return null;
	}

}
