/*
 * Handles the hide (0) and show (1) messages that DomobAd sends, toggling the view with id 2 in
 * the stored activity and recording the new state in DomobAd.hide.
 */
package net.norteza.iSettings;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DomobCallBack implements Handler.Callback
{

	public Activity activity;
	
	public DomobCallBack(Activity activity) 
	{
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) 
	{
		switch(msg.what)
		{
			case 0:
				if(activity!=null){
					View view = activity.findViewById(2);
					if(view!=null){
						// INVISIBLE keeps the banner's space in the layout. The flag changes only
						// when the view is found, so a missing view leaves hide as it was.
						view.setVisibility(View.INVISIBLE);
						DomobAd.hide = true;
					}
				}
				break;
			case 1:
				if(activity!=null){
					View view = activity.findViewById(2);
					if(view!=null){
						view.setVisibility(View.VISIBLE);
						
						DomobAd.hide = false;
					}
				}
				break;
		}
		// Returning true for every code, including unknown ones, keeps the Handler from calling
		// its own handleMessage.
		return true;
	}

}
