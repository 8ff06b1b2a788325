/*
 * List adapter for an order's detail page, backed by OrderDetailData. Each position maps to one
 * entry of data.items. An item with goods becomes a product row with image, type, name, size,
 * price, count and up to two action buttons. An item without goods becomes the order summary,
 * whose texts come from data.summary and data.totalCost. Row and button clicks go to listener
 * objects given this adapter and the item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {

    /**
     * Supplies the image loader, strings, resources and colors used by every row.
     */
    BaseActivity activity;
    private OrderDetailData data;
    private LayoutInflater inflater;

    /**
     * page is not kept. The inflater comes from the activity, so inflated rows use the
     * activity's theme.
     */
    public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity context, OrderDetailData detail) {
        activity = context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        data = detail;
    }

    public final int getCount() {
        // A null entry still counts; getView then returns the passed view, possibly null,
        // unchanged.
        return data.items.size();
    }

    public final Object getItem(int position) {
        return data.items.get(position);
    }

    public final long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than items when the list
        // changes.
        return (long) position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        OrderItem item = data.items.get(position);
        if (item != null) {
          // items with goods are shown as product rows, the others as the order summary
          if (item.goods != null){
        	OrderItemHolder holder;
        	
            // A holder is read back from the row's tag only when one is present; a missing view or
            // tag inflates a new product row and binds its views.
            if (view == null || view.getTag() == null) {
                holder = new OrderItemHolder(this);
                view = inflater.inflate(R.layout.weshop_order_item, null);
                holder.image = (ImageView) view.findViewById(R.id.img);
                holder.typeText = (TextView) view.findViewById(R.id.item_type);
                holder.nameText = (TextView) view.findViewById(R.id.item_name);
                holder.sizeText = (TextView) view.findViewById(R.id.item_size);
                holder.priceText = (TextView) view.findViewById(R.id.item_price);
                holder.countText = (TextView) view.findViewById(R.id.item_count);
                holder.firstActionButton = (TextView) view.findViewById(R.id.action_button1);
                holder.secondActionButton = (TextView) view.findViewById(R.id.action_button2);
            } else {
                holder = (OrderItemHolder) view.getTag();
            }
            
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, 0, 0), holder.image, 0, 0, null, 0);
            // A missing or empty type hides the label, so a recycled row keeps no old type text.
            if (item.itemType != null && !item.itemType.equals("")) {
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText(item.itemType);
            } else {
                holder.typeText.setVisibility(View.GONE);
            }
            holder.nameText.setText(item.itemName);
            holder.sizeText.setText(item.itemSize);
            holder.priceText.setText(item.itemPrice.getDisplayText());
            // The count text is the item_count string followed by the number, e.g. a label "Qty: "
            // and a count of 2 give "Qty: 2".
            holder.countText.setText(activity.getString(R.string.item_count) + item.itemCount);
            // A null action list hides both buttons. Otherwise each button is shown only when its
            // slot exists and is non-null, so a single action shows just the first button.
            if (item.actions != null) {
                if (item.actions.size() > 0 && item.actions.get(0) != null) {
                    holder.firstActionButton.setVisibility(View.VISIBLE);
                    holder.firstActionButton.setText(item.actions.get(0).title);
                    // action types ORDER_ACTION and 245 get the highlighted button style
                    if (item.actions.get(0).actionType == ActionLauncher.ORDER_ACTION || item.actions.get(0).actionType == 245) {
                    	// Highlighted style: orange background with the theme's main color as
                    	// text; every other action type gets green with white text.
                    	holder.firstActionButton.setBackgroundResource(R.drawable.button_bottom_orange);
                    	holder.firstActionButton.setTextColor(activity.getResources().getColor(R.color.theme_color_main));
                    } else {
                    	holder.firstActionButton.setBackgroundResource(R.drawable.button_bottom_green);
                    	holder.firstActionButton.setTextColor(Color.WHITE);
                    }
                    // A new listener holding this item is attached on every bind, so a reused row
                    // never fires for the item it showed before.
                    holder.firstActionButton.setOnClickListener(new FirstActionClickListener(this, item));
                } else {
                    holder.firstActionButton.setVisibility(View.GONE);
                }
                // Same checks as the first button, on slot 1; with a null slot 0 and a valid slot
                // 1, only the second button shows.
                if (item.actions.size() > 1 && item.actions.get(1) != null) {
                    holder.secondActionButton.setVisibility(View.VISIBLE);
                    holder.secondActionButton.setText(item.actions.get(1).title);
                    
                    if (item.actions.get(1).actionType == ActionLauncher.ORDER_ACTION || item.actions.get(1).actionType == 245) {
                    	holder.secondActionButton.setBackgroundResource(R.drawable.button_bottom_orange);
                    	holder.secondActionButton.setTextColor(activity.getResources().getColor(R.color.theme_color_main));
                    } else {
                    	holder.secondActionButton.setBackgroundResource(R.drawable.button_bottom_green);
                    	holder.secondActionButton.setTextColor(Color.WHITE);
                    }
                    
                    holder.secondActionButton.setOnClickListener(new SecondActionClickListener(this, item));
                } else {
                    holder.secondActionButton.setVisibility(View.GONE);
                }
            } else {
            	holder.firstActionButton.setVisibility(View.GONE);
            	holder.secondActionButton.setVisibility(View.GONE);
            }
            // The whole row gets its own click listener for the item, apart from the two buttons.
            view.setOnClickListener(new OrderItemClickListener(this, item));

          } else {
        	OrderSummaryHolder summaryHolder;
            // Summary rows use their own layout and holder, with the same tag check deciding
            // between inflating and reuse.
            if (view == null || view.getTag() == null) {
                summaryHolder = new OrderSummaryHolder(this);
                view = inflater.inflate(R.layout.weshop_order_item_summary, null);
                summaryHolder.label1Text = (TextView) view.findViewById(R.id.weshop_order_label1);
                summaryHolder.label2Text = (TextView) view.findViewById(R.id.weshop_order_label2);
                summaryHolder.commonCostText = (TextView) view.findViewById(R.id.weshop_order_linecommoncost);
                summaryHolder.totalCostLabelText = (TextView) view.findViewById(R.id.weshop_order_order_totalcost_label);
                summaryHolder.totalCostText = (TextView) view.findViewById(R.id.weshop_order_order_totalcost);
            } else {
                summaryHolder = (OrderSummaryHolder) view.getTag();
            }
            // These texts ignore the item at this position and come from the shared summary and
            // total cost, so every goods-less item shows the same values.
            summaryHolder.label1Text.setText(data.summary.label1);
            summaryHolder.label2Text.setText(data.summary.label2);
            summaryHolder.commonCostText.setText(data.summary.commonCost);
            summaryHolder.totalCostLabelText.setText(data.totalCost.label);
            summaryHolder.totalCostText.setText(data.totalCost.value);
          }
        }
        // When the item is null, the view passed in is returned as is.
        return view;
    }
    
    
}
