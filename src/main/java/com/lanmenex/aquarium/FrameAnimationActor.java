package com.lanmenex.aquarium;

import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.math.z;
import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Actor that plays six atlas regions named region_name with indices 1 to 6. Drawing is scaled by
 * AquariumWallpaper.scale.
 */
public final class FrameAnimationActor extends b_2{
	public FrameAnimationActor(x atlas,String region_name){
		frames = new ae[6];
		// i and j always match. Atlas indices start at 1 while the array starts at 0.
		for(int i=0,j=0;i<6;i++,j++){
			frames[j]=atlas.a(region_name, i+1);
		}
		animation = new com.badlogic.gdx.graphics.g2d.a(frames);
		stateTime = 0;
	}
	
	ae currentFrame;
	 @Override
	 final public void a(b batch, float parentAlpha) {
	     
		 stateTime += com.badlogic.gdx.g.b.getDeltaTime();

		 // key frame lookup in looping form: play modes 0 and 1 are switched to 2 and 3 for the lookup and restored afterwards
		 int playMode = animation.d;
		 if (animation.d == 0 || animation.d == 1) {
			 if (animation.d == 0) {
				 animation.d = 2;
			 } else {
				 animation.d = 3;
			 }
		 }
		 int frameIndex = 0;
		 if (animation.a.length != 1) {
			 // Example: stateTime 0.7 and animation.b 0.25 give frameNumber 2.
			 int frameNumber = (int) (stateTime / animation.b);
			 switch (animation.d) {
			 // Modes 0 and 1 were switched to 2 and 3 above, so cases 0 and 1 are never reached.
			 case 0:
				 frameIndex = Math.min(animation.a.length - 1, frameNumber);
				 break;
			 case 1:
				 frameIndex = Math.max(animation.a.length - frameNumber - 1, 0);
				 break;
			 // With 6 frames and frameNumber 8, case 2 gives 8 % 6 = 2 and case 3 gives 6 - 2 - 1
			 // = 3.
			 case 2:
				 frameIndex = frameNumber % animation.a.length;
				 break;
			 case 3:
				 frameIndex = animation.a.length - frameNumber % animation.a.length - 1;
				 break;
			 // The cycle is 2n-2 long, which is 10 for 6 frames. Numbers 6 to 9 map back to 4, 3,
			 // 2, 1, so the end frames are not repeated.
			 case 4:
				 frameIndex = frameNumber % (animation.a.length * 2 - 2);
				 if (frameIndex >= animation.a.length) {
					 frameIndex = animation.a.length - 2 - (frameIndex - animation.a.length);
				 }
				 break;
			 case 5:
				 frameIndex = z.a(animation.a.length - 1);
				 break;
			 default:
				 frameIndex = Math.min(animation.a.length - 1, frameNumber);
				 break;
			 }
		 }
	     currentFrame = animation.a[frameIndex];
		 // The original mode is put back so the shared animation object keeps its configured
		 // value.
		 animation.d = playMode;
	     if(currentFrame!=null)
	     batch.a(currentFrame,e, f, 
	    		 AquariumWallpaper.scale*currentFrame.m()/2,AquariumWallpaper.scale*currentFrame.n()/2,
	    		 AquariumWallpaper.scale*currentFrame.m(),AquariumWallpaper.scale*currentFrame.n(),
	    		 k, l, m
	    		 );
		 
	  }
	
	 private com.badlogic.gdx.graphics.g2d.a animation;  
	 private float stateTime;

	@Override
	final public float g() {
		return frames[0].n();
	}

	@Override
	final public float f() {
		return frames[0].m();
	}
	@Override
	public void b(){
		super.b();

	}
	private ae[] frames;
}
