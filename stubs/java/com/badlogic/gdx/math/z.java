// Stand-in for libGDX's MathUtils: random numbers.
package com.badlogic.gdx.math;

import java.util.Random;

public final class z {
	private static final Random random = new Random();

	/** A float from start to end. */
	public static float a(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}

	/** An int from 0 to range, both included. */
	public static int a(int range) {
		return random.nextInt(range + 1);
	}
}
