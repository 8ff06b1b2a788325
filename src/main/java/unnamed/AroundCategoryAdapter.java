/*
 * Lists the city choices of the around screen as one text row per entry, reusing rows through a
 * holder kept in each row's tag. Count and items are read from the list passed to the constructor,
 * which is stored by reference rather than copied.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundCategoryAdapter extends BaseAdapter
{
  private WeShopAroundView view;
  private ArrayList categories = new ArrayList();
  private LayoutInflater inflater;

  public AroundCategoryAdapter(WeShopAroundView aroundView, BaseActivity activity, ArrayList categories)
  {
    this.view = aroundView;
    this.categories = categories;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.categories.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.categories.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AroundCategoryHolder holder;
    // A recycled row is reused only when its tag is a holder of this type. Otherwise a fresh row
    // is inflated and its holder is stored in the tag for later reuse.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundCategoryHolder)))
    {
      holder = (AroundCategoryHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(R.layout.around_category_item, null);
      holder = new AroundCategoryHolder(this.view);
      holder.label = ((TextView)convertView.findViewById(R.id.around_category_name));
      convertView.setTag(holder);
    }
    // Every entry is cast to CityItem, so the list must hold only that type. A null entry leaves a
    // recycled row showing its old name.
    CityItem city = (CityItem)this.categories.get(position);
    if (city != null)
      holder.label.setText(city.name);
    return convertView;
  }
}
