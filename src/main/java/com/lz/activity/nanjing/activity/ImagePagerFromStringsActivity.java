/*
 * Pages through images passed in the "images" byte-array extra, which SerializeUtil.toList turns
 * into a list. Unlike ImagePagerActivity, everything is set up synchronously in onCreate: the
 * adapter, the restored "STATE_POSITION" page and the 1-based "n/total" counter.
 * StringsPageChangeListener receives the pager's page changes.
 */
package com.lz.activity.nanjing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.renbevel.library.core.util.SerializeUtil;
import com.lz.activity.nanjing.R;

import java.util.List;

public class ImagePagerFromStringsActivity extends BackActionBarActivity {
	int currentPosition = 0;
	private long itemId = 0;
	ViewPager pager;
	TextView pageNumber;
	DisplayImageOptions options;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_pager);
		this.setCustomActionBar(null, getResources().getColor(R.color.white), null);
		if (savedInstanceState != null)
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		pageNumber = (TextView) findViewById(R.id.numpage);
		// Loading placeholder, failure image, memory and disk caching, no scaling, RGB_565
		// bitmaps, EXIF handling and a 300 ms fade-in.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loadwait_image).//
				showImageOnFail(R.drawable.loadfailed_image).//
				cacheInMemory(true).cacheOnDisk(true).//
				imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).//
				displayer(new FadeInBitmapDisplayer(300)).//
				build();
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(new StringsPageChangeListener(this));
		List images = SerializeUtil.toList(getIntent().getByteArrayExtra("images"));
		pager.setAdapter(new ImagePagerFromStringsAdapter(this, images));
		// For example, restored position 0 with 4 images shows "1/4".
		int pagerPosition = currentPosition + 1;
		pager.setCurrentItem(currentPosition);
		pageNumber.setText(pagerPosition + "/" + pager.getAdapter().getCount());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the visible page so that a recreated activity reopens at it.
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
}
