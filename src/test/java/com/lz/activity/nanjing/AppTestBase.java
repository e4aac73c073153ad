package com.lz.activity.nanjing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.activity.nanjing.activity.WelcomeActivity;
import com.lz.stubserver.StubServer;
import com.renbevel.library.core.util.MemoryCache;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against the stub server (one per sandbox) and drops the app's static singletons
 * afterwards, since Robolectric gives every test a fresh application and database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static StubServer server;

	@Before
	public void startServer() throws Exception {
		// Each Robolectric sandbox (one per configuration) has its own copy of this class.
		if (server == null) {
			server = StubServer.start(0);
			server.listenAlso(80); // the library site's host (stubs/server/hosts)
		}
		System.setProperty("nanjing.server", server.url());
	}

	@After
	public void dropSingletons() throws Exception {
		for (String m : new String[] { "AnswerBean", "AnswerCategory", "AnswerQuestion", "CommunityNotice",
				"CommunityServiceCms", "CommunityareaTree", "HotConsensus", "QingChannelNews",
				"QingHaiBeautyImages", "QingHaiFavourite" }) {
			clearStatics(Class.forName("com.lz.activity.nanjing.db." + m + "DbManager"));
		}
		clearStatics(ApplicationQinghai.class);
		clearStatics(MemoryCache.class);
		Field tab = WelcomeActivity.class.getDeclaredField("currentPosition");
		tab.setAccessible(true);
		tab.setInt(null, -1);
	}

	static void clearStatics(Class<?> c) throws Exception {
		for (Field f : c.getDeclaredFields()) {
			int m = f.getModifiers();
			if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()) {
				f.setAccessible(true);
				f.set(null, null);
			}
		}
	}

	/** Lets background tasks and the main looper run until done holds (or 10 s pass). */
	public static boolean settle(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return false;
	}

	/** The texts of the visible TextViews under v, one per line. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
