/*
 * Applies an OrderCountResult to the profile screen after OrderCountLoadTask posts it to the
 * view's handler. It hides the loading view, then sets each of the five order-state badges on its
 * own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

final class OrderCountUpdateTask implements Runnable {
		/**
		 * Used only to reach the target view.
		 */
		private OrderCountLoadTask loader;
		private OrderCountResult result;
		
		OrderCountUpdateTask(OrderCountLoadTask loader,OrderCountResult result) {
			this.loader = loader;
			this.result = result;
		}

		@Override
		public final void run() {
			WeShopUserInfoView.getLoadingView(loader.view).setVisibility(View.GONE);
			// Each badge follows one rule. A count above zero shows the view with the number as
			// text, so waitPayCount 3 shows "3". Zero or a negative count hides it with GONE, so a
			// stale number from an earlier load is not displayed.
			if (result.waitPayCount > 0) {
				WeShopUserInfoView.getWaitPayCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getWaitPayCountView(loader.view).setText(result.waitPayCount + "");
			} else {
				WeShopUserInfoView.getWaitPayCountView(loader.view).setVisibility(View.GONE);
			}
			if (result.waitShipCount > 0) {
				WeShopUserInfoView.getWaitShipCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getWaitShipCountView(loader.view).setText(result.waitShipCount + "");
			} else {
				WeShopUserInfoView.getWaitShipCountView(loader.view).setVisibility(View.GONE);
			}
			if (result.waitReceiveCount > 0) {
				WeShopUserInfoView.getWaitReceiveCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getWaitReceiveCountView(loader.view).setText(result.waitReceiveCount + "");
			} else {
				WeShopUserInfoView.getWaitReceiveCountView(loader.view).setVisibility(View.GONE);
			}
			if (result.waitEvaluateCount > 0) {
				WeShopUserInfoView.getWaitEvaluateCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getWaitEvaluateCountView(loader.view).setText(result.waitEvaluateCount + "");
			} else {
				WeShopUserInfoView.getWaitEvaluateCountView(loader.view).setVisibility(View.GONE);
			}
			if (result.evaluatedCount > 0) {
				WeShopUserInfoView.getEvaluatedCountView(loader.view).setVisibility(View.VISIBLE);
				WeShopUserInfoView.getEvaluatedCountView(loader.view).setText(result.evaluatedCount + "");
			} else {
				WeShopUserInfoView.getEvaluatedCountView(loader.view).setVisibility(View.GONE);
			}
		}
	}
