/*
 * Walks the app's launch the way a user would, in Robolectric. It waits for the protocol screen,
 * accepts it, and starts the main activity from the intent the launcher fired. It then shows each
 * tab in turn. It asserts nothing: it prints each screen's visible texts and draws its view tree
 * to a PNG.
 */
package com.lz.activity.nanjing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lz.activity.nanjing.activity.LoadingActivity;
import com.lz.activity.nanjing.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app in Robolectric against the stub server, as a user would open it:
 * launcher, protocol page, then each of the seven tabs. Prints what each screen shows and writes
 * target/screens/*.png. Run with: mvn test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		ActivityController<LoadingActivity> launch = Robolectric.buildActivity(LoadingActivity.class).setup();
		LoadingActivity loading = launch.get();
		// The accept button appears only after the launcher's background work; settle idles the
		// main looper until it exists.
		settle(() -> loading.findViewById(R.id.receiver) != null);
		show("0-protocol", loading.getWindow().getDecorView());
		loading.findViewById(R.id.receiver).performClick();
		WelcomeActivity main = Robolectric.buildActivity(WelcomeActivity.class,
				Shadows.shadowOf(loading).getNextStartedActivity()).setup().get();
		for (int tab = 0; tab < 7; tab++) {
			main.showTab(tab);
			// Each tab gets 1.5 s of wall time with the looper idling, so its background loads can
			// finish before the capture.
			long shown = System.currentTimeMillis() + 1500;
			settle(() -> System.currentTimeMillis() > shown);
			show((tab + 1) + "-tab" + tab, main.getWindow().getDecorView());
		}
	}

	static void show(String name, View root) throws Exception {
		System.out.println("== " + name + "\n" + texts(root));
		// Measuring and laying out at a fixed 480x800 gives the tree a size matching the bitmap,
		// whatever the sandbox's display is.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
