/*
 * Robolectric tests for the rotate and tone steps and the colour-matrix helpers. The first two
 * tests drive the screens through Screens.click and pass bitmaps between steps in static Constant
 * fields, so each test sets the fields it reads before it builds an activity. The last test checks
 * ColorFilterGenerator by applying its matrices to sample colours. shown and filterOf read back
 * the bitmap an ImageView displays and the matrix of its colour filter.
 */
package com.selvovel.princess.passportphotoidmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.selvovel.princess.passportphotoidmaker.util.ImageProcessors.ColorFilterGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdjustToneTest
{
	private static Bitmap shown(Activity activity, int id)
	{
		// Assumes the view holds a BitmapDrawable; the assertSame checks below compare bitmap
		// objects, not pixels.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	private static float[] filterOf(ImageView view)
	{
		// The cast assumes a ColorMatrixColorFilter is set; with no filter the call throws, so
		// checks that expect none use assertNull instead.
		ColorMatrix matrix = new ColorMatrix();
		((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
		return matrix.getArray();
	}

	// red, green and blue of a colour after the matrix
	private static float[] apply(ColorMatrix cm, float red, float green, float blue)
	{
		float[] m = cm.getArray();
		float[] out = new float[3];
		// Row r of the 4x5 array gives channel r, and index 4 is the offset; the alpha column is
		// left out, and it is zero in every matrix tested. Example: brightness 50 maps 100,150,200
		// to 150,200,250.
		for (int row = 0; row < 3; row++)
			out[row] = m[row * 5] * red + m[row * 5 + 1] * green + m[row * 5 + 2] * blue + m[row * 5 + 4];
		return out;
	}

	@Test
	public void turnsAndFlipsAddUpOverThePhoto()
	{
		// Static state survives between tests and CropTest leaves this true, so it is reset first.
		CropActivity.isCropped = false;
		// with no photo handed on, as after a process restore, the screen closes
		Constant.startBmp = null;
		// setup runs create, start and resume; with no start photo the activity must already be
		// finishing.
		assertTrue(Robolectric.buildActivity(AdjustPhotoActivity.class).setup().get().isFinishing());
		Constant.startBmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		AdjustPhotoActivity adjust = Robolectric.buildActivity(AdjustPhotoActivity.class).setup().get();
		Screens.click(adjust, "Rotate left");
		Bitmap left = shown(adjust, R.id.cropphoto);
		// A quarter turn left swaps a 40x30 photo's sides to 30x40.
		assertEquals(30, left.getWidth());
		assertEquals(40, left.getHeight());
		Screens.click(adjust, "Rotate left");
		// A second left turn gives 40 wide again, and the right turn that follows brings back 30.
		assertEquals(40, shown(adjust, R.id.cropphoto).getWidth());
		Screens.click(adjust, "Rotate right");
		assertEquals(30, shown(adjust, R.id.cropphoto).getWidth());
		Screens.click(adjust, "Flip");
		Bitmap flipped = shown(adjust, R.id.cropphoto);
		// Flip and mirror must each yield a new bitmap object while keeping the 30x40 size.
		assertNotSame(left, flipped);
		assertEquals(30, flipped.getWidth());
		Screens.click(adjust, "Mirror");
		assertNotSame(flipped, shown(adjust, R.id.cropphoto));
		assertEquals(40, shown(adjust, R.id.cropphoto).getHeight());

		Screens.click(adjust, "Next");
		// Next hands the adjusted 30x40 photo on as Constant.adjustBmp and starts the brightness
		// screen, which shows that very object.
		assertEquals(30, Constant.adjustBmp.getWidth());
		assertEquals(40, Constant.adjustBmp.getHeight());
		assertEquals(PhotoBrightnessActivity.class.getName(), shadowOf(adjust).getNextStartedActivity().getComponent().getClassName());
		PhotoBrightnessActivity tone = Robolectric.buildActivity(PhotoBrightnessActivity.class).setup().get();
		assertSame(Constant.adjustBmp, shown(tone, R.id.brightphoto));
	}

	@Test
	public void brightnessAndContrastPreviewUntilDone()
	{
		Constant.adjustBmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		PhotoBrightnessActivity tone = Robolectric.buildActivity(PhotoBrightnessActivity.class).setup().get();
		ImageView preview = (ImageView) tone.findViewById(R.id.previewphoto);
		SeekBar brightness = (SeekBar) tone.findViewById(R.id.brightness_seekbar);
		SeekBar contrast = (SeekBar) tone.findViewById(R.id.contrast_seekbar);

		Screens.click(tone, "Brightness");
		assertEquals(View.VISIBLE, tone.findViewById(R.id.brightSeekLayout).getVisibility());
		assertSame(Constant.adjustBmp, shown(tone, R.id.previewphoto));
		// Opening a panel previews the current photo with no filter.
		assertNull(preview.getColorFilter());
		// The bar's midpoint is 100, so progress 150 must preview adjustBrightness(50).
		brightness.setProgress(150);
		assertArrayEquals(ColorFilterGenerator.adjustBrightness(50).getArray(), filterOf(preview), 0);
		// Cancel drops the preview: the main view keeps the same bitmap and the panel hides.
		Screens.click(tone, "Cancel");
		assertSame(Constant.adjustBmp, shown(tone, R.id.brightphoto));
		assertEquals(View.GONE, tone.findViewById(R.id.brightSeekLayout).getVisibility());

		Screens.click(tone, "Contrast");
		assertNull(preview.getColorFilter());
		// The test requires that contrast progress 4 sets no filter, while 160 previews
		// adjustContrast(60).
		contrast.setProgress(4);
		assertNull(preview.getColorFilter());
		contrast.setProgress(160);
		assertArrayEquals(ColorFilterGenerator.adjustContrast(60).getArray(), filterOf(preview), 0);
		// Done bakes the previewed filter into a new bitmap, which the main view then shows.
		Screens.click(tone, "Done");
		Bitmap toned = shown(tone, R.id.brightphoto);
		assertNotSame(Constant.adjustBmp, toned);
		assertEquals(View.VISIBLE, tone.findViewById(R.id.brightphoto).getVisibility());

		// each panel starts from the photo with the changes confirmed so far
		Screens.click(tone, "Brightness");
		assertSame(toned, shown(tone, R.id.previewphoto));
		brightness.setProgress(20);
		Screens.click(tone, "Done");
		Bitmap brightened = shown(tone, R.id.brightphoto);
		assertNotSame(toned, brightened);
		Screens.click(tone, "Contrast");
		assertSame(brightened, shown(tone, R.id.previewphoto));
		Screens.click(tone, "Cancel");

		Screens.click(tone, "Next");
		// Next passes the toned 40x30 photo on as Constant.saveBmp and opens the save screen.
		assertEquals(40, Constant.saveBmp.getWidth());
		assertEquals(30, Constant.saveBmp.getHeight());
		assertEquals(SaveActivity.class.getName(), shadowOf(tone).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void generatorsMoveColoursTheRightWay()
	{
		float[] identity = new ColorMatrix().getArray();
		assertArrayEquals(identity, ColorFilterGenerator.adjustBrightness(0).getArray(), 0);
		assertArrayEquals(identity, ColorFilterGenerator.adjustContrast(0).getArray(), 0);
		// Hue and saturation go through trigonometry and float products, so a tolerance of 1e-6
		// absorbs rounding; brightness and contrast at 0 must match exactly.
		assertArrayEquals(identity, ColorFilterGenerator.adjustHue(0).getArray(), 1e-6f);
		assertArrayEquals(identity, ColorFilterGenerator.adjustSaturation(0).getArray(), 1e-6f);

		assertArrayEquals(new float[] { 150, 200, 250 }, apply(ColorFilterGenerator.adjustBrightness(50), 100, 150, 200), 1e-3f);
		assertArrayEquals(new float[] { 50, 100, 150 }, apply(ColorFilterGenerator.adjustBrightness(-50), 100, 150, 200), 1e-3f);
		// contrast stretches about mid-grey, 127.5
		float[] stronger = apply(ColorFilterGenerator.adjustContrast(50), 100, 150, 200);
		// Contrast 50 gives scale 1.5 and offset -63.75, so 100 drops to 86.25 and 200 rises to
		// 236.25.
		assertTrue(stronger[0] < 100 && stronger[2] > 200);
		float[] flat = apply(ColorFilterGenerator.adjustContrast(-100), 100, 150, 200);
		// At -100 the scale is 0 and the offset is 127.5, so every channel lands on the same
		// value.
		assertArrayEquals(new float[] { 127.5f, 127.5f, 127.5f }, flat, 1e-3f);
		// saturation -100 turns the colour grey, +50 spreads it further from grey
		float[] grey = apply(ColorFilterGenerator.adjustSaturation(-100), 100, 150, 200);
		assertEquals(grey[0], grey[2], 1e-3f);
		float[] vivid = apply(ColorFilterGenerator.adjustSaturation(50), 100, 150, 200);
		// Saturation 50 passes 1.5 to setSaturation, which pushes each channel further from the
		// colour's grey level.
		assertTrue(vivid[0] < 100 && vivid[2] > 200);
		// red turned one way leans to yellow (green rises), the other way to magenta (blue rises)
		float[] towardsYellow = apply(ColorFilterGenerator.adjustHue(33), 255, 0, 0);
		float[] towardsMagenta = apply(ColorFilterGenerator.adjustHue(-33), 255, 0, 0);
		// An offset of 33 turns the wheel by 0.33 times pi, about 59 degrees.
		assertTrue(towardsYellow[1] > towardsYellow[2]);
		assertTrue(towardsMagenta[2] > towardsMagenta[1]);
	}
}
