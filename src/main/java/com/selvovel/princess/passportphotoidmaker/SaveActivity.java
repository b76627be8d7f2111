/*
 * Shows the edited photo from Constant.saveBmp and lets the user keep one copy or tile it onto a
 * paper size, then saves the chosen bitmap as a JPEG. Constant.finalBmp is the shared state:
 * onCreate and onSingle set it to saveBmp, a built grid replaces it, and the save dialog writes
 * whatever it holds. The paper size comes back from SelectPaperSize as a "paper_result" map, and a
 * border prompt then builds the grid. Leaving the screen goes through OpenAd, which shows a loaded
 * interstitial and finishes when it closes, or finishes at once.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selvovel.princess.passportphotoidmaker.util.AppValues;
import com.selvovel.princess.passportphotoidmaker.util.ImageProcessors;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

public class SaveActivity extends Activity {

	ImageView savePhoto;
	ImageView btsingle, btmultiple;
	private String photoType;
	File destination;
	boolean isPresent;
	/**
	 * Set by saveImg to the full path of the last written file. It is static, so it stays readable
	 * through the class after this activity has finished.
	 */
	static String savedPath;
	Dialog localDialog;
	int paperHeight, paperWidth;
	String paperType;
	/**
	 * Stays true until a paper size result arrives; while true, onSaveDone resets finalBmp to
	 * saveBmp before the save dialog opens.
	 */
	boolean IsSingle = true;
	// admob values
	AdView admob_banner_view;
	InterstitialAd admob_interstitial;
	AdRequest banner_adRequest, interstial_adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_save);
			LoadAd();
			// A mounted external volume gives <external root>/<account_name>/<folder_name>,
			// created here if absent. Otherwise the file goes under a private app directory named
			// account_name, and that subfolder is left for saveImg to create.
			isPresent = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			if (isPresent) {
				destination = new File(Environment
						.getExternalStorageDirectory()
						+ "/"
						+ getString(R.string.account_name)
						+ "/"
						+ getString(R.string.folder_name));
				if (!destination.exists()) {
					destination.mkdirs();
				}
			} else {
				destination = new File(getDir(getString(R.string.account_name), MODE_PRIVATE),
						getString(R.string.folder_name));
			}
			savePhoto = (ImageView) findViewById(R.id.savePhoto);
			savePhoto.setImageBitmap(Constant.saveBmp);
			// finalBmp starts as the unmodified photo, so saving before any paper size is chosen
			// writes the single copy.
			Constant.finalBmp = Constant.saveBmp;
			btmultiple = (ImageView) findViewById(R.id.btmultiple);
			btsingle = (ImageView) findViewById(R.id.btsingle);
		} catch (Exception ex) {
			ex.toString();
		}

	}

	private void LoadAd() {
		// admob
		admob_banner_view = (AdView) findViewById(R.id.banner_ad);
		banner_adRequest = new AdRequest.Builder()
				.build();
		admob_banner_view.loadAd(banner_adRequest);
		admob_interstitial = new InterstitialAd(this);
		admob_interstitial.setAdUnitId(getResources().getString(
				R.string.admob_interstial_ad_unit));
		admob_interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			// Finishing only after the ad is dismissed makes the back action lead out of the
			// screen once the user closes the ad.
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				BackScreen();
			}
		});
		admob_interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Shows the interstitial only when it has finished loading; in every other case it finishes at
	 * once, so going back never waits on an ad.
	 */
	private void OpenAd() {
		if (admob_interstitial != null) {
			if (admob_interstitial.isLoaded()) {
				admob_interstitial.show();
			} else {
				BackScreen();
			}
		} else {
			BackScreen();
		}
	}

	protected void BackScreen() {
		finish();
	}

	public void onMultiple(View view) {
		// onActivityResult checks only the result code, not this request code of 1.
		startActivityForResult(new Intent(this, SelectPaperSize.class), 1);
	}

	/**
	 * Swaps the two button images to mark single copy as chosen and puts the plain photo back in
	 * the preview and in finalBmp.
	 */
	public void onSingle(View v) {
		btmultiple.setImageResource(R.drawable.multiple_copies);
		btsingle.setImageResource(R.drawable.single_copy_hover);
		Constant.finalBmp = Constant.saveBmp;
		savePhoto.setImageBitmap(Constant.finalBmp);
	}

	public void SaveDialog() {
		try {
			localDialog = new Dialog(this);
			localDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			localDialog.setContentView(R.layout.custom_dialog);
			Button yes = (Button) localDialog.findViewById(R.id.btyes);
			Button no = (Button) localDialog.findViewById(R.id.btno);
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The file name is the current time in milliseconds plus ".jpg", so saves made
					// in different milliseconds get different names.
					String name = String.valueOf(Calendar.getInstance()
							.getTimeInMillis())
							+ ".jpg";
					boolean saved = saveImg(Constant.finalBmp, name);
					localDialog.dismiss();
					// On failure the dialog is already gone and the user stays on this screen to
					// try again.
					if (!saved) {
						Toast.makeText(SaveActivity.this, "Sorry, the photo could not be saved.",
								Toast.LENGTH_SHORT).show();
						return;
					}
					Intent i = new Intent(getApplicationContext(),
							FinalPage.class);
					startActivity(i);
					// Closes the earlier editing screens through their static instance fields
					// before finishing this one, so FinalPage is what remains.
					CropActivity.mCropActivity.finish();
					AdjustPhotoActivity.mAdjustActivity.finish();
					PhotoBrightnessActivity.mBrightActivity.finish();
					finish();
				}
			});
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					localDialog.dismiss();
				}

			});
			Window window = localDialog.getWindow();
			window.setLayout(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
			// Skips showing the dialog while the activity is finishing, since its window is being
			// torn down.
			if (!isFinishing()) {
				localDialog.show();
			}
		} catch (Exception ex) {
			ex.toString();
		}

	}

	public void onSaveDone(View v) {
		try {
			if(IsSingle)
				Constant.finalBmp = Constant.saveBmp;
			SaveDialog();	
		} catch (Exception ex) {
			ex.toString();
		}
	}

	/**
	 * Creates the folder if needed, writes the bitmap to destination/name, and returns false after
	 * logging when the file cannot be opened or written. Only on success does it update
	 * savedPath's file in the media store and return true.
	 */
	public boolean saveImg(Bitmap finalBitmap, String name) {
		if (!destination.exists()) {
			destination.mkdirs();
		}
		try {
			SaveActivity.savedPath = destination.toString() + "/" + name;
			FileOutputStream outStream = new FileOutputStream(SaveActivity.savedPath);
			BufferedOutputStream bos = new BufferedOutputStream(outStream);
			// Quality 100 is the highest JPEG setting. The stream is buffered, so it is flushed
			// before closing, which happens on every path.
			try {
				finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
			} finally {
				bos.close();
			}

		} catch (FileNotFoundException e) {
			Log.w("TAG", "Error saving image file: " + e.getMessage());
			return false;
		} catch (IOException e) {
			Log.w("TAG", "Error saving image file: " + e.getMessage());
			return false;
		}
		RefreshGallery(SaveActivity.savedPath);
		return true;

	}

	public void RefreshGallery(String path) {
		// On KitKat and later a single-file scan is requested; older releases get an
		// ACTION_MEDIA_MOUNTED broadcast for the file's URI to prompt a rescan.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File file = new File(path);
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			this.sendBroadcast(mediaScanIntent);
		} else {
			File file = new File(path);
			this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.fromFile(file)));
		}
	}

	public void onBack(View view) {
		OpenAd();
	}

	/**
	 * The back key is routed through OpenAd instead of the default finish.
	 */
	public void onBackPressed() {
		OpenAd();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled paper selection returns another code, leaving the grid, the preview and
		// IsSingle as they were. The map's "width" and "height" are unboxed to int and "name" is
		// cast to String.
		if (resultCode == Activity.RESULT_OK) {
			@SuppressWarnings("unchecked")
			HashMap<String, Object> result = (HashMap<String, Object>) data
					.getSerializableExtra("paper_result");
			paperWidth = (int) result.get("width");
			paperHeight = (int) result.get("height");
			paperType = (String) result.get("name");
			// printPhoto only shows the border prompt; the grid is built later from its buttons,
			// so the lines after this run before the grid exists.
			printPhoto();
			IsSingle = false;
			btmultiple.setImageResource(R.drawable.multiple_copies_hover);
			btsingle.setImageResource(R.drawable.single_copy);
		}
	}

	private void printPhoto() {
		if (photoType == null) {
			photoType = "original";
		}
		
		final Dialog dialog = new Dialog(this);
		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.custom_dialog);
		Button btyes = (Button) dialog.findViewById(R.id.btyes);
		Button btno = (Button) dialog.findViewById(R.id.btno);
		TextView txtmsg = (TextView) dialog.findViewById(R.id.txtmsg);
		txtmsg.setText("Would you like to add white border around Photo?");

		btyes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Yes passes a border of 20 to addWhiteBorder; No passes 0.
				multiple(20);
			}
		});
		btno.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				multiple(0);
			}
		});
		Window window = dialog.getWindow();
		window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		dialog.show();
	}
	
	/**
	 * Builds the grid from saveBmp, not finalBmp, so choosing another paper size never nests a
	 * grid inside an earlier grid. A null grid means it could not be built; the user gets a toast
	 * and the preview, and finalBmp that is saved, are left as they were.
	 */
	private void multiple(int border){
		try{
		// For Printable picture
		Bitmap bordered = ImageProcessors.addWhiteBorder(Constant.saveBmp, border);
		// The grid is sized from the paper width and height chosen in SelectPaperSize, using the
		// bitmap config in AppValues.PHOTO_CONFIG.
		Bitmap grid = ImageProcessors.createPhotoGrid(bordered,paperWidth,paperHeight, AppValues.PHOTO_CONFIG);

		if (grid == null) {
			Toast.makeText(
					SaveActivity.this,
					"Sorry, photo grid could not be created due to large photo size. Please reduce the paper size.",
					Toast.LENGTH_SHORT).show();
		} else {
			Constant.finalBmp = grid;
			savePhoto.setImageBitmap(Constant.finalBmp);
		}
	}catch(Exception ex){
		// Any exception while building is printed, leaving finalBmp and the preview unchanged.
		ex.printStackTrace();
	}
	}
}
