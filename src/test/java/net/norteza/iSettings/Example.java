/*
 * Runs GameActivity under Robolectric and prints one line per step, giving each banner's
 * visibility and position and whether the splash is up, so the sequence can be read in the test
 * output; nothing is asserted.
 */
package net.norteza.iSettings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What an app does: its Activity shows the Domob splash, a Domob banner at the top and a QuMi
 * banner at the bottom, then hides both banners and shows them again. Run it with
 * mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	/**
	 * There is no setContentView: the ad calls fill the content frame themselves, the banners at
	 * once and the splash after its delay.
	 */
	public static class GameActivity extends Activity
	{
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			DomobAd.showDomobSplashAd(this);
			DomobAd.showDomobBannerTop(this);
			QuMiAd.showQuMiAdBottom(this);
		}
	}

	@Test
	public void run()
	{
		Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		print("started", activity);
		// 1000 ms is the delay after which AdTest expects the splash, so by the second line the
		// splash covers the content.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		print("after 1000 ms", activity);
		DomobAd.removeDomob();
		QuMiAd.removeQuMi();
		// Hiding and showing take effect through looper messages, so the looper is run before each
		// print.
		shadowOf(Looper.getMainLooper()).idle();
		print("both hidden", activity);
		DomobAd.showDomob();
		QuMiAd.showQuMi();
		shadowOf(Looper.getMainLooper()).idle();
		print("both shown", activity);
	}

	private static void print(String step, Activity activity)
	{
		ViewGroup content = activity.findViewById(android.R.id.content);
		StringBuilder line = new StringBuilder(step + ":");
		for (int id : new int[] {2, 3})
		{
			View view = activity.findViewById(id);
			line.append(" view " + id + " ");
			if (view == null)
			{
				line.append("absent;");
				continue;
			}
			// The visibility constants are 0, 4 and 8, so dividing by 4 indexes this array; GONE
			// gives 8 / 4 = 2.
			String[] visibility = {"VISIBLE", "INVISIBLE", "GONE"};
			// A view whose top is 0 is reported as at the top, and any other top is taken as the
			// bottom edge.
			line.append(visibility[view.getVisibility() / 4] + " at " + (view.getTop() == 0 ? "top" : "bottom")
					+ " (" + view.getTop() + "-" + view.getBottom() + " of " + content.getHeight() + ");");
		}
		// The splash is added last and has no id, while the banners carry ids 2 and 3, so a last
		// child with NO_ID means the splash is up.
		View last = content.getChildAt(content.getChildCount() - 1);
		line.append(" splash " + (last.getId() == View.NO_ID ? "up" : "not up"));
		System.out.println(line);
	}
}
