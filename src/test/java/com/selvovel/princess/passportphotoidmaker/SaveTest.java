/*
 * Drives the save step of the photo flow on a 720x1280 dp mdpi screen. The setup builds a blue
 * crop and passes it through the crop, adjust and tone screens with the Next taps a user makes, so
 * save is the SaveActivity at the end of that chain and folder is where it writes. printSheet and
 * saveAndReadBack answer the screen's dialogs through ShadowDialog, and the assertions read the
 * static bitmaps Constant.finalBmp and Constant.saveBmp that the screens share. The last test
 * calls ImageProcessors.createPhotoGrid directly with worked sizes.
 */
package com.selvovel.princess.passportphotoidmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.princess.passportphotoidmaker.util.AppValues;
import com.selvovel.princess.passportphotoidmaker.util.ImageProcessors;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class SaveTest
{
	private SaveActivity save;
	private File folder;

	// a blue UK / EU passport crop, 413x531, goes on through the adjust and tone steps
	@Before
	public void openSaveStep()
	{
		Constant.cropBmp = Bitmap.createBitmap(413, 531, Bitmap.Config.ARGB_8888);
		Constant.cropBmp.eraseColor(Color.BLUE);
		// CropActivity is built so its static instance exists to be finished by the save;
		// isCropped is set after setup, overriding whatever setup left.
		Robolectric.buildActivity(CropActivity.class).setup();
		CropActivity.isCropped = true;
		AdjustPhotoActivity adjust = Robolectric.buildActivity(AdjustPhotoActivity.class).setup().get();
		Screens.click(adjust, "Next");
		// Each next screen is built from the intent the previous one started, so its extras carry
		// over as on a device.
		PhotoBrightnessActivity tone = Robolectric.buildActivity(PhotoBrightnessActivity.class, shadowOf(adjust).getNextStartedActivity()).setup().get();
		Screens.click(tone, "Next");
		save = Robolectric.buildActivity(SaveActivity.class, shadowOf(tone).getNextStartedActivity()).setup().get();
		folder = new File(save.getDir(save.getString(R.string.account_name), Context.MODE_PRIVATE), save.getString(R.string.folder_name));
	}

	/**
	 * Clicks a button by id in whichever dialog opened last, such as R.id.btyes or R.id.btno.
	 */
	private static void answer(int button)
	{
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	// picks the first paper, answers the border question and returns the sheet shown
	private Bitmap printSheet(int answer)
	{
		Screens.click(save, "Print sheet");
		Intent pickPaper = shadowOf(save).getNextStartedActivityForResult().intent;
		SelectPaperSize papers = Robolectric.buildActivity(SelectPaperSize.class, pickPaper).setup().get();
		ListView list = (ListView) papers.findViewById(R.id.lvPrint);
		// The picker lists four papers, and the first is the 4x6 in one that the sheet tests
		// expect at 1200x1800.
		assertEquals(4, list.getAdapter().getCount());
		list.performItemClick(list, 0, 0);
		// The picker's result is handed back by hand, which calls SaveActivity's result handler
		// and opens the border question.
		shadowOf(save).receiveResult(pickPaper, shadowOf(papers).getResultCode(), shadowOf(papers).getResultIntent());
		TextView question = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg);
		assertEquals("Would you like to add white border around Photo?", question.getText().toString());
		answer(answer);
		// The sheet is shown in savePhoto and is the same object as Constant.finalBmp.
		assertSame(Constant.finalBmp, ((BitmapDrawable) ((ImageView) save.findViewById(R.id.savePhoto)).getDrawable()).getBitmap());
		return Constant.finalBmp;
	}

	private Bitmap saveAndReadBack()
	{
		Screens.click(save, "Save");
		answer(R.id.btyes);
		// SaveActivity.savedPath is set by the save, and the file must be a numeric name in the
		// private folder.
		File saved = new File(SaveActivity.savedPath);
		assertEquals(folder, saved.getParentFile());
		assertTrue(saved.getName().matches("\\d+\\.jpg"));
		return BitmapFactory.decodeFile(saved.getPath());
	}

	@Test
	public void savingOnePhotoAsksFirst()
	{
		Screens.click(save, "Save");
		Dialog dialog = ShadowDialog.getLatestDialog();
		answer(R.id.btno);
		assertFalse(dialog.isShowing());
		// The folder may not exist at all yet, so both an absent and an empty folder count as
		// nothing saved.
		assertFalse(folder.exists() && folder.list().length > 0);
		assertNull(shadowOf(save).getNextStartedActivity());

		Bitmap saved = saveAndReadBack();
		assertEquals(413, saved.getWidth());
		assertEquals(531, saved.getHeight());
		// JPEG is lossy, so the colour is checked with thresholds rather than exactly.
		assertTrue(Color.blue(saved.getPixel(0, 0)) > 200 && Color.red(saved.getPixel(0, 0)) < 50);
		assertEquals(FinalPage.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
		// A completed save finishes every screen of the chain, not only this one.
		assertTrue(save.isFinishing() && CropActivity.mCropActivity.isFinishing());
		assertTrue(AdjustPhotoActivity.mAdjustActivity.isFinishing() && PhotoBrightnessActivity.mBrightActivity.isFinishing());
	}

	@Test
	public void printSheetHoldsBorderedOrPlainCopies()
	{
		Bitmap bordered = printSheet(R.id.btyes);
		assertEquals(1200, bordered.getWidth());
		assertEquals(1800, bordered.getHeight());
		// the first copy starts at the margin; with a border its first 20 pixels are white
		assertEquals(Color.WHITE, bordered.getPixel(AppValues.PHOTO_MARGIN + 10, AppValues.PHOTO_MARGIN + 10));
		// Past the 20-pixel white border the blue photo begins.
		assertEquals(Color.BLUE, bordered.getPixel(AppValues.PHOTO_MARGIN + 30, AppValues.PHOTO_MARGIN + 30));

		Bitmap plain = printSheet(R.id.btno);
		assertEquals(Color.BLUE, plain.getPixel(AppValues.PHOTO_MARGIN + 10, AppValues.PHOTO_MARGIN + 10));
		Bitmap saved = saveAndReadBack();
		assertEquals(1200, saved.getWidth());
		assertEquals(1800, saved.getHeight());
	}

	@Test
	public void aSheetTooSmallForThePhotoLeavesThePhotoToSave()
	{
		// wider than the 4x6 in paper, 1200 pixels
		Constant.saveBmp = Bitmap.createBitmap(1200, 100, Bitmap.Config.ARGB_8888);
		// A new SaveActivity is built with no intent, so it works from the saveBmp set just above.
		save = Robolectric.buildActivity(SaveActivity.class).setup().get();
		// No copy fits on the sheet, so the photo itself stays shown and goes on to be saved.
		assertSame(Constant.saveBmp, printSheet(R.id.btno));
		assertEquals(1200, saveAndReadBack().getWidth());
	}

	@Test
	public void singleAfterASheetSavesThePhotoAlone()
	{
		printSheet(R.id.btno);
		Screens.click(save, "One photo");
		// One photo puts the single photo back as the final bitmap, so the save below writes the
		// 413x531 photo, not the sheet.
		assertSame(Constant.saveBmp, Constant.finalBmp);
		assertEquals(531, saveAndReadBack().getHeight());
	}

	@Test
	public void gridPlacesAsManyCopiesAsFit()
	{
		Bitmap photo = Bitmap.createBitmap(100, 120, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		// 500 wide: 4 columns at 20, 140, 260, 380; 400 high: 2 rows at 20, 160
		Bitmap grid = ImageProcessors.createPhotoGrid(photo, 500, 400, Bitmap.Config.ARGB_8888);
		assertEquals(500, grid.getWidth());
		assertEquals(400, grid.getHeight());
		int copies = 0;
		for (int x = 0; x < 500; x += 10)
		{
			for (int y = 0; y < 400; y += 10)
			{
				// Cells repeat every 120 pixels across (100 photo plus 20 gap) and 140 down (120
				// plus 20); a fifth column at 500 and a third row at 300 would not fit.
				boolean inCopy = (x - 20) % 120 < 100 && x >= 20 && x < 480 && (y - 20) % 140 < 120 && y >= 20 && y < 300;
				assertEquals(x + "," + y, inCopy ? Color.BLUE : Color.WHITE, grid.getPixel(x, y));
				// Only each copy's top-left sample is counted, giving 4 columns times 2 rows.
				if (inCopy && (x - 20) % 120 == 0 && (y - 20) % 140 == 0)
					copies++;
			}
		}
		assertEquals(8, copies);
		// A copy at 20 would end at 120, past the 110 width, so no copy fits and null is returned.
		assertNull(ImageProcessors.createPhotoGrid(photo, 110, 400, Bitmap.Config.ARGB_8888));
	}
}
