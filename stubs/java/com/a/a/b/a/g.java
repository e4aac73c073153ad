package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Thin short-name layer over Universal Image Loader 1.9.5: the image scale type (ImageScaleType).
 */
public enum g {

	NONE(ImageScaleType.NONE);

	/**
	 * The real scale type.
	 */
	public final ImageScaleType scaleType;

	g(ImageScaleType scaleType) {
		this.scaleType = scaleType;
	}
}
