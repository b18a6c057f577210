/*
 * Shows a QuMi banner at the top or bottom of an activity, with static state separate from
 * DomobAd. A call that passes the hide check connects to QuMi and builds a new Handler around a
 * QuMiCallBack. It then adds a vertical layout with id 3 holding an AdView as wide as the shorter
 * screen side. removeQuMi and showQuMi send 0 or 1 to the latest handler, and the callback sets
 * QuMiAd.hide.
 */
package net.norteza.iSettings;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.newqm.sdkoffer.AdView;
import com.newqm.sdkoffer.QuMiConnect;

public class QuMiAd 
{
	public static Handler handler;
	public static boolean hide;
	public static Activity activity;
	
	public static void showQuMiAdBottom(Activity activity)
	{
		boolean newActivity = activity != QuMiAd.activity;
		QuMiAd.activity = activity;
		// While hide is true, only a new activity gets a banner, and that banner is added GONE
		// until showQuMi reveals it.
		if(!hide || newActivity){
			handler = new Handler(new QuMiCallBack(activity));
			
			// The connect call runs on every call that passes the check, and always before the
			// AdView is created.
			QuMiConnect.ConnectQuMi(activity, "YOUR_QUMI_APP_ID", "YOUR_QUMI_APP_SECRET");
			
			LinearLayout layout = new LinearLayout(activity);
			// The callback finds this layout by id 3. Because this differs from the Domob layout's
			// id 2, the two banners toggle independently.
			layout.setId(3);
			layout.setVisibility(hide ? View.GONE : View.VISIBLE);
			layout.setOrientation(LinearLayout.VERTICAL);
			AdView adView = new AdView(activity);
			
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int widthPix = dm.widthPixels;
			int heightPix = dm.heightPixels;
			// ad width is the shorter screen side
			int adWidth = widthPix>heightPix?heightPix:widthPix;
			// On a 1280x720 screen adWidth is 720 in either orientation, so the banner width does
			// not change on rotation; the height wraps the ad.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(adView, params);
			
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			activity.addContentView(layout, lp);
		}
	}
	public static void showQuMiAdTop(Activity activity)
	{
		// This does the same as showQuMiAdBottom, except that the banner is placed at the top.
		boolean newActivity = activity != QuMiAd.activity;
		QuMiAd.activity = activity;
		if(!hide || newActivity){
			handler = new Handler(new QuMiCallBack(activity));
			
			QuMiConnect.ConnectQuMi(activity, "YOUR_QUMI_APP_ID", "YOUR_QUMI_APP_SECRET");
			
			LinearLayout layout = new LinearLayout(activity);
			layout.setId(3);
			layout.setVisibility(hide ? View.GONE : View.VISIBLE);
			layout.setOrientation(LinearLayout.VERTICAL);
			AdView adView = new AdView(activity);
			
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int widthPix = dm.widthPixels;
			int heightPix = dm.heightPixels;
			// ad width is the shorter screen side
			int adWidth = widthPix>heightPix?heightPix:widthPix;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(adView, params);
			
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			activity.addContentView(layout, lp);
		}
	}
	// 0: hide the banner
	public static void removeQuMi()
	{
		// This does nothing until a banner call has created a handler.
		if(handler!=null){
			handler.sendEmptyMessage(0);
		}
	}
	// 1: show the banner
	public static void showQuMi()
	{
		if(handler!=null){
			handler.sendEmptyMessage(1);
		}
	}
}
