// Stand-in for libGDX's Graphics: the surface size and the time since the last frame.
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();

	int getHeight();

	float getDeltaTime();
}
