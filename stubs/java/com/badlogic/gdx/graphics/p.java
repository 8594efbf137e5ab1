// Stand-in for libGDX's Texture: takes its size from the PNG header; nothing is uploaded.
package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class p {
	public int width;
	public int height;

	public p(String internalPath) {
		this(com.badlogic.gdx.g.e.internal(internalPath));
	}

	public p(com.badlogic.gdx.c.a file) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			byte[] header = new byte[16];
			in.readFully(header);
			if (header[1] != 'P' || header[2] != 'N' || header[3] != 'G')
				throw new IllegalArgumentException("Not a PNG: " + file.path());
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Nothing was uploaded, so there is nothing to free. */
	public void dispose() {
	}
}
