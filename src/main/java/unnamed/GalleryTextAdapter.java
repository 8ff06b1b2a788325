/*
 * Supplies the gallery's category rows, one for each ActionItem in the list passed in. Each row is
 * inflated from the category layout with a TextViewHolder in its tag. It is coloured by whether
 * its position is the gallery's selected index, given an icon for types 10 and 11, and wired so a
 * tap on its text selects that category and reloads.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter
  extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList items;

  public GalleryTextAdapter(CListGalleryView galleryView, ArrayList items)
  {
    this.galleryView = galleryView;
    this.items = items;
    this.inflater = ((LayoutInflater)CListGalleryView.getActivity(galleryView).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  /**
   * Package-visible so GalleryTextClickListener can reach the gallery view.
   */
  final CListGalleryView galleryView;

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
    ActionItem actionItem = (ActionItem)this.items.get(position);
    // A null item leaves the recycled view untouched and returns it, which is null when nothing
    // was recycled.
    if (actionItem != null)
    {
      TextViewHolder holder;
      // Any tagged view is taken to hold a TextViewHolder.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (TextViewHolder)convertView.getTag();
      }
      else
      {
        holder = new TextViewHolder(this);
        convertView = this.inflater.inflate(R.layout.category_item, null);
        holder.text = ((TextView)convertView.findViewById(R.id.category_title));
        holder.icon = ((ImageView)convertView.findViewById(R.id.category_icon));
        convertView.setTag(holder);
      }
      // the selected entry gets its own text colour
      if (CListGalleryView.getSelectedIndex(galleryView) == position)
        holder.text.setTextColor(galleryView.getResources().getColor(R.color.category_text_selected));
      else
        holder.text.setTextColor(galleryView.getResources().getColor(R.color.category_text));
      // Only icon types 10 and 11 set an icon image here; other types show none.
      if (actionItem.iconType == 10)
        holder.icon.setImageResource(R.drawable.category_icon_10);
      else if (actionItem.iconType == 11)
        holder.icon.setImageResource(R.drawable.category_icon_11);
      else
        holder.icon.setImageDrawable(null);
      holder.text.setText(actionItem.title);
      // The listener sits on the text view, not the row, and is replaced on each call so it
      // follows the current item.
      holder.text.setOnClickListener(new GalleryTextClickListener(this, actionItem));
    }
    return convertView;
  }
}
