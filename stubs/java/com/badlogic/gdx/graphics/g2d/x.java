// Stand-in for libGDX's TextureAtlas: reads the pack text into regions found by name and index.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;

public class x {
	private final Map<String, ae> regions = new HashMap<>();

	/** A region is an unindented name followed by indented "size: w, h" and "index: n" lines. */
	public x(com.badlogic.gdx.c.a packFile) {
		String name = null;
		String[] size = {"0", "0"};
		for (String line : packFile.readString().split("\r?\n")) {
			String value = line.substring(line.indexOf(':') + 1).trim();
			if (!line.startsWith(" ") && !line.startsWith("\t"))
				name = line.trim();
			else if (line.trim().startsWith("size:"))
				size = value.split("\\s*,\\s*");
			else if (line.trim().startsWith("index:"))
				regions.put(name + "#" + value, new ae(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
		}
	}

	public ae a(String name, int index) {
		return regions.get(name + "#" + index);
	}

	public void dispose() {
		regions.clear();
	}
}
