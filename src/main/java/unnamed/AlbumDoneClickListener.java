package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.view.WeShopAlbumView;

/** Closes the album with result 50000, giving back the picked pictures as "SelectedPics". */
public final class AlbumDoneClickListener implements View.OnClickListener {
	private final WeShopAlbumView view;

	public AlbumDoneClickListener(WeShopAlbumView view) {
		this.view = view;
	}

	public void onClick(View v) {
		WeShopAlbumView.getActivity(view).setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelected(view)));
		WeShopAlbumView.getActivity(view).finish();
	}
}
