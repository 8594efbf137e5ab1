// Stand-in for libGDX's Batch: the draw call that actors make.
package com.badlogic.gdx.graphics.g2d;

public interface b {
	void a(ae region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation);
}
