// Stand-in for libGDX's SpriteBatch: begin a(), end b(); drawing goes nowhere.
package com.badlogic.gdx.graphics.g2d;

public class w implements b {
	public void a() {
	}

	public void b() {
	}

	@Override
	public void a(ae region, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
	}
}
