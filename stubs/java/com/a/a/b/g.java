package com.a.a.b;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Thin short-name layer over Universal Image Loader 1.9.5: the image loader (ImageLoader).
 * Every call hands on to the real loader.
 */
public class g {

	private static final g instance = new g();

	private g() {
	}

	/**
	 * The loader singleton.
	 */
	public static g a() {
		return instance;
	}

	/**
	 * Initialises the real loader with its default configuration (the Application calls it once).
	 */
	public void a(Context context) {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
	}

	/**
	 * Shows the image at url in the view, with the loader's default options.
	 */
	public void a(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}

	/**
	 * Shows the image at url in the view, with the given options.
	 */
	public void a(String url, ImageView view, d_2 options) {
		ImageLoader.getInstance().displayImage(url, view, options.options);
	}
}
