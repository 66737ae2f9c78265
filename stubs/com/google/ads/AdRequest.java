// Stand-in for the legacy AdMob SDK (an ad service): a request; no server is asked.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
