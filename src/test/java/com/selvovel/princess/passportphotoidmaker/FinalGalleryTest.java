/*
 * Exercises the result screen, the saved-photo gallery and the single-photo viewer under
 * Robolectric. The result-screen test fills the static Constant.finalBmp and
 * SaveActivity.savedPath before building FinalPage, then drives the photo with synthetic finger
 * events from touch and pinch and reads back its image matrix. The two gallery tests write JPEGs
 * into the folder photoFolder builds, build GalleryActivity and read its grid adapter, warning
 * text and started intents. Each button press goes through Screens.click, and each screen a press
 * opens is read back from the activity's shadow.
 */
package com.selvovel.princess.passportphotoidmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.princess.passportphotoidmaker.util.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FinalGalleryTest
{
	/**
	 * getNextStartedActivity takes the intent off the shadow's queue, so a second call gives the
	 * next start; if nothing was started it returns null and the chained call fails the test.
	 */
	private static String started(Activity activity)
	{
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Builds one pointer per (x, y) pair, with pointer id equal to its index, so 4 floats give 2
	 * fingers and an odd trailing float is dropped by the integer division.
	 */
	private static MotionEvent touch(int action, float... xy)
	{
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		// Down and event times are both 0 and precision is 1, so every synthetic event looks
		// simultaneous and exact to the view's gesture handling.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	// two fingers on a line through the middle, moving from one half-span to another
	private static RectF pinch(View view, float fromSpan, float toSpan)
	{
		// The fingers sit on a horizontal line through the view's centre, at x minus and x plus
		// the half-span.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x - fromSpan, y));
		// The second finger's down carries pointer index 1 in the action bits, as Android encodes
		// a non-primary pointer.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x - fromSpan, y, x + fromSpan, y));
		for (int step = 1; step <= 10; step++)
		{
			// Ten linear steps from the start half-span to the end one; for pinch(photo, 90, 150),
			// step 5 gives 90 + 60 * 5 / 10 = 120.
			float span = fromSpan + (toSpan - fromSpan) * step / 10;
			view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x - span, y, x + span, y));
		}
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x - toSpan, y, x + toSpan, y));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x - toSpan, y));
		// Mapping the unit square through the image matrix turns its left and top into the
		// translation and its width into the x scale, so the three can be compared between
		// gestures.
		RectF shown = new RectF(0, 0, 1, 1);
		((ImageView) view).getImageMatrix().mapRect(shown);
		return shown;
	}

	/**
	 * Files are named by the millisecond time, and the width differs per file so a test can tell
	 * which one a screen opened; the height is always 40.
	 */
	private static void writePhoto(File folder, long time, int width) throws Exception
	{
		FileOutputStream out = new FileOutputStream(new File(folder, time + ".jpg"));
		Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	/**
	 * The same private folder that SaveTest reads saved photos from; mkdirs makes it on first use
	 * so writePhoto can open files there.
	 */
	private static File photoFolder()
	{
		Context context = RuntimeEnvironment.getApplication();
		File folder = new File(context.getDir(context.getString(R.string.account_name), Context.MODE_PRIVATE), context.getString(R.string.folder_name));
		folder.mkdirs();
		return folder;
	}

	@Test
	public void finalPageZoomsSharesAndLeads()
	{
		Constant.finalBmp = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		// Only the path string is used, to build the share URI, so no file has to exist there.
		SaveActivity.savedPath = "/photos/1700000000000.jpg";
		FinalPage page = Robolectric.buildActivity(FinalPage.class).setup().get();
		TouchImageView photo = (TouchImageView) page.findViewById(R.id.finalPhoto);
		assertSame(Constant.finalBmp, ((BitmapDrawable) photo.getDrawable()).getBitmap());
		// Equal spans make a gesture that changes nothing, giving the matrix as first fitted to
		// the view.
		RectF fitted = pinch(photo, 10, 10);
		// Spreading the fingers from 90 to 150 half-span is a ratio of about 1.67, and the picture
		// must grow by more than 1.2 times.
		assertTrue(pinch(photo, 90, 150).width() > fitted.width() * 1.2f);
		// a drag while zoomed moves the picture; zoomed back out it stands where it was fitted
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 140, 130));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 140, 130));
		// Shrinking from 160 to 86 zooms out past the fitted size; the view must come back to
		// exactly the fitted position and scale, undoing the drag.
		RectF after = pinch(photo, 160, 86);
		assertEquals(fitted.left, after.left, 0.01f);
		assertEquals(fitted.top, after.top, 0.01f);
		assertEquals(fitted.width(), after.width(), 0.01f);

		Screens.click(page, "Share");
		// Share goes through a chooser that wraps the ACTION_SEND intent as EXTRA_INTENT.
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File(SaveActivity.savedPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));

		Screens.click(page, "Home");
		assertEquals(MainActivity.class.getName(), started(page));
		assertTrue(page.isFinishing());
		// The first FinalPage is finishing, so a fresh one is built to test the other button.
		FinalPage again = Robolectric.buildActivity(FinalPage.class).setup().get();
		Screens.click(again, "My photos");
		assertEquals(GalleryActivity.class.getName(), started(again));
		assertTrue(again.isFinishing());
	}

	@Test
	public void galleryListsSavedPhotosAndOpensOne() throws Exception
	{
		File folder = photoFolder();
		long[] times = { 1700000000000L, 1700000600000L };
		for (long time : times)
			writePhoto(folder, time, time == times[0] ? 60 : 30);
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.gridView);
		assertEquals(View.GONE, gallery.findViewById(R.id.textWarn).getVisibility());
		HashSet<String> labels = new HashSet<String>();
		// Each label is read by inflating its cell with getView; a set is used because the grid's
		// order is not asserted.
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			labels.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.text)).getText().toString());
		SimpleDateFormat format = new SimpleDateFormat("MMM dd hh:mm aaa");
		// The files were just written, yet the labels must match the times in their names,
		// formatted in the default locale and time zone.
		assertEquals(new HashSet<String>(Arrays.asList(format.format(new Date(times[0])), format.format(new Date(times[1])))), labels);

		// Position 0 may be either file, so the width check below follows whichever path the click
		// passed on.
		grid.performItemClick(grid, 0, 0);
		Intent open = shadowOf(gallery).getNextStartedActivity();
		File picked = new File(open.getStringExtra("imgPath"));
		// The viewer is built from the gallery's own intent, so it reads the same imgPath extra.
		ImageDisplayScreen screen = Robolectric.buildActivity(ImageDisplayScreen.class, open).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageview_showimage)).getDrawable()).getBitmap();
		assertEquals(picked.getName().equals(times[0] + ".jpg") ? 60 : 30, shown.getWidth());
	}

	@Test
	public void emptyGalleryWarnsShowsPhotosOnResumeAndBackGoesHome() throws Exception
	{
		// The controller is kept so the same gallery can be paused and resumed later.
		ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
		GalleryActivity gallery = controller.get();
		GridView grid = (GridView) gallery.findViewById(R.id.gridView);
		assertEquals(View.GONE, grid.getVisibility());
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.textWarn).getVisibility());
		// a photo saved while the gallery is away shows when it comes back
		writePhoto(photoFolder(), 1700000000000L, 30);
		// Resuming must rescan the folder; the photo was written after the first, empty, load.
		controller.pause().resume();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, gallery.findViewById(R.id.textWarn).getVisibility());
		assertEquals(1, grid.getAdapter().getCount());
		gallery.onBackPressed();
		assertEquals(MainActivity.class.getName(), started(gallery));
	}
}
