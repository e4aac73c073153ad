/*
 * Checks the answer detail screen. show opens it with a one-answer question and returns the
 * visible texts followed by the HTML last given to the title WebView. It also checks that the
 * action bar button uses the active menu colour.
 */
package com.lz.activity.nanjing.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lz.activity.nanjing.AppTestBase;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AnswerDetailTest extends AppTestBase {

	static String show(String answer) {
		AnswerQuestion q = new AnswerQuestion(1L, "9", "1", "1", "标题", "内容", "09-01", null);
		// The answer text comes from the parameter, so detail can compare a filled answer against
		// an empty one.
		q.setAnswers(asList(new AnswerBean(1L, "9", 2, answer, "09-02", "")));
		Answer_DetailActivity a = Robolectric.buildActivity(Answer_DetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), Answer_DetailActivity.class).putExtra("detail", q)).setup().get();
		settle(() -> a.findViewById(R.id.answer_webview_title) != null);
		assertEquals(a.getResources().getColor(R.color.menuactivite), ((android.widget.Button) a.getSupportActionBar().getCustomView()).getCurrentTextColor());
		return texts(a.getWindow().getDecorView()) + shadowOf((WebView) a.findViewById(R.id.answer_webview_title)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void detail() {
		String t = show("回答");
		assertTrue(t, t.contains("标题\n09-01\n") && t.contains("回答\n09-02") && t.contains("<p>内容</p>"));
		// An empty answer must leave its date 09-02 out of the visible texts.
		assertFalse(show("").contains("09-02"));
	}
}
