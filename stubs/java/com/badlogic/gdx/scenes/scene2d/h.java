// Stand-in for libGDX's Stage: a root group acted on and drawn each frame.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.w;

public class h {
	public final e root = new e();
	private final w batch = new w();

	/** Clears the stage. */
	public void b() {
		root.children.clear();
	}

	public void a(b_2 actor) {
		root.b(actor);
	}

	/** Act. */
	public void a(float delta) {
		root.act(delta);
	}

	/** Draw. */
	public void a() {
		batch.a();
		root.a(batch, 1);
		batch.b();
	}

	/** Viewport: nothing is rendered, so there is nothing to set. */
	public void a(int width, int height) {
	}

	public void dispose() {
		b();
	}
}
