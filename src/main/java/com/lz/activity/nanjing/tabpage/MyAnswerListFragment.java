/*
 * Login page of the answer section, showing a QQ login button that clicks through to
 * QqLoginClickListener. On each onCreateView it reports the login title to the host activity
 * through ResultListener. It also builds qqShareApi and qqAuth from the app id in
 * R.string.qqapp_id, and passes qqAuth to QQAuthHelper.init. Because qqShareApi is static, every
 * instance shares the value from the most recent view creation.
 */
package com.lz.activity.nanjing.tabpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renbevel.library.auth.qq.QQAuthHelper;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.callback.ResultListener;

public class MyAnswerListFragment extends BaseFragment{
	public static int pageIndex = 0;
	Context context;
	com.tencent.tauth.c qqAuth;
	public static com.tencent.connect.b.r qqShareApi;
	private ImageView qqLoginButton;
	private MyAnswerListFragment answerListFragment2 = null;
	private ResultListener callback = null;
	/**
	 * Built with the fragment, before onCreate runs; UserInfoHandler is given this fragment.
	 */
	Handler handler= new UserInfoHandler(this);
	FragmentManager fragmentManager=null;
	/**
	 * Keeps the given manager, though onCreate overwrites it with getFragmentManager().
	 */
	public MyAnswerListFragment(FragmentManager fragmentManager) {
		super();
		this.fragmentManager = fragmentManager;
	}
	/** Used when the framework recreates the fragment; onCreate sets fragmentManager. */
	public MyAnswerListFragment() {
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement ResultListener. Otherwise callback stays null and
			// the onTitleUpdated call in onCreateView fails.
			callback = (ResultListener) activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getFragmentManager();
		setHasOptionsMenu(true);
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		// Inflated with no parent, so layout params on the root of answer_loginlist are not
		// applied.
		contentView = LayoutInflater.from(context)
				.inflate(R.layout.answer_loginlist, null);
		
		callback.onTitleUpdated(context.getResources().getString(R.string.login));
		qqLoginButton = (ImageView) contentView.findViewById(R.id.answer_login_qq);
		qqLoginButton.setOnClickListener(new QqLoginClickListener(this));
		
		// Both are rebuilt on every onCreateView from the application context, replacing the
		// static qqShareApi each time.
		qqShareApi = com.tencent.connect.b.r.a(getString(R.string.qqapp_id), context.
				getApplicationContext());
		qqAuth = com.tencent.tauth.c.a(getString(R.string.qqapp_id), context.
				getApplicationContext());
		QQAuthHelper.init(qqAuth,context.getApplicationContext());
		
		return contentView;
	}
}
