// Stand-in for libGDX's TextureFilter.
package com.badlogic.gdx.graphics;

public enum r {
	Linear, MipMapLinearNearest
}
