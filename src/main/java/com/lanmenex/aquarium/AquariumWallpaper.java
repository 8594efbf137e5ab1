package com.lanmenex.aquarium;

import com.badlogic.gdx.a.a.s;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.w;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.math.z;
import com.badlogic.gdx.q;
import com.badlogic.gdx.scenes.scene2d.a.c;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.ui.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Live wallpaper renderer. It loads textures and the atlas, builds a scene of background, bubbles,
 * fish sprites and foreground, and redraws it each frame.
 */
final public class AquariumWallpaper implements AndroidWallpaperListener, c_2 
{
	
	private s textureParams;
	private h stage;
	private a background;
	public static  float scale;
	private com.badlogic.gdx.scenes.scene2d.e sceneGroup;
	private a foreground;
	private BubbleActor bubble1, bubble2, bubble3;

	int screenWidth;
	int screenHeight;
	
	@Override
	final public void a() 
	{
		
		screenWidth = g.b.getWidth();
		screenHeight = g.b.getHeight();
		// Every load goes through AssetFileResolver, so each file is read with AssetFileHandle's
		// 7-byte skip.
		assets = new f(new AssetFileResolver());
		textureParams = new s();
		textureParams.c = true;
		textureParams.f = r.MipMapLinearNearest;
		textureParams.g = r.Linear;

		    assets.a("data/bg1.png", p.class,textureParams);
			assets.a("data/bg2.png", p.class,textureParams);
			assets.a("data/images.png", p.class,textureParams);
			assets.b("data/images.pack", x.class);			
		

		assets.a();		
				
		
		batch = new w();

		
		stage = new h();
		buildScene();
	}
	
	
	
	private void buildScene()
	{
		// Quantity is stored as a string preference and parsed here. A non-numeric value throws
		// NumberFormatException.
		quantity = Integer.parseInt(LCLiveWallpaper.preferences.getString("settings_quantity", "6"));
		touchEnabled = LCLiveWallpaper.preferences.getBoolean("settings_open_touch", true);
		stage.b();
		// The art is laid out for a 1024 side: 1920x1080 gives scale 1.875, so a bubble at 794,250
		// lands at about 1489,469.
		scale =Math.max(screenHeight, screenWidth)/1024.0f;
		sceneGroup = new com.badlogic.gdx.scenes.scene2d.e(); 

		if(background!=null)
			background.a();
		background = new a((p) assets.a("data/bg1.png", p.class));
		// The background is a square as large as the longer screen side.
		background.b(Math.max(screenHeight, screenWidth),  Math.max(screenHeight, screenWidth));
		
		if(foreground!=null)
			foreground.a();
		foreground = new a((p) assets.a("data/bg2.png", p.class));
		foreground.b(scale*foreground.f(), scale*foreground.g());
		
		
		    sceneGroup.b(background.f(), background.f());
			// Pan example: offsetX 0.5, background.f() 1920 and screenWidth 1080 give -0.5 * 840 =
			// -420.
			sceneGroup.a(-offsetX*(background.f() - screenWidth), 0);
		
		sceneGroup.b(background);
		
		
		// Each bubble creates its own texture from data/particle.png; a rebuild frees the previous ones.
		if(bubble1!=null){
			bubble1.dispose();
			bubble2.dispose();
			bubble3.dispose();
		}
		bubble1 = new BubbleActor( new p("data/particle.png"),2);
		bubble1.a(scale*794,scale*250);
		sceneGroup.b(bubble1);
		
		bubble2 = new BubbleActor( new p("data/particle.png"),1);
		bubble2.a(scale*400,scale*136);
		sceneGroup.b(bubble2);
		
		
		bubble3 = new BubbleActor( new p("data/particle.png"),2);
		bubble3.a(scale*152,scale*328);
		sceneGroup.b(bubble3);
		
		
		pendingSprites = new ArrayList();
		atlas = (x)assets.a("data/images.pack", x.class);
	
		
		// Uses atlas names sprite_left1 to sprite_left7, each needing regions 1 to 6.
		for(int i=0;i<7;i++)
		{
			leftSprites[i]=new FrameAnimationActor(atlas,"sprite_left"+Integer.toString(i+1));
			leftSprites[i].b(scale*leftSprites[i].f(), scale*leftSprites[i].g());
			
			float x = z.a(100, background.f()-100);
			float y = z.a(50, background.g()/2-100);
			leftSprites[i].a(x,y);
			c right_left = com.badlogic.gdx.scenes.scene2d.a.a.a((-leftSprites[i].f())*scale, y, z.a(5, 20));
			c right_right = com.badlogic.gdx.scenes.scene2d.a.a.a(background.f(),y, 0);
			c right_right2 = com.badlogic.gdx.scenes.scene2d.a.a.a((-leftSprites[i].f())*scale, y, z.a(20, 40));

			leftSprites[i].a(com.badlogic.gdx.scenes.scene2d.a.a.a( com.badlogic.gdx.scenes.scene2d.a.a.a(right_left,right_right,right_right2) ));
			
			// Each sprite has an even chance to join the scene now. The others are kept in
			// pendingSprites.
			if(z.a(0f, 1f)>=0.5f)
				sceneGroup.b(leftSprites[i]);
			else
				pendingSprites.add(leftSprites[i]);
			
			
		}
		
		for(int i=6;i>=0;i--)
		{
			rightSprites[i]=new FrameAnimationActor(atlas,"sprite_right"+Integer.toString(i+1));
			rightSprites[i].b(scale*rightSprites[i].f(), scale*rightSprites[i].g());
			
			float x = z.a(100, background.f()-100);
			float y = z.a(50, background.g()/2-100);
			rightSprites[i].a(x,y);
			c left_left = com.badlogic.gdx.scenes.scene2d.a.a.a(background.f()+rightSprites[i].f()*scale, y, z.a(10, 15));
			c left_right = com.badlogic.gdx.scenes.scene2d.a.a.a(-rightSprites[i].f()*scale, y, 0);
			c left_left2 = com.badlogic.gdx.scenes.scene2d.a.a.a(background.f()+rightSprites[i].f()*scale, y, z.a(15, 30));

			rightSprites[i].a(com.badlogic.gdx.scenes.scene2d.a.a.a( com.badlogic.gdx.scenes.scene2d.a.a.a(left_left,left_right,left_left2) ));
			
			if(z.a(0f, 1f)>=0.5f)
				sceneGroup.b(rightSprites[i]);
			else
				pendingSprites.add(rightSprites[i]);
			
			
		}
		
		// Added after the sprites so it comes later in the group's child order, above them.
		sceneGroup.b(foreground);
		for(int i=0;i<pendingSprites.size();i++){
		}

		stage.a(sceneGroup);
		if(bubbleEffect!=null){
			bubbleEffect.dispose();
			bubblePool.clear();
		}
		// The bubble effect, pool and list exist only when touch is enabled. c(), b() and the
		// touch handler check touchEnabled before using them.
		if(touchEnabled){
				bubbleEffect = new i();
				bubbleEffect.a(g.e.internal("data/bubble3.p"), g.e.internal("data/"));
				
				bubblePool = new j(bubbleEffect,2,4); 	 
				bubbles = new ArrayList();
		}
		inputProcessor = new BubbleTouchHandler(this);
		
		
		// The input processor is replaced on every buildScene call, which runs on create and on
		// every resize.
		g.d.setInputProcessor(inputProcessor);
	}

	@Override
	public void c() {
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
	q inputProcessor;
	
	@Override
	public void b() {
		// GL_COLOR_BUFFER_BIT
		g.g.glClear(16384);
		
		stage.a(g.b.getDeltaTime());
		stage.a();

		batch.a();
		
		// Touch bubbles are drawn after the stage calls, over the scene.
		if(touchEnabled){
			for(int i=0;i<bubbles.size();i++){
				((i)bubbles.get(i)).a(batch, g.b.getDeltaTime());
			}
		}
		
		batch.b();
	}
	FrameAnimationActor leftSprites[]=new FrameAnimationActor[7];
	FrameAnimationActor rightSprites[]=new FrameAnimationActor[7];
	List pendingSprites; 
	@Override
	public void a(int arg0, int arg1) {
		
			this.screenWidth = arg0;
			this.screenHeight = arg1;
		
		stage.a(arg0, arg1);
		// A resize rebuilds the whole scene. It re-reads the preferences and rerolls sprite
		// positions.
		buildScene();
	}

	
	
	float offsetX = 0.5f;
	w batch;
	f assets;
	boolean previewing = false;
	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {

		
		// offsetX is kept so buildScene can restore the same pan after a rebuild.
		offsetX=xOffset;
		// In preview the scene stays at the centre offset 0.5, whatever offset the launcher
		// reports.
		if(previewing)
			offsetX = 0.5f;
		sceneGroup.a(-offsetX*(background.f() - screenWidth), 0);

	}

	@Override
	public void previewStateChange(boolean arg0) {
	
		previewing = arg0;
	}
	
	i activeBubble;
	
	boolean touchEnabled;
	j bubblePool;
	i bubbleEffect;
	ArrayList bubbles;
	
	x atlas;
	int quantity;
	
	int maxBubbles = 100;
	

}
