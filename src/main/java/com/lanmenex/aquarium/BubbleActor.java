package com.lanmenex.aquarium;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.scenes.scene2d.b_2;

import java.util.ArrayList;

/**
 * Actor that plays one particle effect loaded from data/bubble<type>.p, e.g. type 2 loads
 * data/bubble2.p.
 */
public final class BubbleActor extends b_2{
	public BubbleActor(p t,int type){
		String str = "data/bubble";
		texture=t;
		elapsedTime = 0;
		
		effect = new i();
		effect.a(com.badlogic.gdx.g.e.internal(str+Integer.toString(type)+".p"), com.badlogic.gdx.g.e.internal("data/"));
	    
	    effectPool = new j(effect,1,2);
	    
	    effects = new ArrayList();

		com.badlogic.gdx.graphics.g2d.k k = effectPool.a();
	    effects.add(k);
	}
	j effectPool;
	ArrayList effects;
	/**
	 * Drawing always uses the first element of effects, which the constructor adds, so the list
	 * must never be emptied.
	 */
	@Override
	final public void a(b batch, float parentAlpha) {
		elapsedTime += com.badlogic.gdx.g.b.getDeltaTime();
		((i)effects.get(0)).a(e, f);
		((i)effects.get(0)).a(com.badlogic.gdx.g.b.getDeltaTime());
		((i)effects.get(0)).a(batch, com.badlogic.gdx.g.b.getDeltaTime());
	}
	@Override
	public void b(){
		super.b();

	}
	public void dispose(){
		texture.dispose();
		effect.dispose();
	}
	p texture;
	com.badlogic.gdx.graphics.g2d.i effect;
	private float elapsedTime;

}
