/*
 * Reads the recommendation list for the activity's language in the background and turns each
 * well-formed line into a StringHolder. For each app it makes sure the icon is in the activity's
 * cache, then adds one preference per app to the activity's recommendCategory on the UI thread.
 * The activity supplies language, cache and recommendCategory, and the background thread writes
 * only to the cache. Lines with fewer than five tab fields are skipped.
 */
package com.lanmenex.aquarium;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.Preference;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the recommend_apps category from listUrl + language + ".txt": one app a line, StringHolder's
 * five fields tab-separated (package, title, summary, icon URL, page). Icons come from the cache,
 * else the JPEG saved earlier, else the network. A list that cannot be read leaves it empty.
 */
final class RecommendAppsTask extends AsyncTask<Void, Void, List<StringHolder>> {
	/**
	 * Must end with a slash, because the language and ".txt" are appended to it directly.
	 */
	static String listUrl = "http://127.0.0.1:8642/";

	final SettingActivity activity;

	RecommendAppsTask(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	static String iconDirectory() {
		return new File(Environment.getExternalStorageDirectory(), "lanmenex/aquarium").getPath();
	}

	@Override
	protected List<StringHolder> doInBackground(Void... params) {
		List<StringHolder> apps = new ArrayList<StringHolder>();
		try {
			URL list = new URL(listUrl + activity.language + ".txt");
			BufferedReader reader = new BufferedReader(new InputStreamReader(list.openStream(), "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				String[] fields = line.split("\t");
				if (fields.length < 5)
					continue;
				StringHolder app = new StringHolder();
				app.packageName = fields[0];
				app.title = fields[1];
				app.summary = fields[2];
				// Resolved against the list's own URL, so a relative field becomes a sibling of
				// the list file, and an absolute URL is kept as it is.
				app.iconUrl = new URL(list, fields[3]).toString();
				app.pageUrl = fields[4];
				loadIcon(app);
				apps.add(app);
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return apps;
	}

	private void loadIcon(StringHolder app) {
		if (activity.cache.get(app.iconUrl) != null)
			return;
		String fileName = app.packageName + ".jpg";
		Bitmap icon = BitmapFactory.decodeFile(new File(iconDirectory(), fileName).getPath());
		if (icon == null) {
			// Only a downloaded icon is saved, so a later run finds it on disk even if the server
			// no longer serves it.
			icon = SettingActivity.downloadBitmap(app.iconUrl);
			if (icon != null)
				BitmapSaver.saveBitmap(icon, iconDirectory(), fileName);
		}
		if (icon != null)
			activity.cache.put(app.iconUrl, icon);
	}

	@Override
	protected void onPostExecute(List<StringHolder> apps) {
		for (StringHolder app : apps) {
			Preference preference = new Preference(activity);
			preference.setTitle(app.title);
			preference.setSummary(app.summary);
			// An app whose icon could not be loaded still gets its preference, just without an
			// icon.
			Bitmap icon = (Bitmap) activity.cache.get(app.iconUrl);
			if (icon != null)
				preference.setIcon(new BitmapDrawable(activity.getResources(), icon));
			preference.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(app.pageUrl)));
			activity.recommendCategory.addPreference(preference);
		}
	}
}
