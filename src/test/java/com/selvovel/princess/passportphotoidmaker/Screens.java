package com.selvovel.princess.passportphotoidmaker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Taps a shown control by its text or description, so that tests go through the layouts'
 * android:onClick wiring as a user does.
 */
final class Screens
{
	static void click(Activity activity, String label)
	{
		View control = find(activity.getWindow().getDecorView(), label);
		assertNotNull(label, control);
		assertTrue(label, control.performClick());
		// the screen is laid out again before the next tap, as on a device
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View find(View view, String label)
	{
		if (view.getVisibility() != View.VISIBLE)
			return null;
		if (label.equals(String.valueOf(view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription())))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			View found = find(((ViewGroup) view).getChildAt(i), label);
			if (found != null)
				return found;
		}
		return null;
	}
}
