// A stand-in for the Domob ad SDK's splash ad, not that SDK: its ad is at hand once it is made,
// and splash lays a full-screen plain colour over the activity's content.
package cn.domob.android.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class DomobSplashAd
{
	public String publisherId;

	public DomobSplashAd(Activity activity, String publisherId)
	{
		this.publisherId = publisherId;
	}

	public boolean isSplashAdReady()
	{
		return true;
	}

	public void splash(Activity activity)
	{
		View splash = new View(activity);
		splash.setBackgroundColor(Color.rgb(255, 143, 0));
		activity.addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
