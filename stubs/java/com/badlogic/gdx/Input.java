// Stand-in for libGDX's Input: where touches go, and the last touch's y.
package com.badlogic.gdx;

public interface Input {
	void setInputProcessor(q processor);

	int getY();
}
