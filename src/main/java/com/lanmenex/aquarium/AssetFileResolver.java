/*
 * Wraps each asset name the AssetManager loads in an AssetFileHandle bound to
 * LCLiveWallpaper.context, which has to be set before loading starts.
 */
package com.lanmenex.aquarium;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

final public class AssetFileResolver implements FileHandleResolver{
	@Override
	public FileHandle resolve(String fileName){ 
		return new AssetFileHandle(fileName,LCLiveWallpaper.context);
	}
}
