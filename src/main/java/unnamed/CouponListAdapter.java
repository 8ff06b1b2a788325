package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.ImageViewerActivity;
import cn.zhui.client3232335.R;

import java.util.ArrayList;

/**
 * Builds menu rows from ActionItem entries; only action types 100 and 105 are rendered.
 */
public final class CouponListAdapter extends BaseAdapter
{
    final ImageViewerActivity activity;
	Context context;
    private ArrayList items;
	private LayoutInflater inflater;

    public CouponListAdapter(final ImageViewerActivity activity,Context context,ArrayList items)
	{

        this.activity=activity;
		// Cache the LayoutInflate to avoid asking for a new one each time.
		this.context = context;
		this.items=items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    @Override
	public final int getCount()
	{
		return items.size();
	}

    @Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

    @Override
	public final long getItemId(int pos)
	{
		// The row id is just its position.
		return pos;
	}

    @Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{

		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		ViewHolder holder;
		View rowView;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to re-inflate it. We only inflate a new View when the convertView
		// supplied
		// by ListView is null.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder))
		{
			// A recycled view is reused only when its tag is a ViewHolder; otherwise a fresh row
			// is inflated and tagged.
			holder = new ViewHolder(this);
			rowView = inflater.inflate(R.layout.menu_play_media_moved, null);
			holder.icon = (ImageView) rowView.findViewById(R.id.imageview_button);
			holder.label = (TextView) rowView.findViewById(R.id.imageview_text);
			// Bind the data efficiently with the holder.
			rowView.setTag(holder);
		}
		else
		{
			// Get the ViewHolder back to get fast access to the TextView.
			holder = (ViewHolder) convertView.getTag();
			rowView = convertView;
		}
		ActionItem currentItem=(ActionItem)items.get(position);
		// The click listener is set on every bind and replaces any listener left on a recycled
		// row.
		switch (currentItem.actionType)
		{
            // Type 100 links back to the main screen.
            case 100:
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.linkicon));
			holder.label.setText(activity.getResources().getString(R.string.back_to_mainfunction));
			//当点击后执行的动作
			rowView.setOnClickListener(new MainIntentClickListener(this));
			break;
            // Type 105 opens the coupon entry through a load task.
            case 105:
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.coupon));
			holder.label.setText(activity.getResources().getString(R.string.my_coupon));
			//当点击后执行的动作
            rowView.setOnClickListener(new CouponItemClickListener(this));
            break;
		}
		return rowView;
	}
}
