/*
 * Scene actor that plays one particle effect at its own position. The constructor loads the effect
 * file chosen by type and obtains one copy from a small pool. draw() moves that copy to the
 * actor's x, y and advances and draws it each frame. dispose() frees the texture and the loaded
 * effect; AquariumWallpaper calls it before each rebuild.
 */
package com.lanmenex.aquarium;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

public final class BubbleActor extends Actor{
	public BubbleActor(Texture t,int type){
		texture=t;
		elapsedTime = 0;
		
		effect = new ParticleEffect();
		// type picks the file, e.g. type 2 loads data/bubble2.p; the effect's images are looked up
		// in data/.
		effect.load(Gdx.files.internal("data/bubble"+Integer.toString(type)+".p"), Gdx.files.internal("data/"));
	    
	    effectPool = new ParticleEffectPool(effect,1,2);
	    
	    effects = new ArrayList();

	    effects.add(effectPool.obtain());
	}
	ParticleEffectPool effectPool;
	ArrayList effects;
	@Override
	final public void draw(Batch batch, float parentAlpha) {
		// The position is reset every frame, so the effect follows the actor if it moves.
		elapsedTime += Gdx.graphics.getDeltaTime();
		((ParticleEffect)effects.get(0)).setPosition(getX(), getY());
		((ParticleEffect)effects.get(0)).update(Gdx.graphics.getDeltaTime());
		((ParticleEffect)effects.get(0)).draw(batch, Gdx.graphics.getDeltaTime());
	}
	@Override
	public void clearActions(){
		super.clearActions();

	}
	public void dispose(){
		texture.dispose();
		effect.dispose();
	}
	Texture texture;
	ParticleEffect effect;
	private float elapsedTime;

}
