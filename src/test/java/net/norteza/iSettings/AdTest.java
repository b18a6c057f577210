/*
 * Robolectric tests that drive DomobAd and QuMiAd on fresh activities and check what they add to
 * the content frame: a banner with id 2 or 3, its gravity and width, a splash that appears after a
 * delay, and the hide and show path. setUp clears the static handler, hide and activity fields of
 * both ad classes, so each test starts without state left by another. Hide and show results are
 * read only after the main looper is idled, because the tests expect them to take effect through
 * posted messages handled by DomobCallBack and QuMiCallBack.
 */
package net.norteza.iSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.domob.android.ads.DomobAdView;
import com.newqm.sdkoffer.AdView;
import com.newqm.sdkoffer.QuMiConnect;

@RunWith(RobolectricTestRunner.class)
public class AdTest
{
	/**
	 * A fresh activity per test, whose content frame starts empty and is filled only by the ad
	 * calls.
	 */
	private Activity activity;

	@Before
	public void setUp()
	{
		// These static fields can outlive one test in the same sandbox, so they are cleared before
		// the test gets its own activity.
		DomobAd.handler = null;
		DomobAd.hide = false;
		DomobAd.activity = null;
		QuMiAd.handler = null;
		QuMiAd.hide = false;
		QuMiAd.activity = null;
		activity = newActivity();
	}

	private static Activity newActivity()
	{
		// setup() takes the activity through create, start and resume, so its window and the
		// android.R.id.content frame exist before any ad call.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	private int contentViews()
	{
		// Each banner or splash adds one child here, so this count catches a second show call that
		// would add a duplicate.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
	}

	private static void idle()
	{
		// Runs every main-looper message that is already due without moving the clock, so delayed
		// posts such as the splash stay pending.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Requires a LinearLayout whose first child is of adClass, with the vertical gravity combined
	 * with CENTER_HORIZONTAL; for Gravity.TOP that is 0x30 | 0x01 = 0x31.
	 */
	private static View banner(Activity activity, int id, Class<?> adClass, int gravity)
	{
		View view = activity.findViewById(id);
		assertTrue(adClass.isInstance(((LinearLayout) view).getChildAt(0)));
		assertEquals(gravity | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
		return view;
	}

	private static int adWidth(View banner)
	{
		// Reads the width requested in the ad child's layout params, not its measured width.
		return ((ViewGroup) banner).getChildAt(0).getLayoutParams().width;
	}

	@Test
	public void domobBannerAtTopOrBottom()
	{
		DomobAd.showDomobBannerTop(activity);
		banner(activity, 2, DomobAdView.class, Gravity.TOP);
		// A second activity is used because a further show call on one that already holds the
		// banner adds nothing (see the hide and show tests), so bottom placement can only be seen
		// on a new one.
		Activity other = newActivity();
		DomobAd.showDomobBannerBottom(other);
		banner(other, 2, DomobAdView.class, Gravity.BOTTOM);
	}

	@Test
	public void domobHideAndShow()
	{
		DomobAd.showDomobBannerTop(activity);
		DomobAd.removeDomob();
		// Hiding is expected to arrive as a posted message, so the looper is run before the
		// visibility and the flag are read.
		idle();
		View view = activity.findViewById(2);
		// Domob hides with INVISIBLE and keeps the banner's space, while QuMi below is expected to
		// use GONE.
		assertEquals(View.INVISIBLE, view.getVisibility());
		assertTrue(DomobAd.hide);
		DomobAd.showDomobBannerTop(activity);
		DomobAd.showDomobBannerBottom(activity);
		// Neither show call adds a second banner while one is already in the frame.
		assertEquals(1, contentViews());
		DomobAd.showDomob();
		idle();
		assertEquals(View.VISIBLE, view.getVisibility());
		assertFalse(DomobAd.hide);
	}

	@Test
	public void domobSplashAfter1000ms()
	{
		DomobAd.showDomobSplashAd(activity);
		// At 999 ms the splash is still pending; the extra 1 ms reaches 1000 ms, when it is
		// expected to add its one full-screen view.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals(0, contentViews());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(1, contentViews());
	}

	@Test
	public void quMiBannerAtBottomOrTop()
	{
		QuMiAd.showQuMiAdBottom(activity);
		assertEquals("YOUR_QUMI_APP_ID", QuMiConnect.appId);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// The default qualifiers give a portrait screen, so the width is the shorter side, which
		// the next line expects the QuMi banner to span.
		assertTrue(dm.widthPixels < dm.heightPixels);
		assertEquals(dm.widthPixels, adWidth(banner(activity, 3, AdView.class, Gravity.BOTTOM)));
		Activity other = newActivity();
		QuMiAd.showQuMiAdTop(other);
		banner(other, 3, AdView.class, Gravity.TOP);
	}

	@Test
	@Config(qualifiers = "land")
	public void quMiBannerIsShorterSideWideInLandscape()
	{
		QuMiAd.showQuMiAdTop(activity);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		assertTrue(dm.heightPixels < dm.widthPixels);
		// In landscape the height is the shorter side, and the banner is expected to take that as
		// its width rather than the full screen width.
		assertEquals(dm.heightPixels, adWidth(activity.findViewById(3)));
	}

	@Test
	public void quMiHideAndShow()
	{
		QuMiAd.showQuMiAdBottom(activity);
		QuMiAd.removeQuMi();
		idle();
		View view = activity.findViewById(3);
		assertEquals(View.GONE, view.getVisibility());
		assertTrue(QuMiAd.hide);
		QuMiAd.showQuMiAdBottom(activity);
		QuMiAd.showQuMiAdTop(activity);
		// As with Domob, a show call at either edge while a banner exists adds no view.
		assertEquals(1, contentViews());
		QuMiAd.showQuMi();
		idle();
		assertEquals(View.VISIBLE, view.getVisibility());
		assertFalse(QuMiAd.hide);
	}

	@Test
	public void hideFlagsChangeOnlyOnTheirMessagesAndViews()
	{
		// before any banner, hiding and showing do nothing
		DomobAd.removeDomob();
		// Neither ad class has an activity after setUp, so these calls are expected to add
		// nothing, even once the looper runs.
		QuMiAd.removeQuMi();
		DomobAd.showDomob();
		QuMiAd.showQuMi();
		idle();
		assertEquals(0, contentViews());
		// a callback whose activity lacks the view
		new DomobCallBack(activity).handleMessage(Message.obtain(null, 0));
		// Handled directly on an activity without views 2 or 3, message 0 leaves both flags false.
		new QuMiCallBack(activity).handleMessage(Message.obtain(null, 0));
		assertFalse(DomobAd.hide || QuMiAd.hide);
		// a message other than 0 or 1
		DomobAd.showDomobBannerTop(activity);
		QuMiAd.showQuMiAdBottom(activity);
		// With both banners shown, message 5 changes neither flag nor visibility.
		new DomobCallBack(activity).handleMessage(Message.obtain(null, 5));
		new QuMiCallBack(activity).handleMessage(Message.obtain(null, 5));
		assertFalse(DomobAd.hide || QuMiAd.hide);
		assertEquals(View.VISIBLE, activity.findViewById(2).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(3).getVisibility());
		DomobAd.removeDomob();
		QuMiAd.removeQuMi();
		idle();
		// After hiding, message 5 again changes nothing: the flags stay set and the views stay
		// hidden.
		new DomobCallBack(activity).handleMessage(Message.obtain(null, 5));
		new QuMiCallBack(activity).handleMessage(Message.obtain(null, 5));
		assertTrue(DomobAd.hide && QuMiAd.hide);
		assertEquals(View.INVISIBLE, activity.findViewById(2).getVisibility());
		assertEquals(View.GONE, activity.findViewById(3).getVisibility());
	}
}
