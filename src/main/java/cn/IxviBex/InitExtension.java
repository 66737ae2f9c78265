/*
 * Sets up ads and analytics for the extension and shows or hides the ads on demand. The first call
 * creates a banner, a medium rectangle and an interstitial and loads all three. It also adds a
 * full-screen overlay layout to the activity, logs an "open" event and then clears the overlay.
 * The other static methods use these shared fields. They must run after that first call, or they
 * throw NullPointerException.
 */
package cn.IxviBex;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.Date;
import java.util.Random;

public class InitExtension implements FREFunction {
	private static AdView banner;
	private static AdView square;
	private static InterstitialAd interstitial;
	private static FrameLayout layout;
	private static Activity root;
	private static Tracker tracker;
	private static Boolean inited = false;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// If the first argument cannot be read, this fallback value is used as the ad unit.
		String admobID = "ADMOB_PUBLISHER_ID";
		try{
			admobID = args[0].getAsString();
		}catch (Exception e) {
    	    e.printStackTrace();
    	}
		// The inited flag makes repeated calls reuse the existing ads and overlay; a later call
		// never changes the ad unit.
		if(!inited){
			root = context.getActivity();
			tracker = GoogleAnalytics.getInstance(root).getTracker("UA-XXXXXXXX-X");
			// The app's package name is sent as the category, and the current time in milliseconds
			// as the value.
			tracker.sendEvent(root.getApplication().getPackageName(), "open", "at", (new Date()).getTime());
			banner = new AdView(root, AdSize.SMART_BANNER, admobID);
			square = new AdView(root, AdSize.IAB_MRECT, admobID);
			interstitial = new InterstitialAd(root, admobID);
			banner.loadAd(new AdRequest());
			square.loadAd(new AdRequest());
			interstitial.loadAd(new AdRequest());
			// The context must implement AdListener, as IxviBexExtContext does. Any other context
			// throws ClassCastException here.
			banner.setAdListener((AdListener) context);
			square.setAdListener((AdListener) context);
			interstitial.setAdListener((AdListener) context);
			layout = new FrameLayout(root);
			// The overlay covers the whole content area.
			root.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
			inited = true;
			// Clears the new overlay so that no ad is on screen after setup.
			hideAdView();
		}
		Log.i("IxviBexExt", "InitExtension");
		return null;
	}
	public static void trackEvent(String category, String action, Long at){
		// The package name is always the category, so the caller's category becomes the action and
		// the caller's action becomes the label.
		tracker.sendEvent(root.getApplication().getPackageName(), category, action, at);
	}
	public static void hideAdView() {
		// An ad that is currently shown is reloaded before it is removed, so the next show gets a
		// fresh ad. The interstitial is reloaded only if it is not ready.
		if(layout == banner.getParent()) banner.loadAd(new AdRequest());
		if(layout == square.getParent()) square.loadAd(new AdRequest());
		if(!interstitial.isReady()) interstitial.loadAd(new AdRequest());
		layout.removeAllViews();
	}
	public static void showAdView(String location,String size) {
		DisplayMetrics dm = new DisplayMetrics();      
		root.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		LayoutParams params = null;
		layout.removeAllViews();
		// A square ad spans the screen width at the top or bottom, or the screen height at the
		// left or right. Any other location leaves params null, and nothing is added.
		if (size.equalsIgnoreCase("square")) {
			if(location.equalsIgnoreCase("top"))
				params =new LayoutParams(dm.widthPixels,LayoutParams.WRAP_CONTENT, Gravity.TOP);
			if(location.equalsIgnoreCase("bottom"))
				params = new LayoutParams(dm.widthPixels,LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			if(location.equalsIgnoreCase("left"))
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, dm.heightPixels, Gravity.LEFT);
			if(location.equalsIgnoreCase("right"))
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, dm.heightPixels, Gravity.RIGHT);
			if(params!=null) layout.addView(square, params);
		}else if(size.equalsIgnoreCase("banner")) {
			int randomNum = new Random().nextInt(100);
			Log.i("IxviBexExt", "random:"+String.valueOf(randomNum));
			// nextInt(100) gives 0–99, so a ready interstitial replaces the banner for 30 of the
			// 100 values. A draw of 42 shows the banner instead.
			if(interstitial.isReady()&&randomNum<30)
				interstitial.show();
			else{
				if(location.equalsIgnoreCase("top"))
					params = new LayoutParams(dm.widthPixels,LayoutParams.WRAP_CONTENT, Gravity.TOP);
				if(location.equalsIgnoreCase("bottom"))
					params = new LayoutParams(dm.widthPixels,LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
				if(params!=null) layout.addView(banner, params);
			}
		}else{
			// Any size other than "square" or "banner" can only show the interstitial, and does
			// nothing if it is not ready.
			if(interstitial.isReady()) interstitial.show();
		}
		// The overlay fades in from 10% to full opacity over 1000 ms, even when nothing was added
		// to it.
		Animation anim = new AlphaAnimation(0.1f,1.0f);
		anim.setDuration(1000);
		layout.setAnimation(anim);
	}
}
