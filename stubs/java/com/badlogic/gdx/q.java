// Stand-in for libGDX's InputProcessor: keyDown a(int), keyUp b(int), keyTyped a(char),
// touchDown a(x, y, pointer), touchUp b(..), touchDragged c(..).
package com.badlogic.gdx;

public interface q {
	boolean a(int keycode);

	boolean b(int keycode);

	boolean a(char character);

	boolean a(int screenX, int screenY, int pointer);

	boolean b(int screenX, int screenY, int pointer);

	boolean c(int screenX, int screenY, int pointer);
}
