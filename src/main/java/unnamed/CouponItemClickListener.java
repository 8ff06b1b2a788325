package unnamed;

import android.view.View;

import cn.zhui.client3232335.ImageViewerActivity;

final class CouponItemClickListener implements View.OnClickListener
{
	private CouponListAdapter adapter;
	CouponItemClickListener(CouponListAdapter adapter)
	{
		this.adapter=adapter;
	}
    @Override
	public final void onClick(View v)
	{
        // Each tap starts a new load task with the viewer's source id.
        new ActivityLoadTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }
}
