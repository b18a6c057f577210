/*
 * Handles the hide (0) and show (1) messages that QuMiAd sends, toggling the view with id 3 in the
 * stored activity and recording the new state in QuMiAd.hide.
 */
package net.norteza.iSettings;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class QuMiCallBack implements Handler.Callback
{

	public Activity activity;
	
	public QuMiCallBack(Activity activity) 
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
					View view = activity.findViewById(3);
					if(view!=null){
						// GONE frees the banner's space in the layout. The flag changes only when
						// the view is found.
						view.setVisibility(View.GONE);
						QuMiAd.hide = true;
					}
				}
				break;
			case 1:
				if(activity!=null){
					View view = activity.findViewById(3);
					if(view!=null){
						view.setVisibility(View.VISIBLE);
						QuMiAd.hide = false;
					}
				}
				break;
		}
		// Returning true for every code keeps the Handler from calling its own handleMessage.
		return true;
	}

}
