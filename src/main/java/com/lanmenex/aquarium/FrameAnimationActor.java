/*
 * Scene actor that plays a six-frame atlas animation and picks the frame itself on each draw. The
 * constructor reads regions 1 to 6 of region_name and builds an Animation at 0.1 s per frame.
 * draw() adds the frame delta to stateTime, maps it to a key frame by play mode, and draws it
 * scaled by AquariumWallpaper.scale. Width and height report the first frame's unscaled size,
 * which buildScene uses to size the sprites and aim their moves.
 */
package com.lanmenex.aquarium;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class FrameAnimationActor extends Actor{
	public FrameAnimationActor(TextureAtlas atlas,String region_name){
		frames = new TextureRegion[6];
		for(int i=0,j=0;i<6;i++,j++){
			// findRegion gives null for a missing index; draw skips a null frame.
			frames[j]=atlas.findRegion(region_name, i+1);
		}
		// The default play mode is NORMAL, which draw treats as LOOP, so the six frames repeat
		// every 0.6 s.
		animation = new Animation<TextureRegion>(0.1f, frames);
		stateTime = 0;
	}
	
	TextureRegion currentFrame;
	 @Override
	 final public void draw(Batch batch, float parentAlpha) {
	     
		 stateTime += Gdx.graphics.getDeltaTime();

		 // key frame lookup in looping form: NORMAL and REVERSED are switched to LOOP and LOOP_REVERSED for the lookup and restored afterwards
		 PlayMode playMode = animation.getPlayMode();
		 if (animation.getPlayMode() == PlayMode.NORMAL || animation.getPlayMode() == PlayMode.REVERSED) {
			 if (animation.getPlayMode() == PlayMode.NORMAL) {
				 animation.setPlayMode(PlayMode.LOOP);
			 } else {
				 animation.setPlayMode(PlayMode.LOOP_REVERSED);
			 }
		 }
		 int frameIndex = 0;
		 // With a single key frame the switch is skipped and index 0 is used.
		 if (animation.getKeyFrames().length != 1) {
			 // Example: stateTime 0.7 and a frame duration of 0.25 give frameNumber 2.
			 int frameNumber = (int) (stateTime / animation.getFrameDuration());
			 switch (animation.getPlayMode()) {
			 // NORMAL and REVERSED were switched to LOOP and LOOP_REVERSED above, so they are never reached.
			 case NORMAL:
				 frameIndex = Math.min(animation.getKeyFrames().length - 1, frameNumber);
				 break;
			 case REVERSED:
				 frameIndex = Math.max(animation.getKeyFrames().length - frameNumber - 1, 0);
				 break;
			 // With 6 frames and frameNumber 8, LOOP gives 8 % 6 = 2 and LOOP_REVERSED gives 6 - 2 - 1
			 // = 3.
			 case LOOP:
				 frameIndex = frameNumber % animation.getKeyFrames().length;
				 break;
			 case LOOP_REVERSED:
				 frameIndex = animation.getKeyFrames().length - frameNumber % animation.getKeyFrames().length - 1;
				 break;
			 case LOOP_PINGPONG:
				 // Example with 6 frames: the period is 10, and frameNumber 7 gives 7, which folds
				 // back to 6 - 2 - 1 = 3.
				 frameIndex = frameNumber % (animation.getKeyFrames().length * 2 - 2);
				 if (frameIndex >= animation.getKeyFrames().length) {
					 frameIndex = animation.getKeyFrames().length - 2 - (frameIndex - animation.getKeyFrames().length);
				 }
				 break;
			 case LOOP_RANDOM:
				 // Random mode ignores stateTime and picks any frame on each draw.
				 frameIndex = MathUtils.random(animation.getKeyFrames().length - 1);
				 break;
			 default:
				 frameIndex = Math.min(animation.getKeyFrames().length - 1, frameNumber);
				 break;
			 }
		 }
	     currentFrame = animation.getKeyFrames()[frameIndex];
		 // Restores the mode that was saved before the lookup, so callers see the mode they set.
		 animation.setPlayMode(playMode);
	     // The origin is the center of the scaled frame, so actor scale and rotation act around
	     // the middle; the size is the region size times the wallpaper scale.
	     if(currentFrame!=null)
	     batch.draw(currentFrame,getX(), getY(), 
	    		 AquariumWallpaper.scale*currentFrame.getRegionWidth()/2,AquariumWallpaper.scale*currentFrame.getRegionHeight()/2,
	    		 AquariumWallpaper.scale*currentFrame.getRegionWidth(),AquariumWallpaper.scale*currentFrame.getRegionHeight(),
	    		 getScaleX(), getScaleY(), getRotation()
	    		 );
		 
	  }
	
	 private Animation<TextureRegion> animation;  
	 private float stateTime;

	/**
	 * Returns the first frame's unscaled height regardless of setSize; draw applies the wallpaper
	 * scale itself, so buildScene multiplies by scale when it needs the drawn size.
	 */
	@Override
	final public float getHeight() {
		return frames[0].getRegionHeight();
	}

	@Override
	final public float getWidth() {
		return frames[0].getRegionWidth();
	}
	@Override
	public void clearActions(){
		super.clearActions();

	}
	private TextureRegion[] frames;
}
