/*
 * Runs on the thread CityItemClickListener starts and asks ApiClient for the children of the
 * tapped city. When there are children it starts another BaseActivity for SELECT_CITY, passing the
 * child list prefixed with the selected path, the next level and a copy of that path. Otherwise it
 * shows an error dialog. The progress dialog from the click is dismissed on each path, including
 * exceptions.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
	private CityItemClickListener clickListener;

	CityLoadTask(CityItemClickListener cityItemClickListener) {
		clickListener = cityItemClickListener;
	}

	@Override
	public final void run() {
		try {
			CityListInfo cityListInfo = ApiClient.getCityList(WeShopSelectCityView.getActivity(clickListener.adapter.view),
					((CityItem) clickListener.adapter.cities.get(clickListener.position)).id);
			if (!cityListInfo.status.success) {
				// A dialog is built on the UI thread: this worker thread has no looper.
				WeShopSelectCityView.getActivity(clickListener.adapter.view).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.view))
						.setIcon(R.drawable.icon).setTitle(R.string.action_error)
						.setMessage(cityListInfo.status.message)
						.setNeutralButton(R.string.button_close,
								new CityLoadFailDialogListener(this)).show());
			} else if (cityListInfo.hasChildren) {
				// The tapped city is appended only while the next screen's extras are built and is
				// removed at the end, so this screen's preCities returns to its earlier content
				// for another tap.
				WeShopSelectCityView.getPreCities(clickListener.adapter.view).add(clickListener.adapter.cities
						.get(clickListener.position));
				Intent intent = new Intent(WeShopSelectCityView.getActivity(clickListener.adapter.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				// With the path prefixed, the next screen's first rows are the chosen ancestors:
				// if preCities now holds 2 entries, the new list starts with those 2 and the
				// children follow.
				cityListInfo.cities.addAll(0, WeShopSelectCityView.getPreCities(clickListener.adapter.view));
				bundle.putSerializable("cityListInfo", cityListInfo);
				bundle.putInt("level", 1 + WeShopSelectCityView.getLevel(clickListener.adapter.view));
				// A clone goes into the bundle, so the removal below does not shrink the list
				// passed on.
				bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(clickListener.adapter.view)
						.clone());
				WeShopSelectCityView.getPreCities(clickListener.adapter.view).remove(WeShopSelectCityView.getPreCities(
								clickListener.adapter.view).size() - 1);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = ActionLauncher.SELECT_CITY;
				intent.putExtra("ActionItem", actionItem);
				WeShopSelectCityView.getActivity(clickListener.adapter.view).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
			} else {
				// A reply without children shows the confirm_deny_ordering message instead of
				// moving on.
				WeShopSelectCityView.getActivity(clickListener.adapter.view).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.view))
						.setIcon(R.drawable.icon).setTitle(R.string.action_error)
						.setMessage(R.string.confirm_deny_ordering)
						.setNeutralButton(R.string.button_close,
								new CityLoadDenyDialogListener(this)).show());
			}
			WeShopSelectCityView.getProgressDialog(clickListener.adapter.view).dismiss();
		} catch (Exception e) {
			WeShopSelectCityView.getProgressDialog(clickListener.adapter.view).dismiss();
			e.printStackTrace();
		}
	}
}
