package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Thin short-name layer over Universal Image Loader 1.9.5: the display options builder
 * (DisplayImageOptions.Builder). Each call hands on to the real builder.
 */
public class f_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/**
	 * Image shown while loading (showImageOnLoading).
	 */
	public f_2 b(int imageRes) {
		builder.showImageOnLoading(imageRes);
		return this;
	}

	/**
	 * Image shown when loading fails (showImageOnFail).
	 */
	public f_2 c(int imageRes) {
		builder.showImageOnFail(imageRes);
		return this;
	}

	/**
	 * Memory cache (cacheInMemory).
	 */
	public f_2 a(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	/**
	 * Disc cache (cacheOnDisk).
	 */
	public f_2 c(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	/**
	 * Scale type (imageScaleType).
	 */
	public f_2 a(com.a.a.b.a.g scaleType) {
		builder.imageScaleType(scaleType.scaleType);
		return this;
	}

	/**
	 * Bitmap config (bitmapConfig).
	 */
	public f_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	/**
	 * EXIF orientation (considerExifParams).
	 */
	public f_2 d(boolean exif) {
		builder.considerExifParams(exif);
		return this;
	}

	/**
	 * Displayer (displayer).
	 */
	public f_2 a(com.a.a.b.c.b_2 displayer) {
		builder.displayer(displayer.displayer);
		return this;
	}

	/**
	 * Builds the options (build).
	 */
	public d_2 a() {
		return new d_2(builder.build());
	}
}
