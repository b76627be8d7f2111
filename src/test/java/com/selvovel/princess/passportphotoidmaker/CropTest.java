/*
 * Robolectric tests of the crop step. Each test starts from a 400x300 photo saved as a PNG in the
 * cache, with its path and bitmap put into Constant before CropActivity is built. The tests then
 * follow the screens by hand: they read the intent CropActivity started for a result, build the
 * target activity from it, act there, and feed its result code back through receiveResult. drag
 * and save wrap the touch and result handling around CropImage.
 */
package com.selvovel.princess.passportphotoidmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.selvovel.princess.passportphotoidmaker.crop.CropImage;
import com.selvovel.princess.passportphotoidmaker.crop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CropTest
{
	private CropActivity crop;

	// a 400x300 photo: the left 100 columns red, the rest blue
	@Before
	public void openCropStep() throws Exception
	{
		Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		// The red band lets a pixel read after cropping show which part of the photo was kept.
		Bitmap red = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		new Canvas(photo).drawBitmap(red, 0, 0, null);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Both fields are set before the activity is built; it shows startBmp until a crop is
		// saved, as the last test checks.
		Constant.ImagePath = file.getPath();
		Constant.startBmp = photo;
		crop = Robolectric.buildActivity(CropActivity.class).setup().get();
	}

	private Intent nextForResult(Activity activity)
	{
		// Takes the next intent that was started for a result, so each call sees a later one.
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private static void drag(CropImage cropper, float... fromTo)
	{
		CropImageView view = (CropImageView) cropper.findViewById(R.id.image);
		// Converts the photo-pixel points to view coordinates in place, since CropImageView
		// expects touches on screen.
		view.getImageMatrix().mapPoints(fromTo);
		// A drag sends one move event, so the move or resize sees the whole distance in a single
		// step.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromTo[0], fromTo[1], 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, fromTo[2], fromTo[3], 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, fromTo[2], fromTo[3], 0));
	}

	// saves in CropImage and hands its result back to CropActivity, which shows the crop
	private Bitmap save(Intent cropIntent, CropImage cropper)
	{
		cropper.findViewById(R.id.save).performClick();
		// Passes null data, because CropImage reports only through Constant.cropBmp and its result
		// code.
		shadowOf(crop).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), null);
		assertSame(Constant.cropBmp, ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.mainphoto)).getDrawable()).getBitmap());
		return Constant.cropBmp;
	}

	private Bitmap cropAndSave(Intent cropIntent)
	{
		return save(cropIntent, Robolectric.buildActivity(CropImage.class, cropIntent).setup().get());
	}

	@Test
	public void standardSizeCropsToThePickedSize()
	{
		Screens.click(crop, "Standard");
		Intent pickSize = nextForResult(crop);
		SelectPhotoSize sizes = Robolectric.buildActivity(SelectPhotoSize.class, pickSize).setup().get();
		ExpandableListView list = (ExpandableListView) sizes.findViewById(R.id.lvExp);
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		assertEquals("Passport", list.getExpandableListAdapter().getGroup(0));
		list.expandGroup(0);
		// Flat positions count the expanded group's header as 0, so position 2 is its second
		// child.
		list.performItemClick(list, 2, 0);	// Passport's second size

		shadowOf(crop).receiveResult(pickSize, shadowOf(sizes).getResultCode(), shadowOf(sizes).getResultIntent());
		Intent cropIntent = nextForResult(crop);
		// The picked size arrives as outputX and outputY, and CropImage scales the crop to exactly
		// those pixels.
		assertEquals(413, cropIntent.getIntExtra("outputX", 0));
		assertEquals(531, cropIntent.getIntExtra("outputY", 0));
		assertEquals("UK / EU passport", cropIntent.getStringExtra("title"));
		Bitmap cropped = cropAndSave(cropIntent);
		assertEquals(413, cropped.getWidth());
		assertEquals(531, cropped.getHeight());
		assertTrue(CropActivity.isCropped);
	}

	@Test
	public void customSizeRejectsSmallOrMissingValues()
	{
		Screens.click(crop, "Custom");
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText width = (EditText) dialog.findViewById(R.id.input_custom_width);
		EditText height = (EditText) dialog.findViewById(R.id.input_custom_height);
		// One value too narrow, one empty height and one that is not a number; each must leave the
		// dialog open with the same toast.
		String[][] rejected = { { "199", "450" }, { "350", "" }, { "wide", "450" } };
		for (String[] values : rejected)
		{
			width.setText(values[0]);
			height.setText(values[1]);
			dialog.findViewById(R.id.btyes).performClick();
			assertEquals("Width and Height must be greater than 200", ShadowToast.getTextOfLatestToast());
			assertTrue(dialog.isShowing());
		}
		// shownToastCount counts every toast shown, so each rejection must raise its own.
		assertEquals(3, ShadowToast.shownToastCount());

		// A decimal width is accepted and rounded to the nearest pixel: 350.6 becomes 351.
		width.setText("350.6");
		height.setText("450");
		dialog.findViewById(R.id.btyes).performClick();
		assertFalse(dialog.isShowing());
		Intent cropIntent = nextForResult(crop);
		assertEquals(351, cropIntent.getIntExtra("outputX", 0));
		assertEquals(450, cropIntent.getIntExtra("outputY", 0));
	}

	@Test
	public void freeSizeKeepsThePhotosOwnResolution()
	{
		Screens.click(crop, "Free");
		Intent cropIntent = nextForResult(crop);
		// Free sends neither output extra, so CropImage skips scaling and the full-photo rectangle
		// stays 400x300.
		assertFalse(cropIntent.hasExtra("outputX") || cropIntent.hasExtra("outputY"));
		Bitmap cropped = cropAndSave(cropIntent);
		assertEquals(400, cropped.getWidth());
		assertEquals(300, cropped.getHeight());
	}

	@Test
	public void draggingResizesAndMovesTheSquare()
	{
		Screens.click(crop, "Custom");
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.input_custom_width)).setText("300");
		((EditText) dialog.findViewById(R.id.input_custom_height)).setText("300");
		dialog.findViewById(R.id.btyes).performClick();
		Intent cropIntent = nextForResult(crop);
		CropImage cropper = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
		RectF square = ((CropImageView) cropper.findViewById(R.id.image)).getCropRect();
		// A 1:1 crop on 400x300 starts as the largest centred square: 300 wide, from 50 to 350.
		assertEquals(new RectF(50, 0, 350, 300), square);
		// the top-left corner is pulled to 250,100: the square shrinks about its other corner
		drag(cropper, 50, 0, 250, 100);
		assertEquals(250, square.left, 0.5);
		assertEquals(200, square.top, 0.5);
		assertEquals(square.width(), square.height(), 0.01);
		// dragged from inside 250 left and 200 up, it stops at the photo's corner
		drag(cropper, 300, 250, 0, 0);
		assertEquals(0, square.left, 0.5);
		assertEquals(0, square.top, 0.5);
		assertEquals(100, square.width(), 0.5);
		Bitmap cropped = save(cropIntent, cropper);
		// The 100-pixel crop is scaled to 300x300, so pixel 290,290 comes from about 97,97, inside
		// the red left 100 columns.
		assertEquals(Color.RED, cropped.getPixel(290, 290));
	}

	@Test
	public void backFromTheCropperKeepsTheUncroppedPhoto()
	{
		Screens.click(crop, "Free");
		Intent cropIntent = nextForResult(crop);
		CropImage cropper = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
		// Back finishes CropImage without setResult, so its code is RESULT_CANCELED: isCropped
		// stays false and startBmp stays shown.
		cropper.onBackPressed();
		shadowOf(crop).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), null);
		assertFalse(CropActivity.isCropped);
		assertSame(Constant.startBmp, ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.mainphoto)).getDrawable()).getBitmap());
	}
}
