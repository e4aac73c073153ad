/*
 * Handles taps on the four MoreListFragment rows by position. Row 0 opens FavouriteFragment, row 1
 * asks to clear the cache, row 2 starts LzCommonService with the version-check request code, and
 * row 3 opens AboutUsFragment. Fragment rows are added to more_fragment_layout on the back stack
 * and reuse the instance cached on the fragment.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.DialogUtil;
import com.renbevel.library.service.LzCommonService;
import com.lz.activity.nanjing.R;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final MoreListFragment fragment;

	MenuItemClickListener(MoreListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// A transaction is begun for every tap, but it is committed only for rows 0 and 3.
		FragmentTransaction ft = fragment.fragmentManager.beginTransaction();

		switch (position) {
		case 0:
			if (fragment.favouriteFragment == null) {
				fragment.favouriteFragment = new FavouriteFragment();
			}
			// Added on top rather than replacing, so the list stays underneath and Back removes
			// the favourites view.
			ft.add(R.id.more_fragment_layout, fragment.favouriteFragment);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.addToBackStack(null);

			ft.commit();
			break;
		case 1:
			Handler handler = new ClearCacheHandler  (this);
			// Button labels and listeners are paired by index: ok with ConfirmClearListener, and
			// cancel with CancelClickListener.
			DialogUtil.showChoiceDialog(fragment.context, fragment.getResources().getString(R.string.tip),
					fragment.getResources().getString(R.string.choose_clear_cache),
					new int[] { R.string.ok, R.string.cancel },

					new DialogInterface.OnClickListener[] { new ConfirmClearListener(this,
							handler), new CancelClickListener(this) });
			break;

		case 2:

			final Intent intent = new Intent(fragment.context,
					LzCommonService.class);

			intent.putExtra("reqCode", LzCommonService.REQ_CHECK_VERSION);

			fragment.context.startService(intent);
			break;

		case 3:
			if (fragment.aboutFragment == null) {
				fragment.aboutFragment = new AboutUsFragment();
			}
			ft.add(R.id.more_fragment_layout, fragment.aboutFragment);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.addToBackStack(null);

			ft.commit();
			break;

		default:
			break;
		}
	}
}
