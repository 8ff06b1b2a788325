/*
 * Gives city rows touch feedback while pressed. The restored colors must track the ones
 * CityListAdapter sets for each level and position.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopSelectCityView;

/**
 * Applies the touch color on ACTION_DOWN. Any later event other than a move, such as up or cancel,
 * restores the background by level and position, matching CityListAdapter.
 */
final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;
	
	CityItemTouchListener(CityListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.city_select_item_touch_bg));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
			case 1:
				if (this.position == 0)
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_select_item_visible_bg)));
				else
					v.setBackgroundColor(Color.WHITE);
				break;
			case 2:
				// At level 2, row 1 gets the highlight color with #ff swapped for #7f; for an
				// opaque #AARRGGBB string that means alpha 0x7f, about half opacity.
				if (this.position == 0)
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_select_item_visible_bg)));
				else if (this.position == 1)
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_select_item_visible_bg).replace("#ff", "#7f")));
				else
					v.setBackgroundColor(Color.WHITE);
				break;
			default:
				v.setBackgroundColor(Color.WHITE);
			}
		}
		// Returning false leaves the event unconsumed, so the row's CityItemClickListener still
		// receives the click.
		return false;
	}
}
