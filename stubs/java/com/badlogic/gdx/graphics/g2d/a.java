// Stand-in for libGDX's Animation: frames a, frame duration b and play mode d (0 NORMAL,
// 1 REVERSED, 2 LOOP, 3 LOOP_REVERSED, 4 LOOP_PINGPONG, 5 LOOP_RANDOM).
package com.badlogic.gdx.graphics.g2d;

public class a {
	public ae[] a;
	public float b = 0.1f;
	public int d;

	public a(ae[] frames) {
		a = frames;
	}
}
