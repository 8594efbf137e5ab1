// Stand-in for libGDX's ApplicationListener: create a(), resize a(int, int), render b(), dispose c().
package com.badlogic.gdx;

public interface c_2 {
	void a();

	void a(int width, int height);

	void b();

	void c();
}
