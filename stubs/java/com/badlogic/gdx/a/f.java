// Stand-in for libGDX's AssetManager: queues assets by name and loads each through its resolver.
package com.badlogic.gdx.a;

import com.badlogic.gdx.a.a.e;
import com.badlogic.gdx.a.a.s;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.p;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {
	private final e resolver;
	private final Map<String, Class<?>> queue = new LinkedHashMap<>();
	private final Map<String, Object> loaded = new HashMap<>();

	public f(e resolver) {
		this.resolver = resolver;
	}

	/** Nothing is uploaded to a GPU here, so the texture parameters change nothing. */
	public void a(String fileName, Class<?> type, s parameter) {
		b(fileName, type);
	}

	public void b(String fileName, Class<?> type) {
		queue.put(fileName, type);
	}

	/** Loads everything queued. */
	public void a() {
		for (Map.Entry<String, Class<?>> entry : queue.entrySet()) {
			com.badlogic.gdx.c.a file = resolver.a(entry.getKey());
			loaded.put(entry.getKey(), entry.getValue() == x.class ? new x(file) : new p(file));
		}
		queue.clear();
	}

	public <T> T a(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (asset == null)
			throw new IllegalStateException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	public void dispose() {
		queue.clear();
		loaded.clear();
	}
}
