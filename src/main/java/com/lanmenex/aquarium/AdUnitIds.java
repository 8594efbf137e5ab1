/*
 * Holds the banner and interstitial ad unit ids as mutable statics; SettingActivity passes the
 * banner id to its AdView.
 */
package com.lanmenex.aquarium;

final public class AdUnitIds {
  public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
  public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
}
