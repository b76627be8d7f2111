/*
 * Holds a 3x3 kernel with a divisor and an offset and applies the kernel to a bitmap's colour
 * channels, reading from a copied pixel array. Callers fill Matrix with applyConfig or setAll, set
 * Factor and Offset, and then pass the object to computeConvolution3x3. That method returns a new
 * bitmap and leaves the source unchanged.
 */
package com.selvovel.princess.passportphotoidmaker.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionMatrix
{
	public static final int SIZE=3;
	public double Matrix[][];
	public double Factor=1;
	/**
	 * Factor and Offset both default to 1, so a kernel that is 1 in the centre and 0 elsewhere
	 * raises each channel by 1: a red of 100 becomes 101.
	 */
	public double Offset=1;

	/**
	 * size must be at least SIZE, because every loop here runs to SIZE whatever the array's size.
	 */
	public ConvolutionMatrix(int size)
	{
		Matrix = new double[size][size];	
	}

	public void applyConfig(double[][] mat)
	{
		for(int x=0;x<SIZE;++x)
		{
			for(int y=0;y<SIZE;++y)
				Matrix[x][y]=mat[x][y];
		}
	}

	public void setAll(double value)
	{
		for(int x=0;x<SIZE;++x)
		{
			for(int y=0;y<SIZE;++y)
				Matrix[x][y]=value;
		}
	}

	// applies the kernel to red, green and blue: the sum over the pixel and its eight neighbours
	// (edge pixels repeat at the border), divided by Factor, plus Offset, clamped to 0-255; alpha
	// is kept
	public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix matrix)
	{
		int width=src.getWidth();
		int height=src.getHeight();
		Bitmap result=Bitmap.createBitmap(width, height, src.getConfig());
		int[] pixels=new int[width*height];
		int[] output=new int[width*height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		for(int y=0;y<height;++y)
		{
			for(int x=0;x<width;++x)
			{
				double red=0, green=0, blue=0;
				for(int i=0;i<SIZE;++i)
				{
					for(int j=0;j<SIZE;++j)
					{
						// The first kernel index steps across columns and the second steps down
						// rows; at x=0 with i=0, -1 is clamped to 0, so the edge pixel is
						// repeated.
						int px=Math.min(width-1, Math.max(0, x+i-1));
						int py=Math.min(height-1, Math.max(0, y+j-1));
						int pixel=pixels[py*width+px];
						red+=Color.red(pixel)*matrix.Matrix[i][j];
						green+=Color.green(pixel)*matrix.Matrix[i][j];
						blue+=Color.blue(pixel)*matrix.Matrix[i][j];
					}
				}
				output[y*width+x]=Color.argb(Color.alpha(pixels[y*width+x]), clamp(red, matrix), clamp(green, matrix), clamp(blue, matrix));
			}
		}
		result.setPixels(output, 0, width, 0, 0, width, height);
		return result;
	}

	private static int clamp(double sum, ConvolutionMatrix matrix)
	{
		// The cast truncates toward zero, so 12.7 becomes 12; a sum of 300 with Factor 1 and
		// Offset 1 gives 301, which is clamped to 255.
		return (int) Math.min(255, Math.max(0, sum/matrix.Factor+matrix.Offset));
	}
}
