// Stand-in for libGDX's AndroidLiveWallpaperService: a WallpaperService whose engine runs one
// ApplicationListener (c_2) and serves Gdx's graphics, input, files and GL; nothing is rendered.
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.q;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public abstract class AndroidLiveWallpaperService extends WallpaperService {
	static final long FRAME_MILLIS = 16;
	/** The application that the engine runs. */
	public c_2 listener;

	@Override
	public void onCreate() {
		super.onCreate();
		onCreateApplication();
	}

	/** Here the subclass creates its listener and hands it to initialize. */
	public void onCreateApplication() {
	}

	public void initialize(c_2 listener) {
		this.listener = listener;
	}

	@Override
	public Engine onCreateEngine() {
		return new AndroidWallpaperEngine();
	}

	public class AndroidWallpaperEngine extends Engine
			implements Graphics, Input, Files, GL20, Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private int width, height, touchY;
		private float deltaTime;
		private long lastFrame;
		private boolean created, visible;
		private q processor;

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
			g.b = this;
			g.d = this;
			g.e = this;
			g.g = this;
			if (!created)
				listener.a();
			created = true;
			listener.a(width, height);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			if (created && listener instanceof AndroidWallpaperListener)
				((AndroidWallpaperListener) listener).offsetChange(xOffset, yOffset, xOffsetStep,
						yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			int x = (int) event.getX();
			touchY = (int) event.getY();
			int pointer = event.getPointerId(0);
			if (processor == null)
				return;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				processor.a(x, touchY, pointer);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.c(x, touchY, pointer);
				break;
			case MotionEvent.ACTION_UP:
				processor.b(x, touchY, pointer);
				break;
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			handler.removeCallbacks(this);
			if (visible && created) {
				lastFrame = SystemClock.uptimeMillis();
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}

		/** One frame: render with the time since the last one, then the next while visible. */
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.b();
			if (visible)
				handler.postDelayed(this, FRAME_MILLIS);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
			if (created)
				listener.c();
			created = false;
			super.onDestroy();
		}

		@Override
		public int getWidth() {
			return width;
		}

		@Override
		public int getHeight() {
			return height;
		}

		@Override
		public float getDeltaTime() {
			return deltaTime;
		}

		@Override
		public void setInputProcessor(q processor) {
			this.processor = processor;
		}

		@Override
		public int getY() {
			return touchY;
		}

		@Override
		public com.badlogic.gdx.c.a internal(String path) {
			return new com.badlogic.gdx.c.a(path) {
				@Override
				public InputStream read() {
					try {
						return getAssets().open(path());
					} catch (IOException e) {
						throw new UncheckedIOException(e);
					}
				}
			};
		}

		@Override
		public void glClear(int mask) {
		}
	}
}
