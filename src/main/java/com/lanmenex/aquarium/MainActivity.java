/*
 * Inflates the main layout, which needs all four button ids since the lookups go unchecked, and
 * routes every click to one listener built with this activity.
 */
package com.lanmenex.aquarium;

import android.app.Activity;
import android.os.Bundle;

/**
 * Main menu: four buttons, all handled by one MenuClickListener.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		MenuClickListener listener = new MenuClickListener(this);
		for (int id : new int[] {R.id.wallpaper_button, R.id.setting_button, R.id.more_apps_button,
				R.id.fullscreen_ad_button})
			findViewById(id).setOnClickListener(listener);
	}
}
