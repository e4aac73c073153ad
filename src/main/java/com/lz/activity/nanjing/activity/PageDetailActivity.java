/*
 * Shows one favouritable item's page in a WebView and lets the user favourite and share it.
 * loadFromIntent turns the intent's "favourite" extra into a QingHaiFavourite and checks the
 * database for a stored copy to set isFavourite. It then loads the page URL online, or a cached
 * local file offline. The options menu reads favourite and isFavourite to build the favourite and
 * share items. A favourite toggle saves or deletes the row and invalidates the menu so
 * onPrepareOptionsMenu rebuilds it. On API 17 and later, page script can open the image pager or
 * reload the page through the bridge object named "demo".
 */
package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renbevel.library.core.storage.StoragePaths;
import com.renbevel.library.core.util.FileUtil;
import com.renbevel.library.core.util.NetworkUtil;
import com.renbevel.library.core.util.SystemInfo;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.callback.Favouritable;
import com.lz.activity.nanjing.db.QingHaiFavouriteDbManager;
import com.lz.activity.nanjing.db.bean.ContentType;
import com.lz.activity.nanjing.db.bean.QingHaiFavourite;
import com.lz.activity.nanjing.view.ShareActionProvider;

import java.io.File;
import java.util.Date;

public class PageDetailActivity extends BackActionBarActivity {
	
	
	WebView webView;
	View loadingView;
	
	String pageUrl = null;
	private String pageName = null;
	
	/**
	 * Built from the intent's "favourite" extra; it stays null when the activity starts without
	 * that extra.
	 */
	QingHaiFavourite favourite = null;
	/**
	 * The stored database row matching favourite, or null; its id is what a later delete uses.
	 */
	QingHaiFavourite savedFavourite = null;
	
	boolean isFavourite = false;
	
	
	/**
	 * Script bridge; as an inner class it writes the outer activity's fields directly while
	 * reaching the context through activity.
	 */
	class ToImageListPage {
		
		final PageDetailActivity activity ;
		ToImageListPage(PageDetailActivity activity){
			this.activity = activity;
		}
		
		@JavascriptInterface
        public void clickOnAndroid() {
			
			// Without a favourite the click is ignored; otherwise the image pager opens for the
			// favourite's item id.
			if(favourite!=null){
				
				Intent itemintent = new Intent(activity.context,ImagePagerActivity.class);
				itemintent.putExtra("itemId", favourite.getItemId());
				activity.context.startActivity(itemintent);
			}
			
        }
		
		
		/** Called on the bridge thread; the reload runs on the UI thread, where the WebView lives. */
		@JavascriptInterface
        public void onRefresh() {
			// Reloads from the activity's current intent as loadFromIntent does, but leaves the
			// title unchanged and runs nothing if the intent has no favourite.
			activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			Parcelable favouriteExtra = getIntent().getParcelableExtra("favourite");
			if(favouriteExtra!= null){
				favourite = ((Favouritable)favouriteExtra).toFavourite();
				
				savedFavourite = findSavedFavourite(favourite);
				if(savedFavourite != null){
					isFavourite = true;
				}
				
				pageUrl = favourite.getUrl();
				
				if(NetworkUtil.isNetworkAvailable(activity.context)){
					webView.loadUrl(pageUrl);
				}else{
					File htmlFile = new File(activity.context.getFilesDir()+StoragePaths.PAGE_CACHE_DIR+FileUtil.getFileName(pageUrl));
					if(htmlFile.exists()){
						webView.loadUrl("file:///"+htmlFile.getPath());
					}else{
						webView.loadUrl("file:///android_asset/error.html");
					}
				}
				
			}
			}
			});
        }
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.page_detail_contentshow);
		loadingView = findViewById(R.id.loading_barinclude);
		webView = (WebView) this.findViewById(R.id.wv1);
		// Before Honeycomb the cache is also cleared; the LOAD_DEFAULT set here is replaced by the
		// LOAD_NO_CACHE mode set further down, which applies on every version.
		if(SystemInfo.SDK_VERSION < Build.VERSION_CODES.HONEYCOMB){
			webView.clearCache(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.requestFocus();
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		
		// below API 17 the page's script could reach any public method through reflection
		if (SystemInfo.SDK_VERSION >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(new ToImageListPage(this), "demo");
		}
		
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// The page load starts here, before the chrome, download and view clients below are
		// attached.
		loadFromIntent(getIntent());
		
		
		webView.setWebChromeClient(new PageChromeClient(this));
		
		
		webView.setDownloadListener(new PageDownloadListener(this));   
            
		webView.setWebViewClient(new PageWebViewClient(this));

       
	}
	
	private QingHaiFavourite findSavedFavourite (QingHaiFavourite favourite){
		
		return QingHaiFavouriteDbManager
		.getInstance(context).findByConcreteId(favourite);
	}
	
	
	/**
	 * Sets the title from the "name" extra first, so it updates even when there is no favourite;
	 * without a favourite it returns early and keeps the previous favourite, flags and page.
	 */
	void loadFromIntent(Intent intent){
		pageName = intent.getStringExtra("name");
		setActionBarTitle(pageName);
		ContentType type = (ContentType)intent.getSerializableExtra("type");
		
		Parcelable favouriteExtra = intent.getParcelableExtra("favourite");
		
		if(favouriteExtra== null){
			return;
		}
		
		favourite = ((Favouritable)favouriteExtra).toFavourite();
		
		savedFavourite = findSavedFavourite(favourite);
		if(savedFavourite != null){
			isFavourite = true;
		}
		
		pageUrl = favourite.getUrl();
		
		// online the page is loaded directly, offline from the local copy if there is one
		if(NetworkUtil.isNetworkAvailable(context)){
			webView.loadUrl(pageUrl);
		}else{
			// The offline copy is looked up as files dir plus PAGE_CACHE_DIR plus the URL's file
			// name; when it is missing a bundled error page is shown.
			File htmlFile = new File(context.getFilesDir()+StoragePaths.PAGE_CACHE_DIR+FileUtil.getFileName(pageUrl));
			if(htmlFile.exists()){
				webView.loadUrl("file:///"+htmlFile.getPath());
			}else{
				webView.loadUrl("file:///android_asset/error.html");
			}
		}

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Favourite has id 1 and order 2, share has id 2 and order 1, so share is placed first;
		// onOptionsItemSelected switches on these ids.
		MenuItem follow = menu.add(Menu.NONE, 1, 2,R.string.favourite_);
		
		MenuItem shareItem = menu.add(Menu.NONE, 2, 1, R.string.share);
		
		// Up to API 13 the provider goes through the support MenuItemImpl; later versions use
		// MenuItemCompat.
		if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2){
			ShareActionProvider provider = new ShareActionProvider(context, favourite.getTitle(),
					favourite.getContent(),favourite.getImageUrl());
			((MenuItemImpl)shareItem).setSupportActionProvider(provider);
		}else{
			ShareActionProvider shareprovider = new ShareActionProvider(
					context, favourite.getTitle(), favourite.getContent(), favourite.getImageUrl());
			MenuItemCompat.setActionProvider(shareItem, shareprovider);
		}
		shareItem.setIcon(android.R.drawable.ic_menu_share);
		if(isFavourite){
			follow.setIcon(R.drawable.top_collect);
		}else{
			follow.setIcon(R.drawable.top_collect_hover);
		}
		shareItem.getSubMenu();

		
		MenuItemCompat.setShowAsAction(shareItem,
        		MenuItem.SHOW_AS_ACTION_IF_ROOM);
        
        MenuItemCompat.setShowAsAction(follow,
        		MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		return true;
	}

	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == 1){
			
			
			// Unfavouriting looks the row up again and deletes it by id; the flag and icon are
			// cleared only when a row is found.
			if(favourite != null && isFavourite){
				
				savedFavourite = findSavedFavourite(favourite);
				if(savedFavourite != null){
					QingHaiFavouriteDbManager.getInstance(
							context).deleteById(savedFavourite.getId());
					isFavourite = false;
					item.setIcon(R.drawable.top_collect_hover);
				}
			}else if(favourite!=null){
				// Favouriting stamps the current date, saves the row, and re-reads it so
				// savedFavourite carries the id needed for a later delete.
				favourite.setFavouriteDate(new Date());
				item.setIcon(R.drawable.top_collect);
				isFavourite = true;
				QingHaiFavouriteDbManager.getInstance(
						context).save(favourite);
				
				savedFavourite = findSavedFavourite(favourite);
			}
			
			// API 10 and lower use the support call; either way onPrepareOptionsMenu then rebuilds
			// the items with the new icon.
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1){
				supportInvalidateOptionsMenu();
			}else{
				invalidateOptionsMenu();
			}
			
		}else if(item.getItemId() == 2){
			
		}
		
		return super.onOptionsItemSelected(item);
	}


	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		super.onPrepareOptionsMenu(menu);
		
		// Both items are rebuilt from scratch on every prepare, so the favourite icon matches
		// isFavourite each time.
		menu.clear();
		
		MenuItem follow = menu.add(Menu.NONE, 1, 2,R.string.favourite_);
		
		if(isFavourite){
			follow.setIcon(R.drawable.top_collect);
		}else{
			follow.setIcon(R.drawable.top_collect_hover);
		}

		MenuItemCompat.setShowAsAction(follow,
        		MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		MenuItem shareItem = menu.add(Menu.NONE, 2, 1, R.string.share);
		
		if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB_MR2){
			ShareActionProvider provider = new ShareActionProvider(context, favourite.getTitle(),
					favourite.getContent(),favourite.getImageUrl());
			((MenuItemImpl)shareItem).setSupportActionProvider(provider);
		}else{
			ShareActionProvider shareprovider = new ShareActionProvider(
					context, favourite.getTitle(), favourite.getContent(), favourite.getImageUrl());
			MenuItemCompat.setActionProvider(shareItem, shareprovider);
		}
		shareItem.setIcon(android.R.drawable.ic_menu_share);
		shareItem.getSubMenu();

		
		MenuItemCompat.setShowAsAction(shareItem,
        		MenuItem.SHOW_AS_ACTION_IF_ROOM);
        
       
		
		return true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that later getIntent calls, such as the bridge's onRefresh, see the new item.
		setIntent(intent);
		loadFromIntent(this.getIntent());
	}
	
	

}
