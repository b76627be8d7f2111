/*
 * Builds a flip: the horizontal scale runs from -1 to 1 about the view's centre, so the view
 * starts mirrored and ends unchanged.
 */
package com.selvovel.princess.passportphotoidmaker.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AppAnimation
{
	// the picture turns over about its centre line
	public static Animation flipAnimation(int durationMillis)
	{
		Animation animation = new ScaleAnimation(-1f, 1f, 1f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(durationMillis);
		return animation;
	}
}
