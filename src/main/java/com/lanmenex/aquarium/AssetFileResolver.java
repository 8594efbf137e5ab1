package com.lanmenex.aquarium;

/**
 * Every name resolves to an AssetFileHandle, so LCLiveWallpaper.context must be set before any
 * asset loads.
 */
final public class AssetFileResolver implements com.badlogic.gdx.a.a.e{
	@Override
	public com.badlogic.gdx.c.a a(String str){ 
		AssetFileHandle h =new AssetFileHandle(str,LCLiveWallpaper.context);
		
		return h;
	}
}
