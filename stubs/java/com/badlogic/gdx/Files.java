// Stand-in for libGDX's Files: handles to the app's internal (asset) files.
package com.badlogic.gdx;

public interface Files {
	com.badlogic.gdx.c.a internal(String path);
}
