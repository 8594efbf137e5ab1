// Stand-in for libGDX's GL20: the one GL call the project makes; nothing is rendered.
package com.badlogic.gdx.graphics;

public interface GL20 {
	void glClear(int mask);
}
