package unnamed;

import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopAroundDetailView;

/**
 * Fills the shop detail screen from the view's shop. It does nothing while the shop is null. An
 * empty field leaves its view unchanged unless a fallback text is set below.
 */
public final class DetailUpdateRunnable implements Runnable {

	private WeShopAroundDetailView view;

	public DetailUpdateRunnable(final WeShopAroundDetailView view) {
		this.view = view;
	}

	public final void run() {
		if (WeShopAroundDetailView.getShop(view) != null) {
			// A non-empty name sets both the name view and the title through getActivity. An empty name
			// falls back to the shopdetail title.
			if (!WeShopAroundDetailView.getShop(view).name.equals(""))
			{
				WeShopAroundDetailView.getNameView(view).setText(WeShopAroundDetailView.getShop(view).name);
				WeShopAroundDetailView.getActivity(view).setTitleBar(
						WeShopAroundDetailView.getShop(view).name, null);
			} else {
				WeShopAroundDetailView.getActivity(view).setTitleBar(WeShopAroundDetailView.getActivity(view).getString(R.string.shopdetail), null);
			}
			if (!WeShopAroundDetailView.getShop(view).imageUrl.equals("")) {
				// The image is requested at 70 by 70.
				WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view),
						WeShopAroundDetailView.getShop(view).imageUrl,
						WeShopAroundDetailView.getImageView(view), 70, 70, "",
						0);
			}
			// Empty opening hours show "暂无" after the same label.
			if (!WeShopAroundDetailView.getShop(view).businessHours.equals("")) {
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: "
						+ WeShopAroundDetailView.getShop(view).businessHours);
			} else {
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: 暂无");
			}
			if (!WeShopAroundDetailView.getShop(view).distance.equals("")) {
				WeShopAroundDetailView.getDistanceView(view).setText(
						WeShopAroundDetailView.getShop(view).distance);
			}

			if (!WeShopAroundDetailView.getShop(view).address.equals("")) {
				WeShopAroundDetailView.getAddressView(view).setText(
						WeShopAroundDetailView.getShop(view).address);
			}

			if (!WeShopAroundDetailView.getShop(view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneView(view).setText(
						WeShopAroundDetailView.getShop(view).phone);
			} else {
				WeShopAroundDetailView.getPhoneView(view).setText(R.string.shopnophone);
			}
			// The web view loads detailUrl only when detailUrl is non-empty. Otherwise it keeps any
			// earlier content.
			if (!WeShopAroundDetailView.getShop(view).detailUrl.equals("")) {
				WeShopAroundDetailView.getWebView(view).loadUrl(
						WeShopAroundDetailView.getShop(view).detailUrl);
			}

			if (!WeShopAroundDetailView.getShop(view).discount.equals("")) {
				WeShopAroundDetailView.getDiscountView(view).setText(
						WeShopAroundDetailView.getShop(view).discount
								);
			}

			// Only discountType equal to 1 shows the "折" badge. Any other value makes the badge
			// INVISIBLE, which keeps its layout space.
			switch (WeShopAroundDetailView.getShop(view).discountType) {
			case 1:
				WeShopAroundDetailView.getBadgeView(view).setText("折");
				WeShopAroundDetailView.getBadgeView(view).setBackgroundColor(
						view.getResources().getColor(R.color.discount));
				break;
			default:
				WeShopAroundDetailView.getBadgeView(view).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}
}
