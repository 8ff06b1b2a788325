/*
 * Supplies the rows of a menu bar's list from ActionItem objects. Each row reuses a tagged holder
 * when it can and is cleared. It then gets an icon, a title and a click listener chosen by the
 * item's action type. Four fixed types map to built-in home, feedback, refresh and share entries.
 * Every other type takes an icon from its action id and title keywords, or loads one from the
 * item's icon URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter
{
  final BaseMenuBar menuBar;
  /**
   * The hosting activity, used for keyword strings and image loading and read by the click
   * listeners this adapter creates.
   */
  Activity activity;
  private ArrayList items;
  String menuTitle;
  private LayoutInflater mInflater;

  public MenuItemAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String menuTitle)
  {
    super();
    this.menuBar = menuBar;
    this.activity = activity;
    this.items = items;
    this.menuTitle = menuTitle;
    this.mInflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
    ActionItem item = (ActionItem)this.items.get(position);
    // A null entry gets no row setup, and convertView is returned as it was passed in.
    if (item != null)
    {
      MenuItemHolder holder;
      // A recycled view is reused only when its tag is a MenuItemHolder; otherwise a fresh row is
      // inflated and its holder stored as the tag.
      if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof MenuItemHolder))
      {
        holder = (MenuItemHolder)convertView.getTag();
      }
      else
      {
        holder = new MenuItemHolder(this);
        convertView = this.mInflater.inflate(R.layout.menu_item, null);
        holder.icon = ((ImageView)convertView.findViewById(R.id.menu_item_icon));
        holder.title = ((TextView)convertView.findViewById(R.id.menu_item_title));
        convertView.setTag(holder);
      }
      // A recycled row drops the icon and title of the item it showed.
      holder.icon.setBackgroundResource(0);
      holder.icon.setImageDrawable(null);
      holder.title.setText("");
      // Types 100, 101, 102 and 105 are fixed entries whose icon and title come from resources,
      // ignoring the item's own title and icon URL.
      switch (item.actionType)
      {
      case 100:
        holder.icon.setBackgroundResource(R.drawable.menu_home);
        holder.title.setText(this.menuBar.getResources().getString(R.string.menu_title_home));
        convertView.setOnClickListener(new MenuHomeClickListener(this));
        break;
      case 101:
        holder.icon.setBackgroundResource(R.drawable.menu_feedback);
        holder.title.setText(this.menuBar.getResources().getString(R.string.menu_title_feedback));
        convertView.setOnClickListener(new MenuFeedbackClickListener(this));
        break;
      case 102:
        holder.icon.setBackgroundResource(R.drawable.menu_refresh);
        holder.title.setText(this.menuBar.getResources().getString(R.string.menu_title_refresh));
        convertView.setOnClickListener(new MenuCallbackClickListener(this));
        break;
      case 105:
        holder.icon.setBackgroundResource(R.drawable.menu_share);
        holder.title.setText(this.menuBar.getResources().getString(R.string.menu_title_share));
        convertView.setOnClickListener(new MenuShareClickListener(this));
        break;
      default:
        // picks a built-in icon from the action id and keywords in the title
        int iconId = 0;
        // If any exception occurs while matching, iconId stays 0, so the row falls through to the
        // URL icon.
        try
        {
          Context context = this.activity;
          int zid = item.zid;
          int actionId = item.actionId;
          String title = item.title;
          // Checks run in order and the first match wins; for example, action id 500 with a title
          // containing both the photo and video keywords gets the photo icon.
          if (actionId == 401)
            iconId = R.drawable.menu_ic_user;
          else if ((zid == 5) && (actionId == 1) && (title.indexOf(context.getString(R.string.kw_news)) != -1))
            iconId = R.drawable.menu_ic_news;
          else if ((actionId == 500) && (title.indexOf(context.getString(R.string.kw_photo)) != -1))
            iconId = R.drawable.menu_ic_photo;
          else if ((actionId == 500) && (title.indexOf(context.getString(R.string.kw_video)) != -1))
            iconId = R.drawable.menu_ic_video;
          else if (actionId == 800)
            iconId = R.drawable.menu_ic_shop;
          else if ((actionId == 500) && (title.indexOf(context.getString(R.string.kw_music)) != -1))
            iconId = R.drawable.menu_ic_music;
          else if ((actionId == 500) && (title.indexOf(context.getString(R.string.kw_map)) != -1))
            iconId = R.drawable.menu_ic_map;
          else if ((actionId == 500) && (title.indexOf(context.getString(R.string.kw_forum)) != -1))
            iconId = R.drawable.menu_ic_forum;
          else if ((title.indexOf(context.getString(R.string.kw_about)) == -1) && (title.indexOf(context.getString(R.string.kw_contact)) == -1))
          {
            // Reached only when the title has neither the about nor the contact keyword; titles
            // with either get the about icon in the final else.
            if (title.indexOf(context.getString(R.string.kw_help)) != -1)
              iconId = R.drawable.menu_ic_help;
            else if (title.indexOf(context.getString(R.string.kw_settings)) != -1)
              iconId = R.drawable.menu_ic_set;
            else if (title.indexOf(context.getString(R.string.kw_search)) != -1)
              iconId = R.drawable.menu_ic_search;
            else if (actionId == 500)
              iconId = R.drawable.menu_ic_default;
            else
              iconId = 0;
          }
          else
            iconId = R.drawable.menu_ic_about;
        }
        catch (Exception e)
        {
        }
        // A built-in icon takes precedence; the remote icon is fetched only when no rule matched
        // and the URL is non-empty.
        if (iconId != 0)
        {
          holder.icon.setBackgroundResource(iconId);
        }
        else if (!item.iconUrl.equals(""))
        {
          // The 32x32 to 64x64 rewrite is stored back on the item, so later binds reuse the new
          // URL; the image is loaded at 128 by 128.
          item.iconUrl = item.iconUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
        }
        // An empty title keeps the blank text set above, so a recycled row never shows its
        // previous title.
        if (!item.title.equals(""))
          holder.title.setText(item.title);
        // A new listener is set on every bind and replaces the one a recycled row carried.
        convertView.setOnClickListener(new MenuActionClickListener(this, item));
        break;
      }
    }
    return convertView;
  }
}
