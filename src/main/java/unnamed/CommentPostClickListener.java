package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

/** Posts the text of the detail page's comment input in the background. */
public final class CommentPostClickListener implements View.OnClickListener {
	final WeShopDetailPageView parent;

	public CommentPostClickListener(WeShopDetailPageView parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new DetailPageHolder(this)).start();
	}
}
