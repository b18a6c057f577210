/*
 * Places Domob banners at the top or bottom of an activity and shows a delayed splash ad. A banner
 * call that passes the hide check stores the activity and builds a new Handler around a
 * DomobCallBack for it. It then adds the banner, inside a layout with id 2, over the activity's
 * content. removeDomob and showDomob send 0 or 1 to that latest handler, and the callback toggles
 * the layout and writes hide back here.
 */
package net.norteza.iSettings;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.domob.android.ads.DomobAdView;
import cn.domob.android.ads.DomobSplashAd;

public class DomobAd 
{
	/**
	 * This is replaced on each banner call that passes the check, so hide and show messages reach
	 * only the activity from the most recent such call. It stays null until that first call, and
	 * removeDomob and showDomob do nothing while it is null.
	 */
	public static Handler handler;
	/**
	 * DomobCallBack sets this when it hides or reveals the banner. Here it decides whether a
	 * banner is added and whether it starts invisible.
	 */
	public static boolean hide;
	public static Activity activity;
	
	public static void showDomobBannerTop(Activity activity)
	{
		// This compares by reference, so the first call with a non-null activity always counts as
		// new.
		boolean newActivity = activity != DomobAd.activity;
		DomobAd.activity = activity;
		// While hide is true, only a new activity gets a banner, added hidden for showDomob to reveal.
		if(!hide || newActivity){
			// A Handler created this way binds to the calling thread's Looper, so this must run on
			// a thread that has one, and the callback then runs on that thread.
			handler = new Handler(new DomobCallBack(activity));
			
		    String PUBLISHER_ID = "YOUR_DOMOB_PUBLISHER_ID";
		    
		    //创建广告条
		    DomobAdView mAdview320x50 = new DomobAdView(activity, PUBLISHER_ID,
	                "320x50");
		    
		    LinearLayout adLayout = new LinearLayout(activity);
		    // DomobCallBack uses id 2 with findViewById to find this layout later.
		    adLayout.setId(2);
		    adLayout.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
		    ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	        adLayout.addView(mAdview320x50,mParams );
	        
	        //设置定位
	        mAdview320x50.setKeyword("game");
	        mAdview320x50.setUserGender("male");//男性用户
	        mAdview320x50.setUserBirthdayStr("2000-08-08");//生日
	        mAdview320x50.setUserPostcode("123456");//邮政编码

		    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		    p.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	        activity.addContentView(adLayout, p);
		}	
	}
	public static void showDomobBannerBottom(Activity activity)
	{
		// This does the same as showDomobBannerTop, except that the banner is placed at the
		// bottom.
		boolean newActivity = activity != DomobAd.activity;
		DomobAd.activity = activity;
		if(!hide || newActivity){
			handler = new Handler(new DomobCallBack(activity));
			
		    String PUBLISHER_ID = "YOUR_DOMOB_PUBLISHER_ID";
		    
		    //创建广告条
		    DomobAdView mAdview320x50 = new DomobAdView(activity, PUBLISHER_ID,
	                "320x50");
		    
		    LinearLayout adLayout = new LinearLayout(activity);
		    adLayout.setId(2);
		    adLayout.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
		    ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	        adLayout.addView(mAdview320x50,mParams );
	        
	        //设置定位
	        mAdview320x50.setKeyword("game");
	        mAdview320x50.setUserGender("male");//男性用户
	        mAdview320x50.setUserBirthdayStr("2000-08-08");//生日
	        mAdview320x50.setUserPostcode("123456");//邮政编码

		    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		    p.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	        activity.addContentView(adLayout, p);
		}
	}

	// 0: hide the banner
	public static void removeDomob()
	{
		if(handler!=null){
			handler.sendEmptyMessage(0);
		}
	}
	// 1: show the banner
	public static void showDomob()
	{
		if(handler!=null){
			handler.sendEmptyMessage(1);
		}
	}
	
	public static void showDomobSplashAd(final Activity activity)
	{
		String PUBLISHER_ID = "YOUR_DOMOB_PUBLISHER_ID";
		final DomobSplashAd splashAd = new DomobSplashAd(activity, PUBLISHER_ID);
		// This local Handler shadows the static field, so the splash leaves banner hide and show
		// untouched.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{ 
            public void run()
            { 
            	// Readiness is checked once, after 1000 ms; if the ad is not ready then, no splash
            	// appears and nothing retries.
            	if(splashAd.isSplashAdReady()){
            		splashAd.splash(activity);
            	}
            } 
         
        }, 1000); 
	}
}
