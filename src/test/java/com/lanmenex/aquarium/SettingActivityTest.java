/*
 * Robolectric tests of SettingActivity, each run on an activity the shared controller has already
 * taken through create, start and resume. They check the touch preference's default, the loaded
 * banner and what each preference click starts. They also cover back handling, the analytics calls
 * on pause and resume, and how the recommendation language follows the default locale. Banner and
 * interstitial requests are checked through the log entries they leave.
 */
package com.lanmenex.aquarium;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private final ActivityController<SettingActivity> controller =
			Robolectric.buildActivity(SettingActivity.class).setup();
	private final SettingActivity activity = controller.get();

	/**
	 * Joins every message logged under the tag, one per line, so a test can search them with
	 * contains.
	 */
	private static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			text.append(item.msg).append('\n');
		return text.toString();
	}

	private Intent clickKey(String key) {
		// Calls the activity's click handler directly and gives null if nothing was started.
		activity.onPreferenceTreeClick(activity.getPreferenceScreen(), activity.findPreference(key));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void opensWithPreferencesAndALoadedBanner() {
		assertTrue(((CheckBoxPreference) activity.findPreference("settings_open_touch")).isChecked());
		assertNotNull(activity.recommendCategory);
		ViewGroup view0 = activity.findViewById(R.id.view0);
		assertTrue(view0.getChildAt(0) instanceof AdView);
		// The log line carries the unit id and size, so this checks that both were set before
		// loadAd.
		assertTrue(log("Ads").contains("banner " + AdUnitIds.bannerAdUnitId + " SMART_BANNER requested"));
	}

	@Test
	public void eachPreferenceClickDoesItsJob() {
		// This preference starts no activity; it only requests an interstitial, whose log names
		// this activity's class.
		assertEquals(null, clickKey("setting_commend"));
		assertTrue(log("AppBrain").contains("SettingActivity"));
		assertEquals("https://play.google.com/store/apps/developer?id=sampledev", clickKey("app_more").getDataString());

		Intent share = clickKey("share_this_app");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(activity.getString(2131165200), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(2131165201), share.getStringExtra(Intent.EXTRA_TEXT));

		Intent feedback = clickKey("feedback_this_app");
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertEquals("sampledev@mail.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("", feedback.getStringExtra(Intent.EXTRA_TEXT));

		assertEquals("https://play.google.com/store/apps/details?id=com.lanmenex.aquarium",
				clickKey("assess_this_app").getDataString());
	}

	@Test
	public void backFinishesAndAsksForAnInterstitial() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertTrue(log("AppBrain").contains("SettingActivity"));
	}

	@Test
	public void resumeAndPauseReachAnalytics() {
		// The static mock records MobclickAgent's calls without running them, and closing it in
		// try-with-resources restores the real class for other tests.
		try (MockedStatic<MobclickAgent> umeng = mockStatic(MobclickAgent.class)) {
			// Pausing and then resuming must reach MobclickAgent's onPause and onResume with this
			// activity.
			controller.pause().resume();
			umeng.verify(() -> MobclickAgent.onPause(activity));
			umeng.verify(() -> MobclickAgent.onResume(activity));
		}
	}

	@Test
	public void recommendationLanguageFollowsTheLocale() {
		Locale before = Locale.getDefault();
		try {
			// Each case gives language, country and expected code: zh with CN gives zh-CN, zh
			// without a country gives zh-TW, and fr gives the bare fr.
			String[][] cases = {{"zh", "CN", "zh-CN"}, {"zh", "", "zh-TW"}, {"fr", "FR", "fr"}};
			for (String[] locale : cases) {
				Locale.setDefault(new Locale(locale[0], locale[1]));
				// create() alone is enough, so language is already set in onCreate.
				assertEquals(locale[2], Robolectric.buildActivity(SettingActivity.class).create().get().language);
			}
		} finally {
			// The default locale is process-wide, so it is restored to keep it out of later tests.
			Locale.setDefault(before);
		}
	}
}
