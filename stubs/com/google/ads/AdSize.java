// Stand-in for the legacy AdMob SDK (an ad service): the ad sizes that are used.
package com.google.ads;

public enum AdSize {
	SMART_BANNER, IAB_MRECT
}
