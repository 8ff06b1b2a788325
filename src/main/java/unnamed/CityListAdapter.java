/*
 * Binds a list of CityItem rows for city selection and styles each row by the view's current
 * level. Each row gets a CityItemTouchListener for press feedback and a CityItemClickListener for
 * selection. The click path through CityItemClickListener and CityLoadTask reads cities and view
 * straight from this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopSelectCityView;

import java.util.ArrayList;

final public class CityListAdapter extends BaseAdapter {
	final WeShopSelectCityView view;
	private LayoutInflater inflater;
	/**
	 * Raw list of CityItem objects; getView casts each entry, so any other element type fails when
	 * the row is bound.
	 */
	public ArrayList cities = new ArrayList();
	
	public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList cities) {
		this.view = view;
		this.cities = cities;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return cities.size();
	}

	public final Object getItem(final int position) {
		return cities.get(position);
	}

	public final long getItemId(final int position) {
		return (long) position;
	}

	public final View getView(final int position, View convertView, final ViewGroup parent) {

		CityItem cityItem = (CityItem) cities.get(position);
		if (cityItem != null) {
			CityViewHolder holder;
			// A recycled row is reused only if its tag is a CityViewHolder; any other tag leads to
			// a fresh inflate, so a row from a different layout is never rebound.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
				holder = new CityViewHolder(this,(byte) 0);
				convertView = inflater.inflate(R.layout.city_select_view_list_item, null);
				holder.cityName = (TextView)convertView.findViewById(R.id.city_select_cityName);
				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}
			if (!cityItem.name.equals("")) {
				holder.cityName.setText(cityItem.name);
			} else {
				holder.cityName.setText("");
			}
			// Both listeners are rebuilt on each bind, so a recycled row always carries its
			// current position.
			convertView.setOnTouchListener(new CityItemTouchListener(this, position));
			// Level 1 highlights row 0, and level 2 also shows row 1 in the half-alpha variant. At
			// level 2 with five rows, rows 2 to 4 get the plain background, as does every row at
			// any other level.
			switch (WeShopSelectCityView.getLevel(view)) {
			case 1:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_select_item_visible_bg);
				} else {
					convertView.setBackgroundResource(R.color.city_select_item_bg);
				}
				break;
			case 2:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_select_item_visible_bg);
				} else if (position == 1) {
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.city_select_item_visible_bg).replace("#ff", "#7f")));
				} else {
					convertView.setBackgroundResource(R.color.city_select_item_bg);
				}
				break;
			default:
				convertView.setBackgroundResource(R.color.city_select_item_bg);
			}
			convertView.setOnClickListener(new CityItemClickListener(this, position));
		}
		return convertView;
	}
}
