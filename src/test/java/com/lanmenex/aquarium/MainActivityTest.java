/*
 * Robolectric tests that click each of MainActivity's four buttons. They check the intent of the
 * activity that was started, or, for the ad button, a log entry under the tag AppBrain.
 */
package com.lanmenex.aquarium;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	private Intent click(int button) {
		activity.findViewById(button).performClick();
		// Gives null when the click started no activity, and consumes the intent it returns.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void setWallpaperOpensThePreviewOfThisWallpaper() {
		Intent intent = click(R.id.wallpaper_button);
		// The wallpaper button must open the system's live wallpaper chooser with this service's
		// component preselected.
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, LCLiveWallpaper.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void settingsOpensTheSettingScreen() {
		assertEquals(SettingActivity.class.getName(), click(R.id.setting_button).getComponent().getClassName());
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		Intent intent = click(R.id.more_apps_button);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=sampleapps", intent.getDataString());
	}

	@Test
	public void fullScreenAdAsksForAnInterstitial() {
		click(R.id.fullscreen_ad_button);
		// AppBrain.getAds().showInterstitial logs under this tag, so any entry proves the request
		// was made.
		assertFalse(ShadowLog.getLogsForTag("AppBrain").isEmpty());
	}
}
