package com.lz.activity.nanjing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.renbevel.library.core.util.SerializeUtil;
import com.lz.activity.nanjing.R;

import java.util.List;

public class ImagePagerFromStringsActivity extends BackActionBarActivity {
	int currentPosition = 0;
	private long itemId = 0;
	ViewPager pager;
	TextView pageNumber;
	d_2 imageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_pager);
		this.setCustomActionBar(null, getResources().getColor(R.color.white), null);
		if (savedInstanceState != null)
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		pageNumber = (TextView) findViewById(R.id.numpage);
		imageLoader = new f_2().b(R.drawable.loadwait_image).//
				c(R.drawable.loadfailed_image).//
				a(true).c(true).//
				a(com.a.a.b.a.g.NONE).a(Bitmap.Config.RGB_565).d(true).//
				a(new com.a.a.b.c.b_2(300)).//
				a();
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(new StringsPageChangeListener(this));
		// The images arrive serialized in the "images" extra. The adapter is set synchronously, so
		// the restored position applies at once.
		List images = SerializeUtil.toList(getIntent().getByteArrayExtra("images"));
		ImagePagerFromStringsAdapter adapter = new ImagePagerFromStringsAdapter(this, images);
		pager.setAdapter(adapter);
		// The counter is one-based: position 2 of 4 shows 3/4.
		int pagerPosition = currentPosition + 1;
		pager.setCurrentItem(currentPosition);
		pageNumber.setText(pagerPosition + "/" + pager.getAdapter().getCount());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The position saved here is read back into currentPosition when the activity is
		// recreated.
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
}
