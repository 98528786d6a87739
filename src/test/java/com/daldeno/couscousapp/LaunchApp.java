/*
 * Looks up the package's launcher intent, builds that activity through its full start-up, then
 * prints its title and, depth first, the text of every TextView under the content root.
 */
package com.daldeno.couscousapp;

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
 * The start: launches the manifest's launcher activity under Robolectric, the app's host here, as
 * Android's launcher would, and prints what its screen shows. Run with `mvn test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Comes from the manifest's launcher entry; without one the intent is null and launch
		// throws on it.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("Screen: " + activity.getTitle());
		print(activity.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// Buttons and edit fields are TextViews, so they print too; other leaf views print
		// nothing.
		if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

}
