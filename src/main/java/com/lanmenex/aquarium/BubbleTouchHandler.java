package com.lanmenex.aquarium;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.q;

/**
 * Spawns a bubble effect at the touch point when touch is enabled. Every event returns false, so
 * none is marked handled.
 */
final class BubbleTouchHandler implements q {
	final AquariumWallpaper wallpaper;
	BubbleTouchHandler(AquariumWallpaper wallpaper){
		this.wallpaper=wallpaper;
	}
	@Override
	final public boolean a(int keycode) {
		return false;
	}

	@Override
	final public boolean a(char character) {
		return false;
	}

	@Override
	final public boolean b(int keycode) {
		return false;
	}

	@Override
	final public boolean a(int screenX, int screenY, int pointer) {
		if(wallpaper.touchEnabled){
		wallpaper.activeBubble = 
				wallpaper.bubblePool.a();
		
		// Y is flipped to count from the bottom: height 800 and pointer y 100 give 700.
		wallpaper.activeBubble.a(screenX, g.b.getHeight()-g.d.getY());
		
		wallpaper.bubbles.add(wallpaper.activeBubble);
		
		// Bubbles whose b() returns true are dropped here on each new touch, not per frame.
		for(int i=0;i<wallpaper.bubbles.size();i++){
			if(((i)wallpaper.bubbles.get(i)).b())
				wallpaper.bubbles.remove(i--);
		}
		
		return false;
		}
		else
			return false;
	}

	/**
	 * Spawns the same bubble as a(int, int, int).
	 */
	@Override
	final public boolean c(int screenX, int screenY, int pointer) {
		if(wallpaper.touchEnabled){
			wallpaper.activeBubble = 
					wallpaper.bubblePool.a();
			
			wallpaper.activeBubble.a(screenX, g.b.getHeight()-g.d.getY());
			
			wallpaper.bubbles.add(wallpaper.activeBubble);
			
			for(int i=0;i<wallpaper.bubbles.size();i++){
				if(((i)wallpaper.bubbles.get(i)).b())
					wallpaper.bubbles.remove(i--);
			}
			
			return false;
			}
			else
				return false;
	}

	@Override
	final public boolean b(int screenX, int screenY, int pointer) {
		return false;
	}
}
