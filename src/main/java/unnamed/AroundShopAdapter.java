/*
 * Shows the shops of the around screen as rows with avatar, name, opening hours, distance and a
 * discount badge, overriding getItemView of the comment adapter base. Rows are reused through a
 * holder stored in the view tag. The shop list given to the constructor is read directly, so shops
 * added to it appear once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.RoundImageView;
import cn.zhui.client3232335.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseCommentAdapter
{
  private WeShopAroundView view;
  private ArrayList shops = new ArrayList();
  private BaseActivity activity;
  private LayoutInflater inflater;

  AroundShopAdapter(WeShopAroundView aroundView, BaseActivity activity, CommentListConfig config, ArrayList shops, ListView listView)
  {
    // The same list goes to the base class and is kept here. Count and items come from this field.
    super(activity, config, shops);
    this.view = aroundView;
    this.activity = activity;
    this.shops = shops;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.shops.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.shops.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  protected final View getItemView(int position, View convertView, ViewGroup parent)
  {
    AroundShopHolder holder;
    // A recycled row is reused only when its tag holds a shop holder. Otherwise the row is
    // inflated and its views are looked up once.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundShopHolder)))
    {
      holder = (AroundShopHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(R.layout.around_shop_item, null);
      holder = new AroundShopHolder(this.view);
      holder.avatarView = ((RoundImageView)convertView.findViewById(R.id.around_shop_avatar));
      holder.badgeView = ((TextView)convertView.findViewById(R.id.around_shop_badge));
      holder.nameView = ((TextView)convertView.findViewById(R.id.around_shop_address));
      holder.hoursView = ((TextView)convertView.findViewById(R.id.around_shop_hours));
      holder.distanceView = ((TextView)convertView.findViewById(R.id.around_shop_distance));
      convertView.setTag(holder);
    }
    // Every entry is cast to ShopItem. A null entry leaves a recycled row's views exactly as they
    // were.
    ShopItem shop = (ShopItem)this.shops.get(position);
    if (shop != null)
    {
      // An empty image URL, name or distance skips that update, so a recycled row keeps the
      // previous shop's value there.
      if (!shop.imageUrl.equals(""))
        this.activity.imageLoader.loadImage(this.activity, shop.imageUrl, holder.avatarView, 70, 70, "", 0);
      if (!shop.name.equals(""))
        holder.nameView.setText(shop.name);
      // Hours always get text, either the label with the hours or the label with fixed placeholder
      // text, so this view never keeps a recycled value.
      if (!shop.businessHours.equals(""))
        holder.hoursView.setText("营业时间: " + shop.businessHours);
      else
        holder.hoursView.setText("营业时间: 暂无");
      if (!shop.distance.equals(""))
        holder.distanceView.setText(shop.distance);
      // Only discount type 1 shows the badge, on a recycled row too. Other types hide it as
      // INVISIBLE, which keeps its space.
      switch (shop.discountType)
      {
      case 1:
        holder.badgeView.setVisibility(View.VISIBLE);
        holder.badgeView.setText("折");
        holder.badgeView.setBackgroundColor(this.view.getResources().getColor(R.color.discount));
        break;
      default:
        holder.badgeView.setVisibility(View.INVISIBLE);
        break;
      }
    }
    return convertView;
  }
}
