/*
 * Checks MainActivity's photo pick: the Pick a photo tap starts an image picker for a result, and
 * each test delivers that result by hand through the activity's shadow. On success the picked file
 * is copied to Constant.ImagePath and decoded into Constant.startBmp before CropActivity is
 * started.
 */
package com.selvovel.princess.passportphotoidmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.selvovel.princess.passportphotoidmaker.util.AppValues;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void pickingAPhotoOpensTheCropStepWithACopy() throws Exception
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// PNG is lossless, so the decoded bitmap keeps the 40x30 size checked below.
		File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(picked);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		Screens.click(main, "Pick a photo");
		ShadowActivity shadow = shadowOf(main);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals("image/*", pick.getType());
		// The result carries the picked file as a file URI, as a picker would return it.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		assertEquals(CropActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		File copy = new File(Constant.ImagePath);
		assertEquals(AppValues.FILE_NAME_ORIGINAL, copy.getName());
		// The copy has the same name as AppValues.FILE_NAME_ORIGINAL and the same length as the
		// picked file.
		assertTrue(copy.canRead() && copy.length() == picked.length());
		assertEquals(40, Constant.startBmp.getWidth());
		assertEquals(30, Constant.startBmp.getHeight());
	}

	@Test
	public void aCancelledPickStartsNothing()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.click(main, "Pick a photo");
		ShadowActivity shadow = shadowOf(main);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// The picker itself is also recorded among started activities; taking it off leaves the
		// queue empty, so the cancel started nothing else.
		assertEquals(Intent.ACTION_GET_CONTENT, shadow.getNextStartedActivity().getAction());
		assertNull(shadow.getNextStartedActivity());
	}
}
