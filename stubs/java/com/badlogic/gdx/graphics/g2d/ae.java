// Stand-in for libGDX's TextureRegion: width m(), height n().
package com.badlogic.gdx.graphics.g2d;

public class ae {
	private final int width;
	private final int height;

	public ae(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int m() {
		return width;
	}

	public int n() {
		return height;
	}
}
