// Stand-in for libGDX's Gdx: the backend's graphics, input, files and GL, set by the wallpaper engine.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class g {
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL20 g;
}
