// Stand-in for libGDX's FileHandleResolver: turns an asset name into a file handle.
package com.badlogic.gdx.a.a;

public interface e {
	com.badlogic.gdx.c.a a(String fileName);
}
