package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

final class OrderCountUpdateTask implements Runnable {
		private OrderCountLoadTask loader;
		private OrderCountResult result;
		
		OrderCountUpdateTask(OrderCountLoadTask loader,OrderCountResult result) {
			this.loader = loader;
			this.result = result;
		}

		@Override
		public final void run() {
			WeShopUserInfoView.getLoadingView(loader.view).setVisibility(View.GONE);
			// A badge shows only for a positive count, e.g. 3 shows "3". Zero or less hides it, so
			// a badge never reads "0". Every badge is set on each run, so stale values from a
			// previous load are replaced.
			if (result.firstCount > 0) {
				WeShopUserInfoView.getFirstOrderCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getFirstOrderCountView(loader.view).setText(result.firstCount + "");
			} else {
				WeShopUserInfoView.getFirstOrderCountView(loader.view).setVisibility(View.GONE);
			}
			if (result.secondCount > 0) {
				WeShopUserInfoView.getSecondOrderCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getSecondOrderCountView(loader.view).setText(result.secondCount + "");
			} else {
				WeShopUserInfoView.getSecondOrderCountView(loader.view).setVisibility(View.GONE);
			}
			if (result.thirdCount > 0) {
				WeShopUserInfoView.getThirdOrderCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getThirdOrderCountView(loader.view).setText(result.thirdCount + "");
			} else {
				WeShopUserInfoView.getThirdOrderCountView(loader.view).setVisibility(View.GONE);
			}
			if (result.fourthCount > 0) {
				WeShopUserInfoView.getFourthOrderCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getFourthOrderCountView(loader.view).setText(result.fourthCount + "");
			} else {
				WeShopUserInfoView.getFourthOrderCountView(loader.view).setVisibility(View.GONE);
			}
			if (result.fifthCount > 0) {
				WeShopUserInfoView.getFifthOrderCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getFifthOrderCountView(loader.view).setText(result.fifthCount + "");
			} else {
				WeShopUserInfoView.getFifthOrderCountView(loader.view).setVisibility(View.GONE);
			}
		}
	}
