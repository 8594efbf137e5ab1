/*
 * Routes clicks from MainActivity's menu buttons by view id: set the live wallpaper, open the
 * settings, open a store developer page, or show a full-screen ad. The clicked view must be a
 * Button, since it is cast before its id is read.
 */
package com.lanmenex.aquarium;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.appbrain.AppBrain;

final class MenuClickListener implements View.OnClickListener {
		final MainActivity activity;
		MenuClickListener(MainActivity mainActivity){
			activity = mainActivity;
		}
		@Override
		final public void onClick(View view) {
			switch (((Button) view).getId()) {
			case R.id.wallpaper_button:
				// Any exception, such as no activity able to handle the intent, is swallowed and
				// the click has no effect.
				try{
				// From API 16 the change-live-wallpaper screen opens with LCLiveWallpaper
				// preselected; older versions show a hint toast and open the general live
				// wallpaper chooser.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				Intent intent = new Intent();
				final ComponentName cn = new ComponentName(activity, LCLiveWallpaper.class);
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn);
				
				activity.startActivity(intent);
				}
				else{
					Toast.makeText(activity, R.string.choose_wallpaper, 5).show();
					Intent intent = new Intent(
			        	    WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					activity.startActivity(intent);

				}
				}
				catch(Exception e){
				}
				break;
			
			case R.id.setting_button:
				Intent intent = new Intent(activity, SettingActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.more_apps_button:
				// Opens the page with ACTION_VIEW, leaving it to whichever app handles that link.
				Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=sampleapps");

				Intent it = new Intent(Intent.ACTION_VIEW, uri);

				activity.startActivity(it);
				break;
				
			case R.id.fullscreen_ad_button:
				// Shows the ad library's full-screen interstitial over this activity.
				AppBrain.getAds().showInterstitial(activity);
				break;
			default:
				break;
			}
		}
	}
