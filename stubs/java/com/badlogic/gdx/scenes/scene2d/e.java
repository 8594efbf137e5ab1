// Stand-in for libGDX's Group: an actor whose children act and draw in the order added.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.b;

import java.util.ArrayList;
import java.util.List;

public class e extends b_2 {
	public final List<b_2> children = new ArrayList<>();

	public void b(b_2 actor) {
		actor.a();
		actor.parent = this;
		children.add(actor);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (b_2 child : new ArrayList<>(children))
			child.act(delta);
	}

	@Override
	public void a(b batch, float parentAlpha) {
		for (b_2 child : children)
			child.a(batch, parentAlpha);
	}
}
