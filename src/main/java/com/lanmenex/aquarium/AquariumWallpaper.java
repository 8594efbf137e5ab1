/*
 * Renders an animated aquarium as an Android live wallpaper with libGDX scene2d. create() loads
 * the textures and atlas synchronously through an AssetManager, then buildScene() assembles one
 * group: a background, three fixed bubble emitters, up to fourteen swimming sprite actors and a
 * foreground. resize() calls buildScene() again, so every size change rebuilds and re-randomizes
 * the scene. offsetChange() pans that group across the square background as the home screen
 * scrolls. render() steps and draws the stage, then draws the touch bubbles that
 * BubbleTouchHandler appends to the shared bubbles list.
 */
package com.lanmenex.aquarium;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.ArrayList;
import java.util.List;

final public class AquariumWallpaper implements AndroidWallpaperListener, ApplicationListener 
{
	
	/**
	 * Shared by the three texture loads: generated mipmaps with MipMapLinearNearest filter the
	 * textures when they are drawn smaller than their pixel size.
	 */
	private TextureParameter textureParams;
	private Stage stage;
	private Image background;
	/**
	 * Longer screen side divided by 1024, set in buildScene; scene positions are written in
	 * 1024-unit coordinates, and FrameAnimationActor.draw multiplies by this static value.
	 */
	public static  float scale;
	private Group sceneGroup;
	private Image foreground;
	private BubbleActor bubble1, bubble2, bubble3;

	int screenWidth;
	int screenHeight;
	
	@Override
	final public void create() 
	{
		
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		// Every load goes through AssetFileResolver, so each file is read by AssetFileHandle.read
		// from the app's assets.
		assets = new AssetManager(new AssetFileResolver());
		textureParams = new TextureParameter();
		textureParams.genMipMaps = true;
		textureParams.minFilter = TextureFilter.MipMapLinearNearest;
		textureParams.magFilter = TextureFilter.Linear;

		    assets.load("data/bg1.png", Texture.class,textureParams);
			assets.load("data/bg2.png", Texture.class,textureParams);
			assets.load("data/images.png", Texture.class,textureParams);
			assets.load("data/images.pack", TextureAtlas.class);			
		

		// Blocks until all four assets are loaded; buildScene calls assets.get right away, and
		// that fails for anything not yet loaded.
		assets.finishLoading();		
				
		
		batch = new SpriteBatch();

		
		stage = new Stage(new ScreenViewport());
		buildScene();
	}
	
	
	
	/**
	 * Rebuilds the whole scene from scratch; create() and every resize() call it, so sprite
	 * positions and speeds are drawn again and the pending list and input processor are replaced
	 * each time. Settings are reread from LCLiveWallpaper.preferences on each call, with touch on
	 * by default.
	 */
	private void buildScene()
	{
		quantity = Integer.parseInt(LCLiveWallpaper.preferences.getString("settings_quantity", "6"));
		touchEnabled = LCLiveWallpaper.preferences.getBoolean("settings_open_touch", true);
		stage.clear();
		// Example: a 1080x1920 screen gives scale 1920 / 1024 = 1.875.
		scale =Math.max(screenHeight, screenWidth)/1024.0f;
		sceneGroup = new Group(); 

		if(background!=null)
			background.remove();
		background = new Image(assets.get("data/bg1.png", Texture.class));
		// The background is a square on the longer side, e.g. 1920x1920, so on a portrait screen
		// it is wider than the view and leaves room to pan.
		background.setSize(Math.max(screenHeight, screenWidth),  Math.max(screenHeight, screenWidth));
		
		if(foreground!=null)
			foreground.remove();
		foreground = new Image(assets.get("data/bg2.png", Texture.class));
		foreground.setSize(scale*foreground.getWidth(), scale*foreground.getHeight());
		
		
		    // Height is also taken from the background width; the background is square, so the two
		    // are equal.
		    sceneGroup.setSize(background.getWidth(), background.getWidth());
			// Pan example: offsetX 0.5, background width 1920 and screenWidth 1080 give -0.5 * 840 =
			// -420.
			sceneGroup.setPosition(-offsetX*(background.getWidth() - screenWidth), 0);
		
		// Children draw in the order they are added: background first, then bubbles and sprites,
		// and the foreground added last sits on top.
		sceneGroup.addActor(background);
		
		
		// Each bubble creates its own texture from data/particle.png; a rebuild frees the previous ones.
		if(bubble1!=null){
			bubble1.dispose();
			bubble2.dispose();
			bubble3.dispose();
		}
		bubble1 = new BubbleActor( new Texture("data/particle.png"),2);
		// Positions are in 1024-unit layout coordinates; at scale 1.875 this bubble sits at
		// 1488.75, 468.75.
		bubble1.setPosition(scale*794,scale*250);
		sceneGroup.addActor(bubble1);
		
		bubble2 = new BubbleActor( new Texture("data/particle.png"),1);
		bubble2.setPosition(scale*400,scale*136);
		sceneGroup.addActor(bubble2);
		
		
		bubble3 = new BubbleActor( new Texture("data/particle.png"),2);
		bubble3.setPosition(scale*152,scale*328);
		sceneGroup.addActor(bubble3);
		
		
		pendingSprites = new ArrayList();
		// Sprite frames come from this atlas, which is only available because create() finished
		// loading first.
		atlas = assets.get("data/images.pack", TextureAtlas.class);
	
		
		// Each of the 7 left-swimming sprites uses regions sprite_left1 to sprite_left7 and starts
		// at a random point in the lower half of the background; on a 1920 background y falls
		// between 50 and 860.
		for(int i=0;i<7;i++)
		{
			leftSprites[i]=new FrameAnimationActor(atlas,"sprite_left"+Integer.toString(i+1));
			leftSprites[i].setSize(scale*leftSprites[i].getWidth(), scale*leftSprites[i].getHeight());
			
			float x = MathUtils.random(100, background.getWidth()-100);
			float y = MathUtils.random(50, background.getHeight()/2-100);
			leftSprites[i].setPosition(x,y);
			// getWidth() returns the unscaled region width, so multiplying by scale gives the
			// drawn width and the target lies just past the left edge.
			MoveToAction right_left = Actions.moveTo((-leftSprites[i].getWidth())*scale, y, MathUtils.random(5f, 20f));
			MoveToAction right_right = Actions.moveTo(background.getWidth(),y, 0);
			MoveToAction right_right2 = Actions.moveTo((-leftSprites[i].getWidth())*scale, y, MathUtils.random(20f, 40f));

			// Loop: swim left off screen in 5 to 20 s, jump to the right edge, cross again in 20
			// to 40 s. When the sequence restarts, its first move begins where the last ended, so
			// it turns into an off-screen pause of that length.
			leftSprites[i].addAction(Actions.forever( Actions.sequence(right_left,right_right,right_right2) ));
			
			// A coin flip puts about half the sprites in the scene; the rest go to pendingSprites
			// and are not added to the stage here.
			if(MathUtils.random(0f, 1f)>=0.5f)
				sceneGroup.addActor(leftSprites[i]);
			else
				pendingSprites.add(leftSprites[i]);
			
			
		}
		
		for(int i=6;i>=0;i--)
		{
			rightSprites[i]=new FrameAnimationActor(atlas,"sprite_right"+Integer.toString(i+1));
			rightSprites[i].setSize(scale*rightSprites[i].getWidth(), scale*rightSprites[i].getHeight());
			
			float x = MathUtils.random(100, background.getWidth()-100);
			float y = MathUtils.random(50, background.getHeight()/2-100);
			rightSprites[i].setPosition(x,y);
			MoveToAction left_left = Actions.moveTo(background.getWidth()+rightSprites[i].getWidth()*scale, y, MathUtils.random(10f, 15f));
			MoveToAction left_right = Actions.moveTo(-rightSprites[i].getWidth()*scale, y, 0);
			MoveToAction left_left2 = Actions.moveTo(background.getWidth()+rightSprites[i].getWidth()*scale, y, MathUtils.random(15f, 30f));

			// Mirror of the left loop: swim right off screen in 10 to 15 s, jump to just left of
			// the background, cross again in 15 to 30 s, then pause off screen on each restart.
			rightSprites[i].addAction(Actions.forever( Actions.sequence(left_left,left_right,left_left2) ));
			
			if(MathUtils.random(0f, 1f)>=0.5f)
				sceneGroup.addActor(rightSprites[i]);
			else
				pendingSprites.add(rightSprites[i]);
			
			
		}
		
		sceneGroup.addActor(foreground);

		stage.addActor(sceneGroup);
		// Before a rebuild, the old touch effect is disposed and its pool emptied, so the block
		// below can replace them.
		if(bubbleEffect!=null){
			bubbleEffect.dispose();
			bubblePool.clear();
		}
		// The bubble effect, pool and list exist only when touch is enabled. dispose(), render() and the
		// touch handler check touchEnabled before using them.
		if(touchEnabled){
				bubbleEffect = new ParticleEffect();
				bubbleEffect.load(Gdx.files.internal("data/bubble3.p"), Gdx.files.internal("data/"));
				
				// The pool starts with 2 copies of the loaded effect and keeps at most 4 freed
				// ones; BubbleTouchHandler obtains from it on every touch.
				bubblePool = new ParticleEffectPool(bubbleEffect,2,4); 	 
				bubbles = new ArrayList();
		}
		// A fresh handler is installed on each rebuild; it reads touchEnabled and the bubble
		// fields through this instance.
		inputProcessor = new BubbleTouchHandler(this);
		
		
		Gdx.input.setInputProcessor(inputProcessor);
	}

	/**
	 * Frees the assets, the touch effect and the last obtained bubble, each bubble actor's texture
	 * and effect, and the stage.
	 */
	@Override
	public void dispose() {
		assets.dispose();
		if(touchEnabled){
			bubbleEffect.dispose();
			if (activeBubble != null) activeBubble.dispose();
			bubblePool.clear();
		}
		if(atlas!=null)
			atlas.dispose();
		bubble1.dispose();
		bubble2.dispose();
		bubble3.dispose();
				
		stage.dispose();
	}
	InputProcessor inputProcessor;

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
	
	/**
	 * Clears the screen, advances all stage actions and actors by the frame delta and draws them.
	 * The touch bubbles are then drawn with a separate batch, so they appear above the whole
	 * scene.
	 */
	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		batch.begin();
		
		if(touchEnabled){
			// ParticleEffect.draw with a delta also updates the effect, so each bubble advances
			// here; completed ones stay in the list until the next touch prunes them.
			for(int i=0;i<bubbles.size();i++){
				((ParticleEffect)bubbles.get(i)).draw(batch, Gdx.graphics.getDeltaTime());
			}
		}
		
		batch.end();
	}
	FrameAnimationActor leftSprites[]=new FrameAnimationActor[7];
	FrameAnimationActor rightSprites[]=new FrameAnimationActor[7];
	/**
	 * Sprites that lost the coin flip in buildScene; each rebuild replaces this with a new list.
	 */
	List pendingSprites; 
	/**
	 * Stores the new size, updates the viewport with its camera centered, and rebuilds the scene
	 * so scale and layout follow the new dimensions.
	 */
	@Override
	public void resize(int width, int height) {
		
			this.screenWidth = width;
			this.screenHeight = height;
		
		stage.getViewport().update(width, height, true);
		buildScene();
	}

	
	
	/**
	 * Horizontal pan fraction from 0 to 1; it starts at 0.5, the center.
	 */
	float offsetX = 0.5f;
	SpriteBatch batch;
	AssetManager assets;
	boolean previewing = false;
	/**
	 * Pans the scene with the home-screen page offset: 0 shows the background's left edge and 1
	 * its right edge. With a 1920 background on a 1080 screen, an offset of 1 moves the group to
	 * -840. In preview the pan is held at the center.
	 */
	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {

		
		offsetX=xOffset;
		if(previewing)
			offsetX = 0.5f;
		sceneGroup.setPosition(-offsetX*(background.getWidth() - screenWidth), 0);

	}

	/**
	 * Only records the flag; it takes effect at the next offsetChange.
	 */
	@Override
	public void previewStateChange(boolean isPreview) {
	
		previewing = isPreview;
	}
	
	/**
	 * Last bubble obtained by the touch handler; dispose() frees it.
	 */
	ParticleEffect activeBubble;
	
	boolean touchEnabled;
	ParticleEffectPool bubblePool;
	ParticleEffect bubbleEffect;
	ArrayList bubbles;
	
	TextureAtlas atlas;
	int quantity;
	
	int maxBubbles = 100;
	

}
