// Stand-in for libGDX's Actions: moveTo, sequence and forever.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.b_2;

public final class a {
	/** moveTo */
	public static c a(float x, float y, float duration) {
		return new c(x, y, duration);
	}

	/** sequence: each action in turn */
	public static Action a(final Action... actions) {
		return new Action() {
			private int index;

			@Override
			public boolean act(b_2 actor, float delta) {
				if (index < actions.length && actions[index].act(actor, delta))
					index++;
				return index >= actions.length;
			}

			@Override
			public void restart() {
				index = 0;
				for (Action action : actions)
					action.restart();
			}
		};
	}

	/** forever: restarts its action each time it ends */
	public static Action a(final Action action) {
		return new Action() {
			@Override
			public boolean act(b_2 actor, float delta) {
				if (action.act(actor, delta))
					action.restart();
				return false;
			}

			@Override
			public void restart() {
				action.restart();
			}
		};
	}
}
