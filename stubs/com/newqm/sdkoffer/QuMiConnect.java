// A stand-in for the QuMi ad SDK's connection, not that SDK: it keeps the app id and secret.
package com.newqm.sdkoffer;

import android.content.Context;

public class QuMiConnect
{
	public static String appId;
	public static String appSecret;

	public static void ConnectQuMi(Context context, String appId, String appSecret)
	{
		QuMiConnect.appId = appId;
		QuMiConnect.appSecret = appSecret;
	}
}
