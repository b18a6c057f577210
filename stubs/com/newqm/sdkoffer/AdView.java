// A stand-in for the QuMi ad SDK's banner view, not that SDK: it takes the width its layout gives
// it and a height of 50 dp, in one plain colour.
package com.newqm.sdkoffer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context)
	{
		super(context);
		setBackgroundColor(Color.rgb(46, 125, 50));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int height = Math.round(50 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
