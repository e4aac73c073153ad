/*
 * Walks the WelcomeActivity tabs that show papers, beauty banners, automatic responses and the
 * library web page, plus the two image pager activities. tab builds a new activity on every call
 * and keeps its controller in mc so a test can recreate it. list waits until the shared
 * qinghai_listview reaches a given row count. pages checks paging, and checks that the current
 * page survives recreation, for either pager activity. Started activities are read back from the
 * Robolectric shadow and rebuilt from their intents.
 */
package com.lz.activity.nanjing.tabpage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import com.lz.activity.nanjing.AppTestBase;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.activity.*;
import com.lz.activity.nanjing.callback.Favouritable;
import java.io.*;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

public class TabsTest extends AppTestBase {

	WelcomeActivity m;
	ActivityController<WelcomeActivity> mc;

	View tab(int t) {
		m = (mc = Robolectric.buildActivity(WelcomeActivity.class).setup()).get();
		m.showTab(t);
		// Runs the tab's fragment transaction at once so its views can be found in the returned
		// decor view.
		m.getSupportFragmentManager().executePendingTransactions();
		return m.getWindow().getDecorView();
	}

	ListView list(View v, int n) {
		ListView l = v.findViewById(R.id.qinghai_listview);
		assertTrue(settle(() -> l.getCount() == n));
		return l;
	}

	Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** Papers with dots; a paper lists its articles, which open; back closes it. */
	@Test
	public void papers() {
		ViewPager vp = tab(2).findViewById(R.id.viewpager);
		assertTrue(settle(() -> vp.getChildCount() > 0 && ((ImageView) vp.getChildAt(0)).getDrawable() != null));
		View dots = m.findViewById(R.id.qinghaibeauty_dotview);
		// countSize and currentPosition are private fields of the dot view, read by reflection.
		assertEquals(3, (int) getField(dots, "countSize"));
		// Instantiating page 0 again hands back the view already attached to the pager.
		assertSame(vp, ((View) vp.getAdapter().instantiateItem(vp, 0)).getParent());
		vp.getChildAt(0).performClick();
		vp.setCurrentItem(2);
		assertEquals(2, (int) getField(dots, "currentPosition"));
		// The paper click before setCurrentItem started the detail activity; it is rebuilt from
		// that intent and recreated to check that the title survives.
		PaperPageDetailActivity p = Robolectric.buildActivity(PaperPageDetailActivity.class, started(m)).setup().recreate().get();
		assertEquals("社区周报", ((Button) p.getSupportActionBar().getCustomView()).getText());
		list(p.getWindow().getDecorView(), 3).performItemClick(null, 1, 0);
		// Row 1 opens the article with news id 102.
		assertEquals("102", started(p).getStringExtra("newsid"));
		// A dummy back-stack entry lets the first back press pop it without finishing the
		// activity.
		p.getSupportFragmentManager().beginTransaction().add(new android.support.v4.app.Fragment(), "d").addToBackStack(null).commit();
		p.getSupportFragmentManager().executePendingTransactions();
		p.onBackPressed();
		assertTrue(settle(() -> p.getSupportFragmentManager().getBackStackEntryCount() == 0) && !p.isFinishing());
		p.onBackPressed();
		assertTrue(p.isFinishing());
	}

	/** Banners (loaded twice) carry the id their stored images page under. */
	@Test
	public void beauty() {
		list(tab(3), 4);
		// The banner list loads again in a second new activity and still holds 4 rows.
		list(tab(3), 4).performItemClick(null, 1, 0);
		var f = ((Favouritable) started(m).getParcelableExtra("favourite")).toFavourite();
		assertEquals("秦淮夜景", f.getTitle());
		// The favourite's item id is what ImagePagerActivity uses to find the 3 stored images.
		pages(Robolectric.buildActivity(ImagePagerActivity.class, new Intent().putExtra("itemId", f.getItemId())), "3");
	}

	/** Pages the serialized image list a notice keeps. */
	@Test
	public void imagesFromStrings() throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The notice keeps its image list as a Java-serialized List of strings; two strings make
		// two pages.
		new ObjectOutputStream(b).writeObject(Arrays.asList("a", "b"));
		pages(Robolectric.buildActivity(ImagePagerFromStringsActivity.class, new Intent().putExtra("images", b.toByteArray())), "2");
	}

	void pages(ActivityController<? extends Activity> c, String n) {
		TextView t = c.setup().get().findViewById(R.id.numpage);
		// The custom action bar Button uses the menuactivite color.
		assertEquals(c.get().getColor(R.color.menuactivite), ((Button) ((BackActionBarActivity) c.get()).getSupportActionBar().getCustomView()).getCurrentTextColor());
		assertTrue(settle(() -> t.getText().toString().equals("1/" + n)));
		((ViewPager) c.get().findViewById(R.id.pager)).setCurrentItem(1);
		assertEquals("2/" + n, t.getText().toString());
		c.recreate();
		// After recreation the pager keeps page 2, and the counter reads "2/n".
		assertTrue(settle(() -> ((TextView) c.get().findViewById(R.id.numpage)).getText().toString().equals("2/" + n)));
	}

	/** A tapped answer shows its source and HTML over the list until back. */
	@Test
	public void autoResponses() {
		list(tab(5), 5).performItemClick(null, 0, 0);
		// The detail is added through the platform fragment manager, not the support one, so its
		// pending transactions are run there.
		m.getFragmentManager().executePendingTransactions();
		// Recreating the activity keeps the answer detail showing.
		m = mc.recreate().get();
		m.getFragmentManager().executePendingTransactions();
		assertEquals("来源: 市民留言板", ((TextView) m.findViewById(R.id.articleSite)).getText());
		WebView w = (WebView) m.findViewById(R.id.webView_autoRespDetail);
		assertTrue(shadowOf(w).getLastLoadDataWithBaseURL().data.contains("<body><p>网友反映"));
		// Progress 100 dismisses the loading dialog.
		shadowOf(w).getWebChromeClient().onProgressChanged(w, 100);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		m.findViewById(R.id.goBack).performClick();
		m.getFragmentManager().executePendingTransactions();
		// goBack removes the detail, leaving no articleSite view.
		assertNull(m.findViewById(R.id.articleSite));
	}

	/** The library page: home, history buttons, refresh and progress. */
	@Test
	public void library() {
		View v = tab(6);
		WebView w = v.findViewById(R.id.nanjingBook);
		ShadowWebView s = shadowOf(w);
		String home = "http://m.library.example/";
		assertEquals(home, s.getLastLoadedUrl());
		// Two history entries give the back and forward buttons somewhere to go.
		s.pushEntryToHistory(home);
		s.pushEntryToHistory(home + "a");
		v.findViewById(R.id.backward).performClick();
		assertEquals(home, w.getOriginalUrl());
		v.findViewById(R.id.forward).performClick();
		assertEquals(home + "a", w.getOriginalUrl());
		v.findViewById(R.id.refresh).performClick();
		// Refresh normally reloads the current page.
		assertEquals(1, s.getReloadInvocations());
		((NanjingBookFragment) m.getSupportFragmentManager().findFragmentByTag("nanjingBookFragment")).loadingHome = true;
		w.loadUrl(home + "b");
		// With loadingHome set, refresh loads the home url instead of reloading b.
		v.findViewById(R.id.refresh).performClick();
		assertEquals(home, s.getLastLoadedUrl());
		ProgressBar p = v.findViewById(R.id.myProgressBar);
		s.getWebChromeClient().onProgressChanged(w, 40);
		assertEquals(40, p.getProgress());
		s.getWebChromeClient().onProgressChanged(w, 100);
		// The bar follows the progress and is hidden at 100.
		assertEquals(View.INVISIBLE, p.getVisibility());
	}
}
