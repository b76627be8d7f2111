/*
 * Tests helpers from util: ConvolutionMatrix's 3x3 filter on tiny bitmaps, and AppServices reading
 * an asset, a sizes JSON that a saved preference replaces, a path cache kept in shared
 * preferences, and a web history with a last-opened page. Each test makes its own AppServices on
 * the Robolectric application context.
 */
package com.selvovel.princess.passportphotoidmaker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	// the centre pixel of a 3x3 bitmap after the kernel, with the given centre colour around a
	// ring of another colour
	private static int convolve(int ring, int centre, double[][] kernel, double factor, double offset)
	{
		Bitmap src = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
		src.eraseColor(ring);
		src.setPixel(1, 1, centre);
		ConvolutionMatrix matrix = new ConvolutionMatrix(ConvolutionMatrix.SIZE);
		matrix.applyConfig(kernel);
		// The weighted sum is divided by Factor and then Offset is added, so nine ones with factor
		// 9 and offset 5 give (8 x 90 + 180) / 9 + 5 = 105.
		matrix.Factor = factor;
		matrix.Offset = offset;
		return ConvolutionMatrix.computeConvolution3x3(src, matrix).getPixel(1, 1);
	}

	@Test
	public void convolutionAppliesTheKernelAndClamps()
	{
		double[][] identity = { { 0, 0, 0 }, { 0, 1, 0 }, { 0, 0, 0 } };
		double[][] ones = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
		double[][] sharpen = { { 0, -1, 0 }, { -1, 5, -1 }, { 0, -1, 0 } };
		// The identity kernel keeps the centre colour, alpha 128 included.
		assertEquals(Color.argb(128, 10, 20, 30), convolve(Color.WHITE, Color.argb(128, 10, 20, 30), identity, 1, 0));
		// the mean of eight 90s and one 180 is 100, plus 5
		assertEquals(Color.rgb(105, 105, 105), convolve(Color.rgb(90, 90, 90), Color.rgb(180, 180, 180), ones, 9, 5));
		// 5 x 200 - 4 x 10 passes 255; 5 x 10 - 4 x 200 falls below 0
		assertEquals(Color.rgb(255, 255, 255), convolve(Color.rgb(10, 10, 10), Color.rgb(200, 200, 200), sharpen, 1, 0));
		assertEquals(Color.rgb(0, 0, 0), convolve(Color.rgb(200, 200, 200), Color.rgb(10, 10, 10), sharpen, 1, 0));
	}

	@Test
	public void aboutTextComesFromTheAssets()
	{
		// The about text is HTML read from the assets and must mention passport.
		assertTrue(new AppServices(context).getHTMLFromAssets().toString().contains("passport"));
	}

	@Test
	public void sizesPreferTheSavedOnes() throws Exception
	{
		AppServices services = new AppServices(context);
		// Without a saved value, the sizes JSON has three categories.
		assertEquals(3, services.getSizesJSON().getJSONArray("categories").length());
		// A JSON string saved under AppValues.JSON_SIZES replaces the default, so categories
		// disappears.
		services.getPreferencesEditor().putString(AppValues.JSON_SIZES, "{\"papers\":[]}").commit();
		assertFalse(services.getSizesJSON().has("categories"));
	}

	@Test
	public void cacheDropsEntriesWhoseFileIsGone() throws Exception
	{
		AppServices services = new AppServices(context);
		File cached = new File(context.getCacheDir(), "cached.jpg");
		cached.createNewFile();
		// The cache maps an original path to the path of its cached file.
		services.saveFileToCache("/photos/original.jpg", cached.getPath());
		assertEquals(cached, services.getFileFromCache("/photos/original.jpg"));
		cached.delete();
		// Once the cached file is deleted, the lookup returns null and also drops the key from the
		// cache preferences.
		assertNull(services.getFileFromCache("/photos/original.jpg"));
		assertFalse(context.getSharedPreferences(AppValues.SHARED_PREFERENCES_CACHE, Context.MODE_PRIVATE).contains("/photos/original.jpg"));
	}

	@Test
	public void historyKeepsAndRemovesLinks()
	{
		AppServices services = new AppServices(context);
		// With no page saved, the last page falls back to the homepage URL.
		assertEquals(AppValues.URL_WEBVIEW_HOMEPAGE, services.getLastOpenedPage());
		services.setLastOpenedPage("http://localhost/sizes");
		assertEquals("http://localhost/sizes", services.getLastOpenedPage());
		assertTrue(services.getWebSHistory().contains("last-opened"));
		// Removing the last-opened entry empties the history and sends the last page back to the
		// homepage.
		services.removeWebHistory("last-opened");
		assertTrue(services.getWebSHistory().isEmpty());
		assertEquals(AppValues.URL_WEBVIEW_HOMEPAGE, services.getLastOpenedPage());
	}
}
