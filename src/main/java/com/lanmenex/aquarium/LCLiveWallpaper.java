package com.lanmenex.aquarium;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The live wallpaper service. It shares its context and preferences with AquariumWallpaper and
 * AssetFileResolver before it hands AquariumWallpaper to the backend.
 */
public class LCLiveWallpaper extends AndroidLiveWallpaperService {
	public static SharedPreferences preferences;
	public static Context context;

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		context = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		initialize(new AquariumWallpaper());
	}
}
