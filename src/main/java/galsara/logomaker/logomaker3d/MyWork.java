/*
 * Landscape, fullscreen screen that pages through the image files in the "Logo Design" folder of
 * external storage and lets the user share or delete the one showing. The adapter counts the
 * folder once when it is built, and each page, like onClick, picks its file by position from a
 * fresh listing, so a delete is followed by a new adapter. An interstitial ad is requested on
 * creation and again after each delete.
 */
package galsara.logomaker.logomaker3d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MyWork extends Activity implements View.OnClickListener {
	ViewPager pager;
	InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.my_work_activity);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		pager = (ViewPager)findViewById(R.id.mywork_holder);
		pager.setAdapter(new MyPagerAdapter());
		initListener();
		loadAd();
	}
	private void loadAd(){
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(Constants.insertial);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		// The listener shows the ad as soon as it loads, so each call to loadAd ends in a
		// full-screen ad once one arrives.
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
	}
	private void initListener(){
		findViewById(R.id.share_logo).setOnClickListener(this);
		findViewById(R.id.delete_logo).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The file is picked by the pager's current position. This relies on listFiles() returning
		// the same order the adapter used when it built that page. With no page there is no file.
		if (pager.getAdapter().getCount() == 0) return;
		@SuppressWarnings("deprecation")
		final File imgFile = new File(Environment
				.getExternalStorageDirectory().toString()
				+ File.separator
				+ "Logo Design").listFiles()[pager.getCurrentItem()];
		switch (view.getId()) {
		case R.id.share_logo:
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(imgFile.getAbsoluteFile()));
			i.setType("image/jpeg");
			startActivity(i);
			break;
		case R.id.delete_logo:
			showDeleteConfirmationDialog(imgFile);
		default:
			break;
		}
	}
	// Dialog to confirm before deleting
	private void showDeleteConfirmationDialog(final File imgFile) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyWork.this);
		alertDialog.setTitle("Delete Logo");
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						imgFile.delete();
						// Building a new adapter re-reads the folder, so the page count and pages
						// match the files left; deleting the last file brings the count to zero.
						pager.setAdapter(new MyPagerAdapter());
						loadAd();
					}
				});
		alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Do Nothing
					}
				});
		alertDialog.show();
	}

	private class MyPagerAdapter extends PagerAdapter {
		@SuppressWarnings("deprecation")
		File logoDirectory = new File(Environment
				.getExternalStorageDirectory().toString()
				+ File.separator + "Logo Design");
		/**
		 * The count is fixed here; a missing folder gives zero pages, which makes onClick return
		 * before indexing the listing.
		 */
		int logoLength = logoDirectory.isDirectory() ? logoDirectory.listFiles().length : 0;

		@Override
		public int getCount() {
			return logoLength;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page decodes from a new listing, e.g. position 2 shows the third entry
			// listFiles returns; the ImageView itself is the key object that isViewFromObject
			// matches by identity.
			ImageView logo = new ImageView(MyWork.this.getApplicationContext());
			logo.setImageBitmap(BitmapFactory.decodeFile(logoDirectory
					.listFiles()[position].getAbsolutePath()));
			container.addView(logo, 0);
			return logo;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view instantiateItem added, since that view is the object the pager
			// hands back here.
			container.removeView((View) object);
		}
	}
}
