/*
 * Static fields shared across activities to hand the image path, each stage's bitmap and the
 * display size from one screen to the next.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.graphics.Bitmap;

public class Constant
{
	public static String ImagePath;
	
	public static Bitmap startBmp;
	public static Bitmap cropBmp;
	
    public static Bitmap adjustBmp;
	public static Bitmap saveBmp;
    
    public static Bitmap endBmp;	
    public static Bitmap finalBmp;

    public static int displayWidth, displayHeight;
}
