/*
 * Returns to the main activity when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.main;

final class MainIntentClickListener implements View.OnClickListener
{
	private CouponListAdapter adapter;
	MainIntentClickListener(CouponListAdapter adapter)
	{
		this.adapter=adapter;
	}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(adapter.context,main.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing main instance and closes the
		// activities above it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
