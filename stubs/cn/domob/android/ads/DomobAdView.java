// A stand-in for the Domob ad SDK's banner view, not that SDK: it shows one plain colour at the
// size its size string names, in dp, and keeps the targeting it is given.
package cn.domob.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class DomobAdView extends View
{
	public String publisherId;
	public String keyword;
	public String userGender;
	public String userBirthday;
	public String userPostcode;
	private final int widthDp;
	private final int heightDp;

	public DomobAdView(Context context, String publisherId, String size)
	{
		super(context);
		this.publisherId = publisherId;
		String[] dp = size.split("x");
		widthDp = Integer.parseInt(dp[0]);
		heightDp = Integer.parseInt(dp[1]);
		setBackgroundColor(Color.rgb(21, 101, 192));
	}

	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}

	public void setUserGender(String userGender)
	{
		this.userGender = userGender;
	}

	public void setUserBirthdayStr(String userBirthday)
	{
		this.userBirthday = userBirthday;
	}

	public void setUserPostcode(String userPostcode)
	{
		this.userPostcode = userPostcode;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(widthDp * density), widthMeasureSpec),
				resolveSize(Math.round(heightDp * density), heightMeasureSpec));
	}
}
