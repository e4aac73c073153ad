/*
 * Base for screens whose support action bar has a back arrow and a centred title button.
 * setActionBarTitle and setCustomActionBar each inflate a fresh Button as the custom view, so
 * either call replaces the previous title view. setActionBarTitleColor calls setActionBarTitle and
 * then colours the new button. Up navigation finishes the activity unless a subclass returns true
 * from shouldSkipFinish.
 */
package com.lz.activity.nanjing.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;

import com.lz.activity.nanjing.ParentActivity;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.view.TextDrawableFactory;

public abstract class BackActionBarActivity extends ParentActivity {

	public void setActionBarTitleColor(String title, int color) {
		this.setActionBarTitle(title);
		// The cast holds because setActionBarTitle has just installed a Button as the custom view.
		Button btn = (Button) this.getSupportActionBar().getCustomView();
		btn.setTextColor(color);
	}

	/** shall be overrode by sub-class, default is false */
	public boolean shouldSkipFinish() {
		return false;
	}

	/**
	 * Same as setActionBarTitle, but the caller supplies the background drawable and the logo
	 * comes from TextDrawableFactory in colour logoColor. The drawable is passed on unchecked, even when
	 * it is null.
	 */
	public void setCustomActionBar(String title, int logoColor, Drawable drawable) {
		final ActionBar ab = this.getSupportActionBar();
		LayoutInflater inflater = getLayoutInflater();
		final Button customView = (Button) inflater.inflate(
				R.layout.action_bar_display_options_custom, null);

		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT);
		ab.setBackgroundDrawable(drawable);
		customView.setTextColor(getResources().getColor(R.color.menuactivite));
		layoutParams.gravity = Gravity.CENTER;
		ab.setDisplayUseLogoEnabled(false);
		ab.setHomeAsUpIndicator(context.getResources().getDrawable(R.drawable.back));
		// The logo is drawn by TextDrawableFactory with empty text in logoColor.
		ab.setLogo(TextDrawableFactory.create(context, "", logoColor));
		ab.setDisplayHomeAsUpEnabled(true);
		if (title != null) {
			customView.setText(title);
		}
		// setDisplayOptions replaces every display flag at once, so the flags end up exactly as
		// listed here (home-as-up, home, logo and custom view on), whatever the earlier setter
		// calls set.
		ab.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP
				| ActionBar.DISPLAY_SHOW_HOME
				| ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(customView, layoutParams);
	}

	public void setActionBarTitle(String title) {
		final ActionBar ab = this.getSupportActionBar();
		LayoutInflater inflater = getLayoutInflater();
		final Button customView = (Button) inflater.inflate(
				R.layout.action_bar_display_options_custom, null);

		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT);
		ab.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.secondbarbg));
		customView.setTextColor(getResources().getColor(R.color.menuactivite));
		layoutParams.gravity = Gravity.CENTER;
		ab.setDisplayUseLogoEnabled(false);
		ab.setLogo(R.drawable.secondbarbg);
		ab.setHomeAsUpIndicator(context.getResources().getDrawable(
				R.drawable.back));
		ab.setDisplayHomeAsUpEnabled(true);
		// With a null title the button keeps the text from its layout.
		if (title != null) {
			customView.setText(title);
		}
		// As in setCustomActionBar, this call replaces every display flag, overriding the earlier
		// setDisplayUseLogoEnabled(false).
		ab.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP
				| ActionBar.DISPLAY_SHOW_HOME
				| ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(customView, layoutParams);
	}

	@Override
	public boolean onSupportNavigateUp() {
		if (!shouldSkipFinish()) {
			finish();
		}
		// Returns true, so the up event counts as handled even when finish is skipped.
		return true;
	}
}
