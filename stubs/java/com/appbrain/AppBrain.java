// Stand-in for the AppBrain ad SDK: interstitial requests are logged and nothing is shown.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public final class AppBrain {
	private static final AdService ads = new AdService();

	public static AdService getAds() {
		return ads;
	}

	public static final class AdService {
		public void showInterstitial(Context context) {
			Log.i("AppBrain", "interstitial requested by " + context.getClass().getName());
		}
	}
}
