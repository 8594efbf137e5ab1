// Stand-in for Umeng's analytics: b(Context) onResume and a(Context) onPause are logged, nothing is sent.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class a_2 {
	public static void b(Context context) {
		Log.i("Umeng", "resume " + context.getClass().getName());
	}

	public static void a(Context context) {
		Log.i("Umeng", "pause " + context.getClass().getName());
	}
}
