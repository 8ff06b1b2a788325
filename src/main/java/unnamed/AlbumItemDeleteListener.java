package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopAlbumView;

/**
 * Removes the clicked entry. If its type is 1, it first clears every picked flag of the grid adapter
 * whose mediaIds value matches its mediaId.
 */
final class AlbumItemDeleteListener implements View.OnClickListener {
	private AlbumAdapter2 adapter;
	private int position;

	AlbumItemDeleteListener(AlbumAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		// 选中取消选中
		if (WeShopAlbumView.getSelected(adapter.albumView).get(position).type == 1) {
			for (int i = 0; i < WeShopAlbumView.getGridAdapter(adapter.albumView).mediaIds
					.size(); i++) {
				// Each mediaIds value is turned into a string before it is compared with mediaId.
				if (("" + WeShopAlbumView.getGridAdapter(adapter.albumView).mediaIds.get(i))
						.equals(WeShopAlbumView.getSelected(adapter.albumView).get(position).mediaId)) {
					WeShopAlbumView.getGridAdapter(adapter.albumView).picked.set(i, false);
				}
			}
			WeShopAlbumView.getGridAdapter(adapter.albumView).notifyDataSetChanged();
		}
		// 删除item
		WeShopAlbumView.getSelected(adapter.albumView).remove(position);

		// The counter is refreshed after the removal. For example, 4 entries left gives "3/9".
		WeShopAlbumView.setSelectedCount(adapter.albumView, adapter.getCount());
		WeShopAlbumView.getCounter(adapter.albumView).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getStripAdapter(adapter.albumView).notifyDataSetChanged();
	}
}
