/*
 * Toggles one grid picture in the album's selection by its media id: a picked one is removed
 * through the strip's delete listener, an unpicked one is added while fewer than ten are selected,
 * otherwise the strip shakes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopAlbumView;

/** Picks the album's picture at index, or takes it out of the picked ones if it is picked. */
final class AlbumPickClickListener implements View.OnClickListener {
	private final AlbumGridAdapter adapter;
	private final int index;

	AlbumPickClickListener(AlbumGridAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	public void onClick(View v) {
		WeShopAlbumView view = adapter.albumView;
		String id = "" + adapter.mediaIds.get(index);
		if (adapter.picked.get(index)) {
			// Strip positions run up to the strip adapter's count and index the selected list;
			// only the first entry whose media id matches is removed.
			for (int i = 0; i < WeShopAlbumView.getStripAdapter(view).getCount(); i++)
				if (WeShopAlbumView.getSelected(view).get(i).mediaId.equals(id)) {
					new AlbumItemDeleteListener(WeShopAlbumView.getStripAdapter(view), i).onClick(v);
					return;
				}
		} else if (WeShopAlbumView.getSelected(view).size() < 10) {
			adapter.picked.set(index, true);
			WeShopAlbumView.pick(view, id);
		} else
			WeShopAlbumView.getStrip(view).startAnimation(WeShopAlbumView.getShake(view));
	}
}
