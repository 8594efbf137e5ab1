// Stand-in for libGDX's FileHandle: a named file read as a stream.
package com.badlogic.gdx.c;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Scanner;

public class a {
	private final String path;

	public a(String path) {
		this.path = path;
	}

	public String path() {
		return path;
	}

	public InputStream read() {
		try {
			return new FileInputStream(path);
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String readString() {
		try (Scanner scanner = new Scanner(read(), "UTF-8")) {
			return scanner.useDelimiter("\\A").next();
		}
	}
}
