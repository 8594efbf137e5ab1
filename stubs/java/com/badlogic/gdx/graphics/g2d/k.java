// Stand-in for libGDX's PooledEffect: a copy of an effect that a pool hands out.
package com.badlogic.gdx.graphics.g2d;

public class k extends i {
	k(i template) {
		super(template);
	}
}
