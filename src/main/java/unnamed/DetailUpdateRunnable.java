package unnamed;

import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopAroundDetailView;

/**
 * Fills the shop detail screen from b. It does nothing while b is null. An empty field leaves its
 * view unchanged unless a fallback text is set below.
 */
public final class DetailUpdateRunnable implements Runnable {

	private WeShopAroundDetailView view;

	public DetailUpdateRunnable(final WeShopAroundDetailView view) {
		this.view = view;
	}

	public final void run() {
		if (WeShopAroundDetailView.b(view) != null) {
			// A non-empty b sets both the text view c and the title through a. An empty b falls
			// back to the shopdetail title.
			if (!WeShopAroundDetailView.b(view).b.equals(""))
			{
				WeShopAroundDetailView.c(view).setText(WeShopAroundDetailView.b(view).b);
				WeShopAroundDetailView.getActivity(view).setTitleBar(
						WeShopAroundDetailView.b(view).b, null);
			} else {
				WeShopAroundDetailView.getActivity(view).setTitleBar(WeShopAroundDetailView.getActivity(view).getString(R.string.shopdetail), null);
			}
			if (!WeShopAroundDetailView.b(view).d.equals("")) {
				// The image is requested at 70 by 70.
				WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view),
						WeShopAroundDetailView.b(view).d,
						WeShopAroundDetailView.d(view), 70, 70, "",
						0);
			}
			// Empty opening hours show "暂无" after the same label.
			if (!WeShopAroundDetailView.b(view).e.equals("")) {
				WeShopAroundDetailView.e(view).setText("营业时间: "
						+ WeShopAroundDetailView.b(view).e);
			} else {
				WeShopAroundDetailView.e(view).setText("营业时间: 暂无");
			}
			if (!WeShopAroundDetailView.b(view).f.equals("")) {
				WeShopAroundDetailView.f(view).setText(
						WeShopAroundDetailView.b(view).f);
			}

			if (!WeShopAroundDetailView.b(view).c.equals("")) {
				WeShopAroundDetailView.g(view).setText(
						WeShopAroundDetailView.b(view).c);
			}

			if (!WeShopAroundDetailView.b(view).g.equals("")) {
				WeShopAroundDetailView.h(view).setText(
						WeShopAroundDetailView.b(view).g);
			} else {
				WeShopAroundDetailView.h(view).setText(R.string.shopnophone);
			}
			// The web view loads h only when h is non-empty. Otherwise it keeps any earlier
			// content.
			if (!WeShopAroundDetailView.b(view).h.equals("")) {
				WeShopAroundDetailView.i(view).loadUrl(
						WeShopAroundDetailView.b(view).h);
			}

			if (!WeShopAroundDetailView.b(view).j.equals("")) {
				WeShopAroundDetailView.j(view).setText(
						WeShopAroundDetailView.b(view).j
								);
			}

			// Only i equal to 1 shows the "折" badge. Any other value makes k INVISIBLE, which
			// keeps its layout space.
			switch (WeShopAroundDetailView.b(view).i) {
			case 1:
				WeShopAroundDetailView.k(view).setText("折");
				WeShopAroundDetailView.k(view).setBackgroundColor(
						view.getResources().getColor(R.color.discount));
				break;
			default:
				WeShopAroundDetailView.k(view).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}
}
