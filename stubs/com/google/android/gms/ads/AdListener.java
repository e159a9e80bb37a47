// Stand-in for the ad service's SDK (not served by the registries here): the callbacks an ad
// listener gets. InterstitialAd here never loads an ad, so none of them is called.
package com.google.android.gms.ads;

public abstract class AdListener {
	
	public void onAdLoaded() {
	}
	
	public void onAdFailedToLoad(int errorCode) {
	}
	
	public void onAdOpened() {
	}
	
	public void onAdLeftApplication() {
	}
	
	public void onAdClosed() {
	}
}
