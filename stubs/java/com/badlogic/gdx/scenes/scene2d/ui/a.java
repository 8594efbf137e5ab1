// Stand-in for libGDX's Image: an actor showing a texture, sized to it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.scenes.scene2d.b_2;

public class a extends b_2 {
	public a(p texture) {
		b(texture.width, texture.height);
	}
}
