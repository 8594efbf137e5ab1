// Stand-in for libGDX's ParticleEffectPool: hands out started copies of a template effect.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

public class j {
	private final i template;
	private final List<k> free = new ArrayList<>();

	/** Fills the pool with the initial number of copies, at most max. */
	public j(i template, int initial, int max) {
		this.template = template;
		for (int n = 0; n < Math.min(initial, max); n++)
			free.add(new k(template));
	}

	public k a() {
		k effect = free.isEmpty() ? new k(template) : free.remove(free.size() - 1);
		effect.start();
		return effect;
	}

	public void clear() {
		free.clear();
	}
}
