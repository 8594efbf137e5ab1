// Stand-in for libGDX's Actor: position e, f; scale k, l; rotation m; size; actions. Drawing goes
// nowhere.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.b;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
	public float e, f;
	public float k = 1, l = 1;
	public float m;
	public com.badlogic.gdx.scenes.scene2d.e parent;
	private float width, height;
	private final List<Action> actions = new ArrayList<>();

	/** Draw. */
	public void a(b batch, float parentAlpha) {
	}

	public void a(float x, float y) {
		e = x;
		f = y;
	}

	public void b(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float f() {
		return width;
	}

	public float g() {
		return height;
	}

	public void a(Action action) {
		actions.add(action);
	}

	/** Removes this actor from its parent. */
	public void a() {
		if (parent != null)
			parent.children.remove(this);
		parent = null;
	}

	/** Clears the actions. */
	public void b() {
		actions.clear();
	}

	public void act(float delta) {
		for (Action action : new ArrayList<>(actions))
			if (action.act(this, delta))
				actions.remove(action);
	}
}
