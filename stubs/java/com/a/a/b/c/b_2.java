package com.a.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Thin short-name layer over Universal Image Loader 1.9.5: the fade-in displayer
 * (FadeInBitmapDisplayer).
 */
public class b_2 {

	/**
	 * The real displayer.
	 */
	public final FadeInBitmapDisplayer displayer;

	/**
	 * Fades each image in over the given milliseconds.
	 */
	public b_2(int durationMillis) {
		this.displayer = new FadeInBitmapDisplayer(durationMillis);
	}
}
