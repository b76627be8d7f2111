package com.selvovel.princess.passportphotoidmaker.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;

public class ImageProcessors
{
	// a new bitmap of the photo inside a white frame border pixels wide
	public static Bitmap addWhiteBorder(Bitmap photo, int border)
	{
		Bitmap framed = Bitmap.createBitmap(photo.getWidth() + 2 * border, photo.getHeight() + 2 * border, photo.getConfig());
		framed.eraseColor(Color.WHITE);
		new Canvas(framed).drawBitmap(photo, border, border, null);
		return framed;
	}

	/**
	 * A white sheet of paperWidth x paperHeight with as many copies of the photo as fit in rows
	 * and columns, PHOTO_MARGIN apart and from the edges. Null when not one copy fits or the
	 * sheet cannot be allocated.
	 */
	public static Bitmap createPhotoGrid(Bitmap photo, int paperWidth, int paperHeight, Bitmap.Config config)
	{
		int margin = AppValues.PHOTO_MARGIN;
		int columns = (paperWidth - margin) / (photo.getWidth() + margin);
		int rows = (paperHeight - margin) / (photo.getHeight() + margin);
		if (columns < 1 || rows < 1)
			return null;
		Bitmap sheet;
		try
		{
			sheet = Bitmap.createBitmap(paperWidth, paperHeight, config);
		}
		catch (OutOfMemoryError e)
		{
			return null;
		}
		sheet.eraseColor(Color.WHITE);
		Canvas canvas = new Canvas(sheet);
		for (int row = 0; row < rows; row++)
		{
			for (int column = 0; column < columns; column++)
				canvas.drawBitmap(photo, margin + column * (photo.getWidth() + margin),
						margin + row * (photo.getHeight() + margin), null);
		}
		return sheet;
	}

	/**
	 * Colour matrices for an offset from -100 to 100; 0 leaves the colours unchanged.
	 */
	public static class ColorFilterGenerator
	{
		// adds the offset to red, green and blue
		public static ColorMatrix adjustBrightness(int value)
		{
			ColorMatrix cm = new ColorMatrix();
			cm.set(new float[] {
					1, 0, 0, 0, value,
					0, 1, 0, 0, value,
					0, 0, 1, 0, value,
					0, 0, 0, 1, 0 });
			return cm;
		}

		// scales red, green and blue about mid-grey: -100 flattens them, 100 doubles the spread
		public static ColorMatrix adjustContrast(int value)
		{
			float scale = (100 + value) / 100f;
			float translate = 127.5f * (1 - scale);
			ColorMatrix cm = new ColorMatrix();
			cm.set(new float[] {
					scale, 0, 0, 0, translate,
					0, scale, 0, 0, translate,
					0, 0, scale, 0, translate,
					0, 0, 0, 1, 0 });
			return cm;
		}

		// turns the colour wheel by up to 180 degrees either way, keeping the luminance
		public static ColorMatrix adjustHue(int value)
		{
			double angle = value / 100.0 * Math.PI;
			float cos = (float) Math.cos(angle);
			float sin = (float) Math.sin(angle);
			float lumR = 0.213f, lumG = 0.715f, lumB = 0.072f;
			ColorMatrix cm = new ColorMatrix();
			cm.set(new float[] {
					lumR + cos * (1 - lumR) - sin * lumR, lumG - cos * lumG - sin * lumG, lumB - cos * lumB + sin * (1 - lumB), 0, 0,
					lumR - cos * lumR + sin * 0.143f, lumG + cos * (1 - lumG) + sin * 0.140f, lumB - cos * lumB - sin * 0.283f, 0, 0,
					lumR - cos * lumR - sin * (1 - lumR), lumG - cos * lumG + sin * lumG, lumB + cos * (1 - lumB) + sin * lumB, 0, 0,
					0, 0, 0, 1, 0 });
			return cm;
		}

		// -100 turns the colours grey, 100 doubles their distance from grey
		public static ColorMatrix adjustSaturation(int value)
		{
			ColorMatrix cm = new ColorMatrix();
			cm.setSaturation(1 + value / 100f);
			return cm;
		}
	}
}
