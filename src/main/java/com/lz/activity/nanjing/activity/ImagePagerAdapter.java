/*
 * Builds the pages of ImagePagerActivity's ViewPager. instantiateItem creates an ImageView, has
 * the shared ImageLoader fill it from the item's url with the activity's options, and adds it to
 * the container; destroyItem removes that same view. The view itself is the page key, which
 * isViewFromObject compares by identity.
 */
package com.lz.activity.nanjing.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lz.activity.nanjing.db.bean.QingHaiBeautyImages;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One ImageView page per stored image, loaded with the activity's options. A null list gives no
 * pages.
 */
class ImagePagerAdapter extends PagerAdapter {
	final ImagePagerActivity activity;
	private List images;

	ImagePagerAdapter(ImagePagerActivity activity, List images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A new ImageView is made for every page and never reused. The ViewPager hands it back
		// through destroyItem when the page leaves its kept range.
		ImageView imageView = new ImageView(activity);
		QingHaiBeautyImages image = (QingHaiBeautyImages) images.get(position);
		// displayImage loads in the background, so the page appears before its picture does.
		ImageLoader.getInstance().displayImage(image.getImageUrl(), imageView, activity.options);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
