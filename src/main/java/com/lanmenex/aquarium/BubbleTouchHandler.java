/*
 * Spawns bubble particle effects where the screen is touched or dragged, but only while the
 * wallpaper's touchEnabled is set. Each spawn takes an effect from the wallpaper's bubblePool,
 * stores it in activeBubble and appends it to the shared bubbles list that render() draws. It then
 * prunes completed effects from that list. Every method returns false, and key, release, move and
 * scroll events do nothing.
 */
package com.lanmenex.aquarium;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

final class BubbleTouchHandler implements InputProcessor {
	final AquariumWallpaper wallpaper;
	BubbleTouchHandler(AquariumWallpaper wallpaper){
		this.wallpaper=wallpaper;
	}
	@Override
	final public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	final public boolean keyTyped(char character) {
		return false;
	}

	@Override
	final public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	final public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(wallpaper.touchEnabled){
		wallpaper.activeBubble = 
				wallpaper.bubblePool.obtain();
		
		// Touch y grows downward and drawing y grows upward, so Gdx.input.getY() is flipped: on a
		// 1920-high screen a touch at y 300 gives 1620.
		wallpaper.activeBubble.setPosition(screenX, Gdx.graphics.getHeight()-Gdx.input.getY());
		
		wallpaper.bubbles.add(wallpaper.activeBubble);
		
		// Bubbles whose isComplete() returns true are dropped here on each new touch, not per frame.
		for(int i=0;i<wallpaper.bubbles.size();i++){
			// i-- after a removal revisits the index that the next element shifted into; without
			// it, the second of two adjacent finished bubbles would be skipped.
			if(((ParticleEffect)wallpaper.bubbles.get(i)).isComplete())
				wallpaper.bubbles.remove(i--);
		}
		
		return false;
		}
		else
			return false;
	}

	/**
	 * Spawns the same bubble as touchDown.
	 */
	@Override
	final public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Each drag event spawns one more bubble, so a long drag can add many.
		if(wallpaper.touchEnabled){
			wallpaper.activeBubble = 
					wallpaper.bubblePool.obtain();
			
			wallpaper.activeBubble.setPosition(screenX, Gdx.graphics.getHeight()-Gdx.input.getY());
			
			wallpaper.bubbles.add(wallpaper.activeBubble);
			
			for(int i=0;i<wallpaper.bubbles.size();i++){
				if(((ParticleEffect)wallpaper.bubbles.get(i)).isComplete())
					wallpaper.bubbles.remove(i--);
			}
			
			return false;
			}
			else
				return false;
	}

	@Override
	final public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	final public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	final public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
