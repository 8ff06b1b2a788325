/*
 * Handles a tap on a city row and decides by comparing the row position with the current selection
 * level. It either loads the next level, returns the chosen path or closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3232335.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	final int position;
	
	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
		// Rows at index level or above are selectable cities. With level 2 and position 3, level
		// is not below 2, so the city is appended and the screen finishes with 10000 and the whole
		// preCity list.
		if (position >= WeShopSelectCityView.getLevel(adapter.view)) {
			if (WeShopSelectCityView.getLevel(adapter.view) < 2) {
				// The load ends the progress itself.
				new Thread(new CityLoadTask(this)).start();
				return;
			} else {
				WeShopSelectCityView.getPreCities(adapter.view).add(adapter.cities.get(position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.view));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(adapter.view).setResult(10000, intent);
				WeShopSelectCityView.getActivity(adapter.view).finish();
			}
		} else if(position == 1)
			WeShopSelectCityView.getActivity(adapter.view).finish();
		else if (position == 0) {
			// At level 2, row 0 sets 10001 before finishing; a CitySelectResultListener that
			// receives 10001 finishes its own activity as well.
			if(WeShopSelectCityView.getLevel(adapter.view) == 2)
				WeShopSelectCityView.getActivity(adapter.view).setResult(10001);
			WeShopSelectCityView.getActivity(adapter.view).finish();
		}
		WeShopSelectCityView.getProgressDialog(adapter.view).dismiss();
	}
}
