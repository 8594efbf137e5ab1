// Stand-in for libGDX's Action: a step that an actor runs each frame until it is done.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	/** Returns true once the action is done. */
	public abstract boolean act(b_2 actor, float delta);

	public abstract void restart();
}
