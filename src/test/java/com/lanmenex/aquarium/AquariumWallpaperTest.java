/*
 * Robolectric tests that drive AquariumWallpaper through the wallpaper service's engine. Each test
 * starts from a 1080×1920 portrait surface and then feeds surface changes, offsets, touches and
 * visibility to the engine. It idles the main looper to run frames and reads the wallpaper's
 * private fields by reflection. The tests also check FrameAnimationActor's frame choice for each
 * play mode and how AssetFileHandle reads assets.
 */
package com.lanmenex.aquarium;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AquariumWallpaperTest {
	private WallpaperService.Engine engine;
	private AquariumWallpaper wallpaper;

	@Before
	public void startOnPortraitSurface() {
		// create() runs onCreate, which calls onCreateApplication; that stores the context and
		// preferences and registers a new AquariumWallpaper as the listener.
		LCLiveWallpaper service = Robolectric.buildService(LCLiveWallpaper.class).create().get();
		engine = service.onCreateEngine();
		// The first surface change is what runs the wallpaper's create and then its resize, so the
		// scene exists only after this call.
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		wallpaper = (AquariumWallpaper) service.listener;
	}

	private static Field field(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private Group scene() throws Exception {
		return (Group) field(AquariumWallpaper.class, "sceneGroup").get(wallpaper);
	}

	private void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void createBuildsTheScene() throws Exception {
		// 1.875 is 1920 / 1024, and the foreground's expected width of 1024 * 1.875 uses the same
		// factor.
		assertEquals(1.875f, AquariumWallpaper.scale, 0f);
		Actor[] children = scene().getChildren().toArray();
		assertEquals(1920, children[0].getWidth(), 0f);
		assertEquals(1920, children[0].getHeight(), 0f);
		assertSame(field(AquariumWallpaper.class, "foreground").get(wallpaper), children[children.length - 1]);
		assertEquals(1024 * 1.875f, children[children.length - 1].getWidth(), 0f);
		// Fish not yet added to the scene wait in pendingSprites, so they are counted together
		// with the actors to reach 14.
		int bubbles = 0, fish = wallpaper.pendingSprites.size();
		for (Actor child : children) {
			bubbles += child instanceof BubbleActor ? 1 : 0;
			fish += child instanceof FrameAnimationActor ? 1 : 0;
		}
		assertEquals(3, bubbles);
		assertEquals(14, fish);
		assertTrue(wallpaper.touchEnabled);
	}

	@Test
	public void framesMoveTheFishInTheScene() throws Exception {
		Actor fish = null;
		for (Actor child : scene().getChildren())
			fish = fish == null && child instanceof FrameAnimationActor ? child : fish;
		float startX = fish.getX();
		engine.onVisibilityChanged(true);
		// Idling for one second runs the frames the engine posts on the main looper, each
		// rendering with the time since the last one, so the fish drifts left.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(fish.getX() < startX);
		assertNotNull(((FrameAnimationActor) fish).currentFrame);
	}

	@Test
	public void resizeRebuildsWithTheTouchSettingAsSaved() throws Exception {
		Group before = scene();
		// This bubble belongs to the old scene; its texture handle later shows whether that scene
		// was disposed.
		BubbleActor bubble = (BubbleActor) before.getChild(1);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		CheckBoxPreference touch = (CheckBoxPreference) settings.findPreference("settings_open_touch");
		assertTrue(touch.isChecked());
		// Unchecks the touch preference, which the next resize must pick up.
		touch.performClick(settings.getPreferenceScreen());
		engine.onSurfaceChanged(null, 0, 1920, 1080);
		assertNotSame(before, scene());
		assertEquals(1920, ((Stage) field(AquariumWallpaper.class, "stage").get(wallpaper)).getWidth(), 0f);
		// Disposing a libGDX texture sets its handle to 0, so this proves the old scene's bubble
		// texture was freed on the rebuild.
		assertEquals(0, bubble.effect.getEmitters().first().getSprites().first().getTexture().getTextureObjectHandle());
		assertFalse(wallpaper.touchEnabled);
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		assertNull(wallpaper.activeBubble);
	}

	@Test
	public void homeScreenPanMovesTheSceneExceptInPreview() throws Exception {
		// A half-way pan with pixel offset -540 moves the scene to -420; once preview is on, a pan
		// to the left edge must leave it there.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -540, 0);
		assertEquals(-420, scene().getX(), 0f);
		wallpaper.previewStateChange(true);
		engine.onOffsetsChanged(0f, 0, 0.25f, 0, 0, 0);
		assertEquals(-420, scene().getX(), 0f);
	}

	@Test
	public void touchSpawnsBubblesAndDropsFinishedOnes() {
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		assertEquals(1, wallpaper.bubbles.size());
		assertEquals(100, wallpaper.activeBubble.getEmitters().first().getX(), 0f);
		// The emitter sits at 1920 - 100 = 1820, so touch y, measured from the top, is flipped
		// into the scene's upward y; the move to y 90 gives 1830.
		assertEquals(1820, wallpaper.activeBubble.getEmitters().first().getY(), 0f);
		touch(MotionEvent.ACTION_MOVE, 120, 90);
		// The move starts a second effect rather than moving the first one.
		assertEquals(2, wallpaper.bubbles.size());
		assertEquals(1830, wallpaper.activeBubble.getEmitters().first().getY(), 0f);
		engine.onVisibilityChanged(true);
		// Three seconds of frames let the earlier effects finish, so they are dropped, and after
		// the new touch fewer than three remain.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		touch(MotionEvent.ACTION_DOWN, 300, 300);
		assertTrue(wallpaper.bubbles.contains(wallpaper.activeBubble));
		assertTrue(wallpaper.bubbles.size() < 3);
	}

	@Test
	public void destroyDisposesEverything() {
		engine.onDestroy();
		// After dispose the asset manager no longer holds the background, so get throws, and the
		// atlas lists no textures.
		assertThrows(GdxRuntimeException.class, () -> wallpaper.assets.get("data/bg1.png", Texture.class));
		assertEquals(0, wallpaper.atlas.getTextures().size);
	}

	@Test
	public void frameChoiceFollowsThePlayMode() throws Exception {
		// No frame has run, so drawing adds no time: 1.75 s at 0.25 s a frame is frame 7 of 6.
		TextureAtlas atlas = wallpaper.atlas;
		SpriteBatch batch = new SpriteBatch();
		batch.begin();
		// One entry for each play mode in PlayMode's declared order; the loop covers only the
		// first five, so LOOP_RANDOM, whose frame is random, is not checked.
		int[] expectedRegionIndex = {2, 5, 2, 5, 4};
		for (int mode = 0; mode < expectedRegionIndex.length; mode++) {
			PlayMode playMode = PlayMode.values()[mode];
			FrameAnimationActor fish = new FrameAnimationActor(atlas, "sprite_right2");
			// stateTime and the animation are private, so they are set and read by reflection.
			field(FrameAnimationActor.class, "stateTime").setFloat(fish, 1.75f);
			Animation<?> animation = (Animation<?>) field(FrameAnimationActor.class, "animation").get(fish);
			animation.setFrameDuration(0.25f);
			animation.setPlayMode(playMode);
			fish.draw(batch, 1);
			assertSame(playMode.name(), atlas.findRegion("sprite_right2", expectedRegionIndex[mode]), fish.currentFrame);
			assertEquals(playMode, animation.getPlayMode());
		}
	}

	@Test
	public void assetHandleSkipsThePrefixAndGivesNullWhenMissing() throws Exception {
		byte[] start = new AssetFileHandle("data/images.pack", LCLiveWallpaper.context).read().readNBytes(10);
		// The handle drops a prefix before the content, so the first ten bytes are the pack's
		// first line; a missing asset gives null instead of throwing.
		assertEquals("images.png", new String(start, "UTF-8"));
		assertNull(new AssetFileHandle("data/none.png", LCLiveWallpaper.context).read());
	}
}
