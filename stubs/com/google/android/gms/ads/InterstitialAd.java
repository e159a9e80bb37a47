// Stand-in for the ad service's SDK (not served by the registries here): a full-screen ad that
// never has an ad loaded, so isLoaded answers false and the callers take their "not loaded" path.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	
	public InterstitialAd(Context _context) {
	}
	
	public void setAdUnitId(String _adUnitId) {
	}
	
	public void setAdListener(AdListener _adListener) {
	}
	
	public void loadAd(AdRequest _request) {
	}
	
	public boolean isLoaded() {
		return false;
	}
	
	public void show() {
	}
}
