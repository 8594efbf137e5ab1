/*
 * Robolectric tests of RecommendAppsTask against a local HTTP server that serves files from
 * stubs/recommend by request path. Setup points listUrl at that server, runs AsyncTasks inline and
 * marks external storage as mounted. As a result, opening SettingActivity fetches the list, loads
 * the icons and fills recommendCategory once the main looper is idled. Teardown restores listUrl,
 * and the serveIcons flag lets a test withhold icons while the list is still served.
 */
package com.lanmenex.aquarium;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceCategory;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RecommendAppsTaskTest {
	private final String defaultListUrl = RecommendAppsTask.listUrl;
	private HttpServer server;
	private boolean serveIcons = true;

	/** Serves stubs/recommend, as the recommendation server does. */
	@Before
	public void serveTheRecommendationFiles() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			File file = new File("stubs/recommend", exchange.getRequestURI().getPath());
			// With serveIcons false only .txt files are found, so icons can come only from what
			// the task saved or cached.
			boolean found = file.isFile() && (serveIcons || file.getName().endsWith(".txt"));
			byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
			// A length of -1 means no body, matching the empty array written for a 404.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		RecommendAppsTask.listUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// doInBackground runs on the calling thread while the activity is set up; the idle in
		// openSettings then delivers the result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void stopServing() {
		server.stop(0);
		RecommendAppsTask.listUrl = defaultListUrl;
	}

	private SettingActivity openSettings() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Lets the posted onPostExecute run, so the category is filled before the test reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void eachRecommendedAppShowsWithItsIconAndOpensItsPage() {
		SettingActivity activity = openSettings();
		PreferenceCategory apps = activity.recommendCategory;
		assertEquals(2, apps.getPreferenceCount());
		Preference garden = apps.getPreference(0);
		assertEquals("Garden Live Wallpaper", garden.getTitle());
		assertEquals("Flowers that sway on your home screen", garden.getSummary());
		assertNotNull(garden.getIcon());
		garden.performClick(activity.getPreferenceScreen());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.garden",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// Both icons must have been saved as the package name plus .jpg under iconDirectory.
		for (String app : new String[] {"com.example.garden", "com.example.stars"})
			assertNotNull(BitmapFactory.decodeFile(RecommendAppsTask.iconDirectory() + "/" + app + ".jpg"));
	}

	@Test
	public void savedIconsServeWhenTheServerNoLongerHasThem() {
		// The first opening downloads and saves both icons; the second opening gets no icons from
		// the server, so its icons must come from the saved files.
		openSettings();
		serveIcons = false;
		PreferenceCategory apps = openSettings().recommendCategory;
		assertEquals(2, apps.getPreferenceCount());
		assertNotNull(apps.getPreference(0).getIcon());
		assertNotNull(apps.getPreference(1).getIcon());
	}

	@Test
	public void anUnreadableListLeavesTheCategoryEmpty() {
		// The list URL now ends in missing/ plus the language file, which the server answers with
		// 404, so openStream throws and no app is added.
		RecommendAppsTask.listUrl += "missing/";
		assertEquals(0, openSettings().recommendCategory.getPreferenceCount());
	}

	@Test
	public void bitmapSaverWritesOnlyToMountedStorage() throws Exception {
		File directory = new File(RecommendAppsTask.iconDirectory());
		Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed, nothing may be written.
		BitmapSaver.saveBitmap(icon, directory.getPath(), "removed.jpg");
		assertFalse(new File(directory, "removed.jpg").exists());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// On mounted storage a null bitmap still creates the file, left empty.
		BitmapSaver.saveBitmap(null, directory.getPath(), "null.jpg");
		assertTrue(new File(directory, "null.jpg").exists());
		assertEquals(0, new File(directory, "null.jpg").length());
	}
}
