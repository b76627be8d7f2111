/*
 * Finds the launcher activity by asking the package manager for the package's launch intent,
 * builds that class through its full start-up with the same intent, and prints its title. The
 * window's views are then walked depth first, printing the class and text or content description
 * of every visible view.
 */
package com.selvovel.princess.passportphotoidmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program: Robolectric opens the manifest's launcher activity from its launch intent,
 * and this prints what its screen shows. Run only by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws if the launcher class is not an Activity, which stops the run before
		// any screen is built.
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(start, launch).setup().get();
		System.out.println("Started " + start.getSimpleName() + ": " + activity.getTitle());
		print(activity.getWindow().getDecorView(), "  ");
	}

	private static void print(View view, String indent)
	{
		// An invisible view is skipped with its whole subtree, so nothing hidden behind it is
		// printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Indentation never grows with depth, so the output is a flat list; a view with empty text
		// prints nothing but its children are still walked.
		CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
		if (text != null && text.length() > 0)
			System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
		}
	}
}
