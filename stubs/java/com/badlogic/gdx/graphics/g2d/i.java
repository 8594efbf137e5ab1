// Stand-in for libGDX's ParticleEffect: loads the effect's duration, mode and image, and keeps
// its position and time; drawing goes nowhere.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;

import java.io.File;

public class i {
	public float x, y;
	float duration;
	boolean continuous;
	p image;
	private float time;

	public i() {
	}

	i(i template) {
		duration = template.duration;
		continuous = template.continuous;
		image = template.image;
	}

	/** Reads "lowMin" (ms) after "- Duration -", "continuous", and the line after "- Image Path -". */
	public void a(com.badlogic.gdx.c.a effectFile, com.badlogic.gdx.c.a imagesDir) {
		String section = "";
		for (String line : effectFile.readString().split("\n")) {
			line = line.trim();
			if (line.startsWith("- "))
				section = line;
			else if (section.equals("- Duration -") && line.startsWith("lowMin:"))
				duration = Float.parseFloat(line.substring(7).trim()) / 1000;
			else if (line.startsWith("continuous:"))
				continuous = Boolean.parseBoolean(line.substring(11).trim());
			else if (section.equals("- Image Path -") && !line.isEmpty())
				image = new p(new File(imagesDir.path(), line).getPath());
		}
	}

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	void start() {
		time = 0;
	}

	public void a(float delta) {
		time += delta;
	}

	public void a(b batch, float delta) {
		a(delta);
	}

	/** A continuous effect never completes. */
	public boolean b() {
		return !continuous && time >= duration;
	}

	public void dispose() {
		image = null;
	}
}
