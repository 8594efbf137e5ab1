// Stand-in for libGDX's AndroidLiveWallpaperService: a WallpaperService whose engine runs one
// ApplicationListener and serves Gdx's app, graphics, input, files (the app's assets) and a GL that
// hands out names and compiles everything; nothing is rendered.
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public abstract class AndroidLiveWallpaperService extends WallpaperService {
	static final long FRAME_MILLIS = 16;
	/** The application that the engine runs. */
	public ApplicationListener listener;

	@Override
	public void onCreate() {
		super.onCreate();
		onCreateApplication();
	}

	/** Here the subclass creates its listener and hands it to initialize. */
	public void onCreateApplication() {
	}

	/**
	 * Only keeps the listener, whereas libGDX's initialize also builds the Android application
	 * with its graphics and input.
	 */
	public void initialize(ApplicationListener listener) {
		this.listener = listener;
	}

	@Override
	public Engine onCreateEngine() {
		return new AndroidWallpaperEngine();
	}

	public class AndroidWallpaperEngine extends Engine implements InvocationHandler, Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private int width, height, touchY, names;
		private float deltaTime;
		private long lastFrame;
		private boolean created, visible;
		private InputProcessor processor;

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			if (listener instanceof AndroidWallpaperListener)
				((AndroidWallpaperListener) listener).previewStateChange(isPreview());
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.width = width;
			this.height = height;
			if (!created) {
				GdxNativesLoader.load();
				Gdx.app = proxy(Application.class);
				Gdx.graphics = proxy(Graphics.class);
				Gdx.input = proxy(Input.class);
				Gdx.files = proxy(Files.class);
				Gdx.gl = Gdx.gl20 = proxy(GL20.class);
				listener.create();
			}
			created = true;
			listener.resize(width, height);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			if (created && listener instanceof AndroidWallpaperListener)
				((AndroidWallpaperListener) listener).offsetChange(xOffset, yOffset, xOffsetStep,
						yOffsetStep, xPixelOffset, yPixelOffset);
		}

		/**
		 * Touches reach the processor at once and only for the first pointer, whereas libGDX
		 * queues input and hands it over on its render thread.
		 */
		@Override
		public void onTouchEvent(MotionEvent event) {
			int x = (int) event.getX();
			touchY = (int) event.getY();
			int pointer = event.getPointerId(0);
			if (processor == null)
				return;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				processor.touchDown(x, touchY, pointer, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.touchDragged(x, touchY, pointer);
				break;
			case MotionEvent.ACTION_UP:
				processor.touchUp(x, touchY, pointer, 0);
				break;
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			handler.removeCallbacks(this);
			if (visible && created) {
				lastFrame = SystemClock.uptimeMillis();
				// Frames are handler posts every FRAME_MILLIS on the main looper rather than
				// libGDX's GL render thread, so idling that looper runs them.
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}

		/** One frame: render with the time since the last one, then the next while visible. */
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			if (visible)
				handler.postDelayed(this, FRAME_MILLIS);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
			if (created)
				listener.dispose();
			created = false;
			super.onDestroy();
		}

		private <T> T proxy(Class<T> type) {
			return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
		}

		/** Answers the few calls that mean something here; all others give 0, false or null. */
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			switch (method.getName()) {
			case "getType":
				return method.getReturnType() == Application.ApplicationType.class
						? Application.ApplicationType.Android : null;
			case "getWidth":
				return width;
			case "getHeight":
				return height;
			case "getDeltaTime":
				return deltaTime;
			case "setInputProcessor":
				processor = (InputProcessor) args[0];
				return null;
			case "getY":
				return touchY;
			case "internal":
				return new AssetHandle((String) args[0]);
			// Names come from a counter, and every compile or link reports success, where libGDX
			// would call the device's OpenGL ES.
			case "glGenTexture":
			case "glCreateShader":
			case "glCreateProgram":
				return ++names;
			case "glGetShaderiv":
			case "glGetProgramiv":
				if ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)
					((IntBuffer) args[2]).put(0, 1);
				return null;
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			}
			Class<?> type = method.getReturnType();
			return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
		}
	}

	/** An internal file: one of the app's assets. */
	class AssetHandle extends FileHandle {
		AssetHandle(String path) {
			super(path, Files.FileType.Internal);
		}

		@Override
		public InputStream read() {
			try {
				return getAssets().open(path());
			} catch (IOException e) {
				throw new GdxRuntimeException(e);
			}
		}

		@Override
		public FileHandle child(String name) {
			return new AssetHandle(new File(file, name).getPath());
		}
	}
}
