/*
 * Reads app asset files for the AssetManager: read() opens the name through the given Context's
 * asset manager and skips a fixed prefix before returning the stream.
 */
package com.lanmenex.aquarium;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

final public class AssetFileHandle extends FileHandle{
	public AssetFileHandle(String file, Context c)
	{
		super(file);
		
		// Field initializers run after super() but before this body, so path ends up as file, not
		// the empty string.
		path=file;
		context = c;
	}
	
	private Context context;

	@Override
	final public InputStream read() {
	
		InputStream input=null;
		try {
			input = context.getAssets().open(path);

			// skip the 7-byte prefix in front of the asset data
			input.skip(7);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Returns null when opening fails; the error is only printed.
		return input;

	}
	
	private String path = new String();
		
}
