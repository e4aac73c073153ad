/*
 * Tests the community screens against the stub server: subscribing to areas from the tree the
 * launcher loads, paging and refreshing a service channel, and showing a stored notice with or
 * without images. open builds an activity through setup; frame advances the main looper one second
 * so scrolls and posted work complete.
 */
package com.lz.activity.nanjing.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.*;
import android.widget.*;

import com.lz.activity.nanjing.AppTestBase;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.CommunityNoticeDbManager;
import com.lz.activity.nanjing.db.bean.CommunityNotice;
import com.lz.activity.nanjing.protocol.bean.NjCommunity_ServiceChannel;

import org.junit.Test;
import org.robolectric.*;

import java.io.*;
import java.time.Duration;
import java.util.*;

public class CommunityTest extends AppTestBase {

	static <T extends Activity> T open(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test // tree from the launch; popup lists; a tap subscribes, a second unsubscribes
	public void subscribe() {
		// Opening the launcher and waiting for its accept button is what fills the area tree the
		// subscription popup reads.
		LoadingActivity launch = open(LoadingActivity.class, null);
		settle(() -> launch.findViewById(R.id.receiver) != null);
		AddSubCommunityActivity a = open(AddSubCommunityActivity.class, null);
		a.chooseButton.performClick();
		// The counts 3 and 4 are the districts and the first district's areas in the loaded tree.
		assertTrue(settle(() -> a.countryListView.getChildCount() == 3));
		assertEquals("玄武区\n", texts(a.countryListView.getChildAt(0)));
		a.countryListView.getChildAt(0).performClick();
		assertTrue(settle(() -> a.areaListView.getChildCount() == 4));
		a.areaListView.getChildAt(1).performClick();
		frame();
		assertTrue(((CheckBox) a.areaListView.getChildAt(1).findViewById(R.id.community_check)).isChecked());
		assertEquals("新街口街道\n", texts(a.userAddList.getAdapter().getView(0, null, a.userAddList)));
		// Tapping the same row again unchecks it and empties the subscribed list.
		a.areaListView.getChildAt(1).performClick();
		assertEquals(0, a.userAddList.getCount());
	}

	@Test // the channel's first page, the end loads its more, a pull reloads it; a tap opens the item's page
	public void services() {
		NjCommunity_ServiceChannel c = new NjCommunity_ServiceChannel();
		c.name = "便民服务";
		c.id = 1L;
		// Round-tripping through a Parcel hands the activity a copy rebuilt by CREATOR, as a real
		// intent delivery would.
		Parcel p = Parcel.obtain();
		c.writeToParcel(p, 0);
		p.setDataPosition(0);
		c = (NjCommunity_ServiceChannel) NjCommunity_ServiceChannel.CREATOR.createFromParcel(p);
		Nj_CommunityServerActivity a = open(Nj_CommunityServerActivity.class, new Intent().putExtra("njchannel", c));
		ListView l = a.listView;
		assertTrue(settle(() -> l.getCount() == 12) && a.loadingBar.getVisibility() == View.GONE);
		assertTrue(texts(a.getWindow().getDecorView()).startsWith("电梯年检公告\n二次供水清洗通知\n"));
		// The first page holds 12 rows; scrolling 400 px toward the end requests the next page,
		// bringing the count to 14.
		l.smoothScrollBy(400, 100);
		frame();
		assertTrue(settle(() -> l.getCount() == 14));
		l.setSelection(0);
		frame();
		// Nine synthetic touches: action 0 (down) at y 0, action 2 (move) for y 30 to 210, action
		// 1 (up) at y 240. This 240 px downward drag starts a pull-to-refresh, which reloads the
		// first page back to 12 rows.
		for (int y = 0; y < 9; y++)
			a.refreshListView.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 0 ? 0 : y == 8 ? 1 : 2, 0, y * 30, 0));
		assertTrue(settle(() -> l.getCount() == 12 && !a.refreshListView.isRefreshing()));
		// Position 1 opens the detail screen; its WebView must get the item's HTML body, and
		// progress 100 must hide the loading view.
		l.performItemClick(l.getChildAt(1), 1, 0);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(CommunityServer_Detail.class.getName(), i.getComponent().getClassName());
		CommunityServer_Detail d = open(CommunityServer_Detail.class, i);
		assertTrue(shadowOf(d.webView).getLastLoadDataWithBaseURL().data.contains("<body><p>电梯年检公告："));
		shadowOf(d.webView).getWebChromeClient().onProgressChanged(d.webView, 100);
		assertEquals(View.GONE, d.loadingView.getVisibility());
	}

	@Test // the stored notice's content; its images open in the pager; none hides the image
	public void notice() throws Exception {
		// The image list is stored as a Java-serialized List of two strings, so the pager opens at
		// 1/2.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		new ObjectOutputStream(b).writeObject(Arrays.asList("a", "b"));
		CommunityNoticeDbManager m = CommunityNoticeDbManager.getInstance(RuntimeEnvironment.getApplication());
		long id = m.save(new CommunityNotice(null, "1", "1", "", "<p>停水</p>", b.toByteArray()));
		// The second notice has null image bytes, which must hide the image view.
		long none = m.save(new CommunityNotice(null, "2", "1", "", "", null));
		CommunityNoticeDetailActivity a = open(CommunityNoticeDetailActivity.class, new Intent().putExtra("favourite", id));
		assertEquals("<p>停水</p>", shadowOf(a.contentView).getLastLoadDataWithBaseURL().data);
		a.findViewById(R.id.image).performClick();
		assertEquals("1/2", open(ImagePagerFromStringsActivity.class, shadowOf(a).getNextStartedActivity()).pageNumber.getText().toString());
		a = open(CommunityNoticeDetailActivity.class, new Intent().putExtra("favourite", none));
		assertEquals(View.GONE, a.findViewById(R.id.image).getVisibility());
	}
}
