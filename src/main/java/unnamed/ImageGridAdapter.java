/*
 * Feeds a grid of square picture thumbnails from a list of PicInfo entries. Each side is one
 * eighth of the activity's screen width. Tapping a thumbnail hands its PicInfo to
 * ImageItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3232335.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter
{
  final WeShopDetailPageView view;
  private ArrayList items;

  public ImageGridAdapter(WeShopDetailPageView view, ArrayList items)
  {
    this.view = view;
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A new ImageView is made on every call, so convertView is never reused. A null entry returns
    // convertView unchanged, and that may itself be null.
    View row = convertView;
    PicInfo picture = (PicInfo)this.items.get(position);
    if (picture != null)
    {
      ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.view));
      imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.view).screenWidth / 8, WeShopDetailPageView.getActivity(this.view).screenWidth / 8));
      // The loader is asked for an image of the same size as the cell, screenWidth / 8 on each
      // side; a 720 pixel wide screen gives 90 by 90.
      WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view), picture.picUrl, imageView, WeShopDetailPageView.getActivity(this.view).screenWidth / 8, WeShopDetailPageView.getActivity(this.view).screenWidth / 8, null, 0);
      imageView.setOnClickListener(new ImageItemClickListener(this, picture));
      row = imageView;
    }
    return row;
  }
}
