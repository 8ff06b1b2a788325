package unnamed;

import android.view.View;

/** A tap on a banner cell runs the banner's first action. */
final class GridImageClickListener implements View.OnClickListener {
	private final GridImageAdapter adapter;
	private final BannerItem banner;

	GridImageClickListener(GridImageAdapter adapter, BannerItem banner) {
		this.adapter = adapter;
		this.banner = banner;
	}

	public void onClick(View view) {
		if (banner.actions.size() > 0)
			ActionLauncher.launch(adapter.activity, banner.actions.get(0), null);
	}
}
