package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Thin short-name layer over Universal Image Loader 1.9.5: display options (DisplayImageOptions),
 * built by f_2.
 */
public class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
