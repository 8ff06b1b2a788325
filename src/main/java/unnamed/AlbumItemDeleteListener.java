package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopAlbumView;

/**
 * Removes the clicked entry. If its b is 1, it first clears every h.c flag whose h.b value matches
 * a.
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
		if (WeShopAlbumView.b(adapter.albumView).get(position).type == 1) {
			for (int i = 0; i < WeShopAlbumView.h(adapter.albumView).b
					.size(); i++) {
				// Each h.b value is turned into a string before it is compared with a.
				if (("" + WeShopAlbumView.h(adapter.albumView).b.get(i))
						.equals(WeShopAlbumView.b(adapter.albumView).get(position).mediaId)) {
					WeShopAlbumView.h(adapter.albumView).c.set(i, false);
				}
			}
			WeShopAlbumView.h(adapter.albumView).notifyDataSetChanged();
		}
		// 删除item
		WeShopAlbumView.b(adapter.albumView).remove(position);

		// The counter is refreshed after the removal. For example, 4 entries left gives "3/9".
		WeShopAlbumView.a(adapter.albumView, adapter.getCount());
		WeShopAlbumView.e(adapter.albumView).setText(adapter.getCount() + "/9");
		WeShopAlbumView.f(adapter.albumView).notifyDataSetChanged();
	}
}
