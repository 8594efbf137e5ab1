/*
 * Preference screen for the wallpaper, with a banner ad, analytics session calls and actions for
 * some preference keys. onCreate inflates the preferences, derives a language code from the
 * locale, adds a banner AdView and starts RecommendAppsTask with this activity. downloadBitmap is
 * a static blocking helper that fetches an image from a URL and decodes it. onPreferenceTreeClick
 * launches share, feedback, store and ad actions by key, then always hands the click to the
 * default handling.
 */
package com.lanmenex.aquarium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingActivity extends PreferenceActivity {
	SharedPreferences preferences=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		addPreferencesFromResource(R.xml.settings);

		recommendCategory = (PreferenceCategory) findPreference("recommend_apps");
		//to determine the default language according to the locale
		Locale loc = Locale.getDefault();
		String lang = loc.getLanguage();
		String country = loc.getCountry().toLowerCase();
		// Chinese locales map to zh-CN only for country cn and to zh-TW otherwise (zh_HK gives
		// zh-TW); other locales keep just the language, e.g. en_US gives en.
		if ("zh".equals(lang)) {
			if ("cn".equals(country)) {
				language = "zh-CN";
			} else {
				language = "zh-TW";
			}
		} else {
			language = lang;
		}

		setContentView(R.layout.settings);
		
		 adView = new AdView(this);
	     // The banner id comes from AdUnitIds; the view is added to the layout with id view0
	     // before the ad starts loading.
	     adView.setAdUnitId(AdUnitIds.bannerAdUnitId);
	     adView.setAdSize(AdSize.SMART_BANNER);
	     LinearLayout layout = findViewById(R.id.view0);

	     layout.addView(adView);

	     AdRequest adRequest = new AdRequest.Builder().build();

	     // Start loading the ad.
	     adView.loadAd(adRequest);
	     
		// Started after the content view is set, and given this activity.
		new RecommendAppsTask(this).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key is not routed to onBackPressed, so it is forwarded here; the
        // repeat count of 0 ignores auto-repeats from a held key.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR)
         if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                 this.onBackPressed();

         }
        return super.onKeyDown(keyCode, event);
    }
	@Override
	public void onBackPressed() {
        	super.onBackPressed();
        	// Called after super, so the ad is shown as the activity finishes.
        	AppBrain.getAds().showInterstitial(this);
    }
	private AdView adView;
	PreferenceCategory recommendCategory;

	static int pendingLoads = 0;

	/**
	 * Opens the connection, decodes the response stream and returns the bitmap. Returns null if
	 * the request throws an IOException or the data cannot be decoded. Android refuses network
	 * access on the main thread, so call it from a background thread.
	 */
	public static android.graphics.Bitmap downloadBitmap(String url) {
		URL myFileUrl = null;

		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		HttpURLConnection conn;
		Bitmap bitmap = null;
		try {
			conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream inputStream = conn.getInputStream();

			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

		return bitmap;
	}

	String language;

	Map cache = new HashMap();

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause, so each visit to the screen is marked at
		// start and end.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
    /**
     * Destroys the banner view before the activity itself is torn down.
     */
    @Override
	protected void onDestroy() {
		// Destroy the AdView.

	    	adView.destroy();
	    
		super.onDestroy();
		
	}
	
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			final Preference preference) {
		SharedPreferences sharedPreferences = preference.getSharedPreferences();

		// The keys are checked with separate ifs, not else-if, but they all differ, so at most one
		// branch runs per click.
		if (preference.getKey() != null) {
			 if (preference.getKey().equals("setting_commend")) {
		      try{
			        // Any exception from the ad call is swallowed.
			        AppBrain.getAds().showInterstitial(this);
		        }
		      catch (Exception e) {
				}


			}
			if (preference.getKey().equals("app_more")) {
				 Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=sampledev");
			       
				 Intent it = new Intent(Intent.ACTION_VIEW, uri);
			       
				 startActivity(it); 	

			}
			if (preference.getKey().equals("share_this_app")) {
				Intent intent=new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
			    intent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.share_subject));            
			    intent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.share_text));            
			    startActivity(intent);
			}
			
			
			// Feedback uses ACTION_SEND with a fixed recipient and an empty body, reusing the
			// share subject.
			if (preference.getKey().equals("feedback_this_app")) {
				Intent intent=new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
			    intent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.share_subject));    
			    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"sampledev@mail.example"});  

			    intent.putExtra(Intent.EXTRA_TEXT,"");            
			    startActivity(intent);
			}
			if (preference.getKey().equals("assess_this_app")) {
				 Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.lanmenex.aquarium");
			       
				 Intent it = new Intent(Intent.ACTION_VIEW, uri);
			       
				 startActivity(it); 
			}
		}

	
		// Always passes the click on, so default preference handling, such as opening nested
		// screens, still happens.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
}
