// Stand-in for the ad service's SDK (not served by the registries here): a request for an ad,
// made by its Builder. It carries nothing, as no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {
	
	private AdRequest() {
	}
	
	public static class Builder {
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
