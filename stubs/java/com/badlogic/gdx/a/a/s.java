// Stand-in for libGDX's TextureParameter: mipmaps c, min filter f, mag filter g.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.graphics.r;

public class s {
	public boolean c;
	public r f;
	public r g;
}
