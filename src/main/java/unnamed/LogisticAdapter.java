/*
 * Feeds logistic entries into a list, one row per LogisticEntry, and reuses row views through a
 * LogisticViewHolder stored as each row's tag. The first row gets a green background and white
 * text; the others get a white background and dark text. Each row shows the day label set by
 * LogisticRefreshTask, hidden when empty, and a shortened time.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
    private WeShopLogisticView view;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Raw list expected to hold LogisticEntry objects, because getView casts each element.
     */
    private List items;

    public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List items) {
        super();
        this.view = view;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }

    /**
     * Only swaps the reference. Callers must then call notifyDataSetChanged, as
     * LogisticRefreshTask does.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LogisticViewHolder holder;
        // A recycled view without a tag is treated like no view and inflated afresh, so the holder
        // cast below only runs on tagged views.
        if (convertView == null || convertView.getTag() == null) {
            holder = new LogisticViewHolder(this.view);
            convertView = this.inflater.inflate(R.layout.list_item_logistic, null);
            holder.dayView = (TextView) convertView.findViewById(R.id.itemDay);
            holder.timeView = (TextView) convertView.findViewById(R.id.itemTime);
            holder.contentView = (TextView) convertView.findViewById(R.id.itemContent);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.itemContainer);
            convertView.setTag(holder);
        } else {
            holder = (LogisticViewHolder) convertView.getTag();
        }
        // Both branches set the background and both text colours, because a recycled row keeps
        // whatever styling its previous position gave it.
        if (position == 0) {
            holder.container.setBackgroundResource(R.drawable.green_button_background);
            holder.timeView.setTextColor(this.view.getResources().getColor(android.R.color.white));
            holder.contentView.setTextColor(this.view.getResources().getColor(android.R.color.white));
        } else {
            holder.container.setBackgroundResource(R.drawable.white_button_background);
            holder.timeView.setTextColor(Color.parseColor("#444649"));
            holder.contentView.setTextColor(Color.parseColor("#444649"));
        }
        LogisticEntry entry = (LogisticEntry) this.items.get(position);
        // An empty day marks an entry on the same day as the one before it, so its label is
        // hidden.
        if (entry.day.equals("")) {
            holder.dayView.setVisibility(View.GONE);
        } else {
            holder.dayView.setVisibility(View.VISIBLE);
            holder.dayView.setText(entry.day);
        }
        // Keeps the text between the first space and the last colon. For a time shaped like date
        // hh:mm:ss, this leaves hh:mm.
        holder.timeView.setText(entry.time.substring(entry.time.indexOf(" ") + 1, entry.time.lastIndexOf(":")));
        holder.contentView.setText(entry.content);
        return convertView;
    }
}
