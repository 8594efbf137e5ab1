// Stand-in for libGDX's MoveToAction: moves the actor in a straight line from where it stood when
// the action began; a duration of 0 moves it at once.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.b_2;

public class c extends Action {
	private final float endX, endY, duration;
	private float startX, startY, time;
	private boolean began;

	c(float x, float y, float duration) {
		endX = x;
		endY = y;
		this.duration = duration;
	}

	@Override
	public boolean act(b_2 actor, float delta) {
		if (!began) {
			began = true;
			startX = actor.e;
			startY = actor.f;
		}
		time += delta;
		float done = duration <= 0 ? 1 : Math.min(1, time / duration);
		actor.a(startX + (endX - startX) * done, startY + (endY - startY) * done);
		return done >= 1;
	}

	@Override
	public void restart() {
		began = false;
		time = 0;
	}
}
