// Stand-in for the legacy AdMob SDK (an ad service): an ad that can be requested.
package com.google.ads;

public interface Ad {
	void loadAd(AdRequest request);
}
