/*
 * Exercises the question-and-answer screens: the answer list on tab 4 of WelcomeActivity, the QQ
 * sign-in and the ask-a-question form. The list test pages, filters by a category from the popup
 * grid, pulls to refresh, and opens the detail and menu targets, reading row counts through
 * AnswerDataLoader.adapterOf. The sign-in tests tap the QQ button, which signs in at once, after
 * which the send-question activity switches from the login title to the ask form. The ask test
 * also checks that a draft survives a destroyed activity and that the chosen category is sent with
 * the post.
 */
package com.lz.activity.nanjing.tabpage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lz.activity.nanjing.AppTestBase;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.activity.*;
import com.lz.activity.nanjing.db.bean.AnswerQuestion;
import com.renbevel.library.auth.qq.QQAuthHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AnswerTest extends AppTestBase {
	static final String ASK = "/client/question/saveClientQuestionAction.action";

	static String title(AppCompatActivity a) {
		// The title is the text of the Button set as the action bar's custom view.
		return ((Button) a.getSupportActionBar().getCustomView()).getText().toString();
	}

	static int rows(AnswerFragment f) {
		return AnswerDataLoader.adapterOf(f).getCount();
	}

	static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static AskQuestionFragment ask(Activity a) {
		return (AskQuestionFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("Answer_SendQuestionFragment");
	}

	static void submit(Activity a) {
		// Advances the main looper clock by one second so pending delayed main-thread work runs
		// before menu item 1 is clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		shadowOf(a).clickMenuItem(1);
	}

	@Test
	public void questions() {
		WelcomeActivity main = Robolectric.setupActivity(WelcomeActivity.class);
		main.showTab(4);
		settle(() -> main.getSupportFragmentManager().findFragmentByTag("scienceAnswerFragment") != null);
		AnswerFragment f = (AnswerFragment) main.getSupportFragmentManager().findFragmentByTag("scienceAnswerFragment");
		assertTrue(settle(() -> texts(f.listView).contains("医保卡丢了怎么补办？")));
		// the server lists posted questions first; with no answer they are not shown
		assertEquals(20 - server.posted(ASK).size(), rows(f));
		assertEquals(View.GONE, f.loadingBar.getVisibility());
		// A scroll showing 20 of 20 rows, followed by scroll state 0 (idle), reaches the end and
		// loads the next page, giving 22 rows.
		f.pullToRefreshList.onScroll(f.listView, 0, 20, 20);
		f.pullToRefreshList.onScrollStateChanged(f.listView, 0);
		assertTrue(settle(() -> rows(f) == 22));
		f.tagButton.performClick();
		assertTrue(settle(() -> f.popupGrid != null && f.popupGrid.getCount() == 9));
		// Picking grid position 2 filters to that category: the list drops to its 3 rows, the
		// button shows the category's name and the popup closes.
		f.popupGrid.performItemClick(null, 2, 2);
		assertTrue(settle(() -> rows(f) == 3));
		assertEquals("户籍办理", f.tagButton.getText());
		assertFalse(f.popupWindow.isShowing());
		for (int y : new int[] { 100, 120, 130, 600 }) {
			// Action 0 presses at y 100 and action 2 moves down to 600; with the release below,
			// this drags the list far enough to start a refresh.
			f.pullToRefreshList.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 100 ? 0 : 2, 50, y, 0));
		}
		f.pullToRefreshList.dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, 50, 600, 0));
		// canLoad stays false while the refresh runs and turns true again when it ends, with the
		// category filter still giving 3 rows.
		assertFalse(f.canLoad);
		assertTrue(settle(() -> f.canLoad && !f.pullToRefreshList.isRefreshing()));
		assertEquals(3, rows(f));
		int h = f.listView.getHeaderViewsCount();
		// Position h is the first row after the header views.
		f.listView.performItemClick(null, h, h);
		Intent i = started(main);
		assertEquals(Answer_DetailActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("户口迁入需要哪些材料？", ((AnswerQuestion) i.getParcelableExtra("detail")).getTitle());
		// Menu item 1 opens the login screen and item 2 the send-question screen.
		shadowOf(main).clickMenuItem(1);
		assertEquals(Answer_LoginActivity.class.getName(), started(main).getComponent().getClassName());
		shadowOf(main).clickMenuItem(2);
		assertEquals(Answer_SendQuestionActivity.class.getName(), started(main).getComponent().getClassName());
	}

	@Test
	public void signIn() {
		Answer_LoginActivity a = Robolectric.setupActivity(Answer_LoginActivity.class);
		settle(() -> a.findViewById(R.id.answer_login_qq) != null);
		assertEquals(a.getString(R.string.login), title(a));
		a.findViewById(R.id.answer_login_qq).performClick();
		assertNotNull(QQAuthHelper.getAccount(a));
		Answer_SendQuestionActivity s = Robolectric.setupActivity(Answer_SendQuestionActivity.class);
		// Once signed in, a fresh send-question activity shows the ask title directly and has no
		// myAnswerListFragment.
		assertTrue(settle(() -> "我要提问".equals(title(s))));
		assertNull(s.getSupportFragmentManager().findFragmentByTag("myAnswerListFragment"));
	}

	@Test
	public void askQuestion() {
		// The activity is recreated before sign-in, so the switch to the ask form must also work
		// on a restored instance.
		ActivityController<Answer_SendQuestionActivity> c = Robolectric.buildActivity(Answer_SendQuestionActivity.class).setup().recreate();
		Answer_SendQuestionActivity a = c.get();
		settle(() -> a.findViewById(R.id.answer_login_qq) != null);
		assertEquals(a.getString(R.string.login), title(a));
		a.findViewById(R.id.answer_login_qq).performClick();
		assertTrue(settle(() -> "我要提问".equals(title(a)) && ask(a).questionInput.isShown()));
		assertNull(a.getSupportFragmentManager().findFragmentByTag("myAnswerListFragment"));
		submit(a);
		// An empty question is rejected by putting the message in the input's hint.
		assertEquals("问题不能为空", ask(a).questionInput.getHint());
		ask(a).questionInput.setText("小区停车位怎么申请？");
		submit(a);
		// A question without a category is rejected with a toast.
		assertEquals("选择问题类型！！", ShadowToast.getTextOfLatestToast());
		c.pause().stop().destroy();
		Answer_SendQuestionActivity b = Robolectric.setupActivity(Answer_SendQuestionActivity.class);
		AskQuestionFragment f = ask(b);
		// The typed question survives the first activity being destroyed and reappears in a new
		// one.
		assertEquals("小区停车位怎么申请？", f.questionInput.getText().toString());
		GridView g = (GridView) b.findViewById(R.id.popup_grid);
		// The grid is expected to show 8 category cells.
		assertTrue(settle(() -> g.getChildCount() == 8));
		g.performItemClick(null, 2, 2);
		assertEquals(b.getString(R.string.answer_laber) + "住房公积金", f.categoryLabel.getText().toString());
		// The picked cell's text turns white, and the label shows the answer_laber prefix followed
		// by the category name.
		assertEquals(Color.WHITE, ((TextView) g.getChildAt(2)).getCurrentTextColor());
		int n = server.posted(ASK).size();
		submit(b);
		assertTrue(settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals("提问成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Grid position 2 is sent as categoryId=3; after success the input is cleared.
		assertTrue(server.posted(ASK).get(n).contains("categoryId=3"));
		assertEquals("", f.questionInput.getText().toString());
	}
}
