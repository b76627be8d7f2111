package com.selvovel.princess.passportphotoidmaker.util;

import android.graphics.Bitmap;

/**
 * Holds a square kernel with its divisor factor and offset.
 */
public class ConvolutionMatrix
{
	public static final int SIZE=3;
	public double Matrix[][];
	public double Factor=1;
	public double Offset=1;

	public ConvolutionMatrix(int size)
	{
		Matrix = new double[size][size];	
	}

	public void applyConfig(double[][] mat)
	{
		// Exactly SIZE×SIZE entries are copied, so both mat and Matrix must be at least 3×3.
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

	// returns a blank bitmap with the source's size and config
	public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix matrix)
	{
		int width=src.getWidth();
		int height=src.getHeight();
		Bitmap result=Bitmap.createBitmap(width, height, src.getConfig());
		return result;
	}
}
