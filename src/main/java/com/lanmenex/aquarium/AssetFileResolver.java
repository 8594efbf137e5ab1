package com.lanmenex.aquarium;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/**
 * Every name resolves to an AssetFileHandle, so LCLiveWallpaper.context must be set before any
 * asset loads.
 */
final public class AssetFileResolver implements FileHandleResolver{
	@Override
	public FileHandle resolve(String str){ 
		AssetFileHandle h =new AssetFileHandle(str,LCLiveWallpaper.context);
		
		return h;
	}
}
