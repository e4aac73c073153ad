/*
 * Exercises the launcher, main tabs, More screen, hot-topic list, page detail and hot-answer
 * screens against the stub server. dead points the nanjing.server property at an unreachable port,
 * and tests restore it in finally blocks; StubServer.DATA is swapped the same way to serve edited
 * data. start seeds the stored community version, opens the launcher, releases paused AsyncTasks
 * and waits for the accept button.
 */
package com.lz.activity.nanjing.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Color;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.*;
import android.widget.*;
import com.lz.activity.nanjing.*;
import com.lz.activity.nanjing.db.*;
import com.lz.activity.nanjing.db.bean.*;
import com.renbevel.library.core.util.*;
import com.lz.stubserver.StubServer;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.*;

public class ScreensTest extends AppTestBase {

	Context app = RuntimeEnvironment.getApplication();
	/**
	 * Once launch installs it as the AsyncTask executor, bg holds background work until runAll, so
	 * the splash can be checked first.
	 */
	PausedExecutorService bg = new PausedExecutorService();

	static <T extends Activity> T go(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static void dead(boolean d) {
		System.setProperty("nanjing.server", d ? "http://127.0.0.1:1" : server.url());
	}

	LoadingActivity start(String v) {
		// The launcher compares this stored version with the server's; a differing value makes it
		// download the area tree.
		PreferenceUtil.putString("cache_manager", app, "version_community", v);
		LoadingActivity a = go(LoadingActivity.class, null);
		assertNotNull(a.findViewById(R.id.image));
		bg.runAll();
		assertTrue(settle(() -> a.findViewById(R.id.receiver) != null));
		return a;
	}

	boolean noTree() {
		return CommunityareaTreeDbManager.getInstance(app).loadAll().isEmpty();
	}

	@Test // splash; off main a new version loads the tree; reject; accept; server down
	public void launch() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(bg);
		// The stored version equals the server's tree_v1.json, so nothing is downloaded and the
		// tree stays empty; rejecting the protocol then finishes the launcher.
		LoadingActivity a = start("tree_v1.json");
		assertTrue(noTree());
		a.findViewById(R.id.reject).performClick();
		assertTrue(a.isFinishing());
		// The stale value v0 triggers the download, which fills the tree and stores the server's
		// version.
		a = start("v0");
		assertFalse(noTree());
		assertEquals("tree_v1.json", PreferenceUtil.getString("cache_manager", app, "version_community"));
		a.findViewById(R.id.receiver).performClick();
		assertTrue(a.isFinishing() && next(a).toString().contains("WelcomeActivity"));
		dead(true);
		try {
			start("v0");
		} finally {
			dead(false);
		}
		// The temp folder holds only tree_version.txt, which announces tree_v2.json with no tree
		// file beside it; the stored version must stay v0 afterwards.
		Path data = StubServer.DATA, tmp = Files.createTempDirectory("data");
		Files.writeString(tmp.resolve("tree_version.txt"), "tree_v2.json");
		StubServer.DATA = tmp;
		try {
			start("v0");
		} finally {
			StubServer.DATA = data;
		}
		assertEquals("v0", PreferenceUtil.getString("cache_manager", app, "version_community"));
	}

	@Test // tab: fragment, title, kept; more; Back twice exits all
	public void mainScreen() {
		// Tapping the fourth bottom tab and then recreating checks that the selected tab survives
		// with its title, highlight and fragment.
		var c = Robolectric.buildActivity(WelcomeActivity.class).setup();
		((ViewGroup) c.get().findViewById(R.id.bottomGroup)).getChildAt(3).performClick();
		WelcomeActivity w = c.recreate().get();
		assertEquals("社区", ((TextView) w.getSupportActionBar().getCustomView()).getText());
		assertNotEquals(Color.GRAY, ((TextView) ((ViewGroup) w.findViewById(R.id.bottomGroup)).getChildAt(3)).getCurrentTextColor());
		assertTrue(w.getSupportFragmentManager().findFragmentByTag("qingHaiBeautyFragment").isVisible());
		shadowOf(w).clickMenuItem(100);
		Activity m = go(More_setActivity.class, next(w));
		while (BackPressUtil.isDoublePress());
		ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(3));
		w.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		w.onBackPressed();
		settle(() -> true);
		assertTrue(w.isFinishing() && m.isFinishing());
	}

	@Test // favourites; cache; update; about; Back/Up pop first
	public void more() throws Exception {
		File c = new File(app.getCacheDir(), "c");
		// A 2048-byte cache file makes the cache row show 2.0KB; clearing must delete it.
		java.nio.file.Files.write(c.toPath(), new byte[2048]);
		for (int i = 2; i > 0; i--) {
			QingHaiFavourite f = new QingHaiFavourite();
			f.setTitle("F" + i);
			f.setResourceId("r" + i);
			// F2 is saved first with the later date, so the expected F1-then-F2 order differs from
			// insertion order.
			f.setFavouriteDate(new Date(i));
			QingHaiFavouriteDbManager.getInstance(app).save(f);
		}
		More_setActivity m = go(More_setActivity.class, null);
		ListView l = (ListView) m.findViewById(R.id.qinghai_listview);
		View d = m.getWindow().getDecorView();
		assertTrue(settle(() -> texts(l).contains("    2.0KB")));
		l.performItemClick(null, 0, 0);
		assertTrue(settle(() -> texts(d).contains("F1\nF2\n")));
		// The favourites list is the second child of the fragment layout; Back must close it
		// before the activity.
		ListView p = (ListView) ((ViewGroup) m.findViewById(R.id.more_fragment_layout)).getChildAt(1);
		p.performItemClick(null, 0, 0);
		assertEquals("F1", next(m).getStringExtra("name"));
		m.onBackPressed();
		assertTrue(settle(() -> !p.isShown()) && !m.isFinishing());
		l.performItemClick(null, 1, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
		assertTrue(settle(() -> texts(l).contains("已清除")) && !c.exists());
		shadowOf(m).clearStartedServices();
		l.performItemClick(null, 2, 0);
		// The update row starts the service. Building it from the captured intent and starting
		// command id 1 runs the version check, which must find the stub's 1.1 newer than the
		// installed version.
		Robolectric.buildService(com.renbevel.library.service.LzCommonService.class, shadowOf(m).getNextStartedService()).create().startCommand(0, 1);
		assertTrue(settle(() -> "发现新版本 1.1".equals(ShadowToast.getTextOfLatestToast())));
		l.performItemClick(null, 3, 0);
		assertTrue(settle(() -> texts(d).contains("如有")));
		m.onSupportNavigateUp();
		assertTrue(settle(() -> !texts(d).contains("如有")) && !m.isFinishing());
		m.onSupportNavigateUp();
		assertTrue(m.isFinishing());
		Robolectric.buildActivity(More_setActivity.class).setup().recreate();
	}

	static void pull(View v) {
		long t = android.os.SystemClock.uptimeMillis();
		// Down at y 10, moves to 40, 50 and 600, then up (the negative marks it) at 600: a long
		// downward drag that triggers pull-to-refresh.
		for (int y : new int[] { 10, 40, 50, 600, -600 }) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 10 ? 0 : y < 0 ? 1 : 2, 50, Math.abs(y), 0));
		}
	}

	static String titles(ListView l) {
		String s = "";
		for (int i = 0; i < l.getCount(); i++) {
			s += l.getItemAtPosition(i) instanceof HotConsensus ? ((HotConsensus) l.getItemAtPosition(i)).getTitle() + "\n" : "";
		}
		return s;
	}

	@Test // server down: pull toasts, loads 10; tap; newer topics come on a pull, further ones at the end, each once
	public void hotTopics() throws Exception {
		Path data = StubServer.DATA, tmp = Files.createTempDirectory("data");
		for (File f : data.toFile().listFiles()) {
			if (f.isFile()) Files.copy(f.toPath(), tmp.resolve(f.getName()));
		}
		List<String> rows = Files.readAllLines(data.resolve("consensus.json"));
		rows = rows.subList(1, rows.size() - 1);
		String all = "";
		// A regex pulls each row's title, giving every title one per line in file order.
		for (String row : rows) all += row.replaceAll(".*\"title\":\"([^\"]*)\".*", "$1\n");
		// The served consensus.json keeps only rows 3 to 13 of the topic lines, with the first and
		// last lines (the brackets) dropped and the trailing comma closed with ']'.
		Files.write(tmp.resolve("consensus.json"), ("[" + String.join("", rows.subList(3, 14)).replaceAll(",$", "]")).getBytes("UTF-8"));
		StubServer.DATA = tmp;
		try {
			dead(true);
			WelcomeActivity w = go(WelcomeActivity.class, null);
			View b = w.findViewById(R.id.loading_barlist);
			// With the server down, the first load must end with the bar hidden (8 is View.GONE)
			// and an empty list.
			boolean done = settle(() -> b.getVisibility() == 8);
			dead(false);
			View r = w.findViewById(R.id.newschannel_list);
			ListView l = (ListView) r.findViewById(android.R.id.list);
			assertTrue(done && l.getAdapter().isEmpty());
			pull(r);
			assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
			assertTrue(settle(() -> l.getCount() == 12 && b.getVisibility() == 8));
			l.performItemClick(null, 1, 0);
			String t = ((HotConsensus) next(w).getParcelableExtra("favourite")).getTitle();
			assertTrue(texts(l).startsWith(t + "\n"));
			// Once the full file is served, a pull must add the newer topics (15 rows), and the
			// end of the list must load further ones (18); titles must then equal all, each once
			// and in order.
			Files.copy(data.resolve("consensus.json"), tmp.resolve("consensus.json"), StandardCopyOption.REPLACE_EXISTING);
			pull(r);
			assertTrue(settle(() -> l.getCount() == 15));
			l.setSelection(13);
			settle(() -> true);
			((AbsListView.OnScrollListener) r).onScrollStateChanged(l, 0);
			assertTrue(settle(() -> l.getCount() == 18));
			assertEquals(all, titles(l));
		} finally {
			StubServer.DATA = data;
		}
	}

	static ActionMenuItemView find(Activity a, String d) {
		ArrayList<View> l = new ArrayList<>();
		// Flag 2 is FIND_VIEWS_WITH_CONTENT_DESCRIPTION, which locates action items by their title
		// text.
		a.getWindow().getDecorView().findViewsWithText(l, d, 2);
		return (ActionMenuItemView) l.get(0);
	}

	boolean star(Activity p, int icon, int saved) {
		find(p, "收藏").performClick();
		settle(() -> true);
		return QingHaiFavouriteDbManager.getInstance(app).loadAll().size() == saved
				&& shadowOf(find(p, "收藏").getItemData().getIcon()).getCreatedFromResId() == icon;
	}

	static String url(Intent in) {
		return shadowOf(go(PageDetailActivity.class, in).webView).getLastLoadedUrl();
	}

	@Test // URL, offline copy or error page; star, unstar; share; JS
	public void pageDetail() throws Exception {
		HotConsensus h = new HotConsensus();
		h.setTitle("T");
		h.setContent("C");
		h.setImageUrl("I");
		h.setUrl("http://x/p.html");
		Intent in = new Intent().putExtra("favourite", h);
		PageDetailActivity p = go(PageDetailActivity.class, in);
		assertEquals(h.getUrl(), shadowOf(p.webView).getLastLoadedUrl());
		assertEquals(app.getResources().getColor(R.color.menuactivite), ((Button) p.getSupportActionBar().getCustomView()).getCurrentTextColor());
		// The first tap stores one favourite and shows top_collect; the second removes it and
		// shows top_collect_hover.
		assertTrue(star(p, R.drawable.top_collect, 1) && star(p, R.drawable.top_collect_hover, 0));
		find(p, "分享").performClick();
		Intent s = next(p).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("T\nC\nI", s.getStringExtra(Intent.EXTRA_TEXT));
		HotConsensus q = new HotConsensus();
		q.setUrl("http://x/q.html");
		p.onNewIntent(new Intent().putExtra("favourite", q));
		assertEquals(q.getUrl(), shadowOf(p.webView).getLastLoadedUrl());
		var js = (PageDetailActivity.ToImageListPage) shadowOf(p.webView).getJavascriptInterface("demo");
		js.clickOnAndroid();
		assertTrue(next(p).toString().contains("ImagePagerActivity"));
		p.setIntent(in);
		// onRefresh runs on a plain thread, as a WebView JavaScript call would. The URL is still
		// q's after join and changes only once settle runs the main looper.
		Thread t = new Thread(js::onRefresh);
		t.start();
		t.join();
		assertEquals(q.getUrl(), shadowOf(p.webView).getLastLoadedUrl());
		assertTrue(settle(() -> h.getUrl().equals(shadowOf(p.webView).getLastLoadedUrl())));
		// With no active network, the page falls back to the error asset, then to a pagecache file
		// named after the URL's last segment once that file exists.
		shadowOf(p.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("file:///android_asset/error.html", url(in));
		File f = new File(app.getFilesDir(), "pagecache/p.html");
		f.getParentFile().mkdirs();
		f.createNewFile();
		assertEquals("file:///" + f, url(in));
	}

	@Test // article cut at resources, CDATA opened, %BaseUrl% filled
	public void hotAnswer() {
		HotConsensus h = new HotConsensus();
		// The content wraps %BaseUrl% in CDATA before a Resource tag. The loaded HTML must show
		// the server URL inside the opened Article, with the content from Resource on cut off.
		h.setContent("<Article><![CDATA[%BaseUrl%]]><Resource>R");
		Activity d = go(HotAnswer_DetailActivity.class, new Intent().putExtra("detail", h));
		assertTrue(shadowOf((android.webkit.WebView) shadowOf(d).getContentView()).getLastLoadDataWithBaseURL().data
				.contains("><Article>" + server.url() + "  </body>"));
	}
}
