package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3232335.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Shows the pictures as square cells an eighth of the screen width wide. Each click launches an
 * action for the picture's uid.
 */
public final class ImageGridAdapter extends BaseAdapter
{
  final WeShopDetailPageView view;
  private ArrayList items;

  public ImageGridAdapter(WeShopDetailPageView paramWeShopDetailPageView, ArrayList arrayList)
  {
    this.view = paramWeShopDetailPageView;
    this.items = arrayList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A new ImageView is built on every call. convertView is returned as it is only when the item
    // is null.
    View localImageView = paramView;
    PicInfo localPicInfo = (PicInfo)this.items.get(paramInt);
    if (localPicInfo != null)
    {
      ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.view));
      // A screenWidth of 720 gives cells of 90 by 90.
      imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.view).screenWidth / 8, WeShopDetailPageView.getActivity(this.view).screenWidth / 8));
      WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view), localPicInfo.picUrl, imageView, WeShopDetailPageView.getActivity(this.view).screenWidth / 8, WeShopDetailPageView.getActivity(this.view).screenWidth / 8, null, 0);
      imageView.setOnClickListener(new ImageItemClickListener(this, localPicInfo));
      localImageView = imageView;
    }
    return localImageView;
  }
}
