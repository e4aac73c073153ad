/*
 * Lets the user write a question, pick a category from a grid loaded from the server, and submit
 * both from a menu action. On resume it creates the tencent instance and restores its session.
 * When a() returns false, it opens MyAnswerListFragment in the shared container instead of using
 * this form. The draft survives between visits through PreferenceUtil: onPause writes the trimmed
 * text under lastQuestionKey, and onCreateView puts it back. CategoryClickListener fills
 * selectedCategory, and SubmitQuestionTask reads it together with the text field, then sets
 * questionSent when the post succeeds.
 */
package com.lz.activity.nanjing.tabpage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renbevel.library.auth.qq.QQAuthHelper;
import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.util.ClickUtil;
import com.renbevel.library.core.util.PreferenceUtil;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.adapter.AnswerCategoryAdapter;
import com.lz.activity.nanjing.callback.ResultListener;
import com.lz.activity.nanjing.db.bean.AnswerCategory;
import com.lz.activity.nanjing.protocol.CategoryProtocol;
import com.lz.activity.nanjing.view.GridViewWithScrollVIew;
import com.tencent.tauth.Tencent;

import java.util.List;

/**
 * 我要提问
 */
public class AskQuestionFragment extends BaseFragment implements TaskCallback {

	/**
	 * Set by CategoryClickListener when a grid cell is tapped and null until then; submitQuestion
	 * refuses to send while it is null.
	 */
	AnswerCategory selectedCategory = null;
	EditText questionInput;
	TextView categoryLabel;

	private FragmentManager fragmentManager = null;

	private GridViewWithScrollVIew categoryGrid;

	/**
	 * Set once a submit succeeds. onPause then blanks the saved draft instead of saving the field.
	 */
	boolean questionSent = false;

	/**
	 * Preference key, inside the "cache_manager" store, under which the unsent draft is kept.
	 */
	private String lastQuestionKey = "lastQuestion";

	/**
	 * Stays null when the host activity is not a ResultListener, because onAttach only logs the
	 * failed cast.
	 */
	private ResultListener callback = null;

	private MyAnswerListFragment answerListFragment;

	private Tencent tencent;

	/**
	 * Takes the manager used to push MyAnswerListFragment; onCreate later replaces it with
	 * getFragmentManager().
	 */
	public AskQuestionFragment(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/** Used when the framework recreates the fragment; onCreate sets fragmentManager. */
	public AskQuestionFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			callback = (ResultListener) activity;
		} catch (Exception e) {
			e.printStackTrace( );
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getFragmentManager();
		// No submit item is offered until onResume takes the branch where a() is true and switches
		// the menu on.
		setHasOptionsMenu( false);
	}

	/**
	 * Checks input before sending. Text that trims to nothing, for example "   ", only swaps the
	 * hint and sends nothing. A missing category shows a toast instead. The request then runs
	 * through TaskRunner with SubmitQuestionTask as its callback.
	 */
	private void submitQuestion() {
		final String content = questionInput.getText().toString().trim();
		if (content.length() == 0) {
			questionInput.setHint("问题不能为空");
			return;
		}
		if (null == selectedCategory) {
			ToastUtil.show(activityContext, "选择问题类型！！");
			return;
		}

		new TaskRunner(new SubmitQuestionTask(this, content));
	}

	@Override
	public void onPause() {
		super.onPause();
		// The stored draft is overwritten only by non-empty text, so clearing the field by hand
		// leaves the previous draft stored. After a successful send, the stored draft is blanked
		// instead.
		if (!questionSent) {
			final String questionText = questionInput.getText().toString()
					.trim();
			if (questionText.length() != 0) {
				PreferenceUtil.putString ("cache_manager",
						activityContext, lastQuestionKey, questionText);
			}
		} else {
			PreferenceUtil.putString("cache_manager", activityContext,
					lastQuestionKey, "");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// A new instance is created on every resume, and its session is restored from what
		// QQAuthHelper saved before the branch below reads a().
		tencent = Tencent.createInstance(getString(R.string.qqapp_id),
				activityContext.getApplicationContext());

		QQAuthHelper.restoreSession(tencent, activityContext);

		if (!tencent.a()) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// Reuses a fragment already registered under this tag, so repeated resumes show it
			// again rather than adding a second copy.
			answerListFragment = (MyAnswerListFragment) fragmentManager
					.findFragmentByTag("myAnswerListFragment");
			if (answerListFragment == null) {
				answerListFragment = new MyAnswerListFragment(fragmentManager);
				ft.add(R.id.more_fragment_layout, answerListFragment,
						"myAnswerListFragment");
			} else {
				ft.show(answerListFragment);
			}
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			// The back stack entry lets Back remove the answer list again; BackStackCallback pops
			// it after a completed login.
			ft.addToBackStack(null);

			ft.commit();
		} else {
			callback.onTitleUpdated("我要提问");
			setHasOptionsMenu(true);

			// Loads the category list; doInBackground and onPostExecute below act as this runner's
			// callbacks.
			new TaskRunner(this);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Item id 1 is the id that onOptionsItemSelected matches to trigger submitQuestion.
		MenuItem submitItem = menu.add(Menu.NONE, 1, 1, "提交");
		submitItem.setIcon(android.R.drawable.ic_menu_send);
		MenuItemCompat.setShowAsAction(submitItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId () == 1) {
			if (!ClickUtil.isFastClick()) {
				submitQuestion();
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public Object doInBackground() {
		String url = ServerConfig.getInstance().getServerUrl()
				+ "/client/category/queryCategoryAction.action";
		// The result is whatever CategoryProtocol produces; onPostExecute treats it as a List and
		// skips it when null.
		return RequestManager.getInstance().request(activityContext, url,
				CategoryProtocol.getInstance(), null);
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		List list = (List) task.getResult();
		// A null result leaves the grid as it was, with no adapter set.
		if (null != list && categoryGrid != null) {
			categoryGrid
					.setAdapter(new AnswerCategoryAdapter(list, activityContext));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Reuses the view inflated on an earlier call. It must first be detached from its old
		// parent, because a view can have only one parent. This early return also skips the draft
		// restore below, so the field keeps its current text.
		if (this.contentView != null) {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}

			return contentView;
		}

		this.contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.answer_sendquestion, container, false);
		categoryGrid = (GridViewWithScrollVIew) this.contentView
				.findViewById(R.id.popup_grid);
		categoryLabel = (TextView) this.contentView
				.findViewById(R.id.chooselable);

		categoryGrid.setOnItemClickListener(new CategoryClickListener(this));

		questionInput = (EditText) this.contentView
				.findViewById(R.id.answer_send_content);

		// Restores the draft that onPause saved under the same store and key.
		String cachedQuestion = PreferenceUtil.getString( "cache_manager",
				activityContext, lastQuestionKey);

		questionInput.setText(cachedQuestion);

		return contentView;
	}
}
