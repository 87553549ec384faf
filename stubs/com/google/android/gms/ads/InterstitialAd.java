// Stands in for Google Mobile Ads' InterstitialAd: never loads an ad, so isLoaded() is always false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Never true here, unlike Google's after a load.
		return false;
	}

	public void show() {
	}
}
