package unnamed;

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

/**
 * List adapter for an order's detail screen. Each entry in data.items becomes either a product row
 * or the summary row, so the row count is always the item count.
 */
public final class OrderDetailAdapter extends BaseAdapter {

    BaseActivity activity;
    private OrderDetailData data;
    private LayoutInflater inflater;

    /**
     * preLoader is not kept. The inflater comes from the activity, so inflated rows use the
     * activity's theme.
     */
    public OrderDetailAdapter(WeShopOrderDetailPage preLoader, BaseActivity context, OrderDetailData d) {
        activity = context;
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        data = d;
    }

    /**
     * data and data.items must be non-null before the list asks for its size.
     */
    public final int getCount() {
        return data.items.size();
    }

    public final Object getItem(int position) {
        return data.items.get(position);
    }

    /**
     * Ids are plain positions, so an item's id changes when items before it are inserted or
     * removed.
     */
    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        OrderItem orderitem = (OrderItem) data.items.get(position);
        if (orderitem != null) {
          // items with goods are shown as product rows, the others as the order summary
          if (orderitem.goods != null){
        	OrderItemHolder orderitemholder;
        	
            // A new holder and layout are built whenever the recycled view carries no tag.
            if (view == null || view.getTag() == null) {
                orderitemholder = new OrderItemHolder(this);
                view = inflater.inflate(R.layout.weshop_order_item, null);
                orderitemholder.image = (ImageView) view.findViewById(R.id.img);
                orderitemholder.typeText = (TextView) view.findViewById(R.id.item_type);
                orderitemholder.nameText = (TextView) view.findViewById(R.id.item_name);
                orderitemholder.sizeText = (TextView) view.findViewById(R.id.item_size);
                orderitemholder.priceText = (TextView) view.findViewById(R.id.item_price);
                orderitemholder.countText = (TextView) view.findViewById(R.id.item_count);
                orderitemholder.firstActionButton = (TextView) view.findViewById(R.id.action_button1);
                orderitemholder.secondActionButton = (TextView) view.findViewById(R.id.action_button2);
            } else {
                orderitemholder = (OrderItemHolder) view.getTag();
            }
            
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, orderitem.imageUrl, 0, 0), orderitemholder.image, 0, 0, null, 0);
            // A missing or empty type hides the label (8 is View.GONE, 0 is View.VISIBLE), so a
            // recycled row keeps no old type text.
            if (orderitem.itemType != null && !orderitem.itemType.equals("")) {
                orderitemholder.typeText.setVisibility(View.VISIBLE);
                orderitemholder.typeText.setText(orderitem.itemType);
            } else {
                orderitemholder.typeText.setVisibility(View.GONE);
            }
            orderitemholder.nameText.setText(orderitem.itemName);
            orderitemholder.sizeText.setText(orderitem.itemSize);
            orderitemholder.priceText.setText(orderitem.itemPrice.getDisplayText());
            // The count text is the localized prefix followed directly by the number. For example,
            // prefix "Qty " and count 3 give "Qty 3".
            orderitemholder.countText.setText((new StringBuilder(String.valueOf(activity.getString(R.string.item_count)))).append(orderitem.itemCount).toString());
            // Only the first two actions get buttons, and any further entries are ignored. Each
            // button is hidden when its action is missing or null.
            if (orderitem.actions != null) {
                if (orderitem.actions.size() > 0 && orderitem.actions.get(0) != null) {
                    orderitemholder.firstActionButton.setVisibility(View.VISIBLE);
                    orderitemholder.firstActionButton.setText(((ActionItem) orderitem.actions.get(0)).title);
                    // action types 244 and 245 get the highlighted button style
                    if (((ActionItem) orderitem.actions.get(0)).actionType == 244 || ((ActionItem) orderitem.actions.get(0)).actionType == 245) {
                    	orderitemholder.firstActionButton.setBackgroundResource(R.drawable.button_bottom_orange);
                    	orderitemholder.firstActionButton.setTextColor(activity.getResources().getColor(R.color.theme_color_main));
                    } else {
                    	orderitemholder.firstActionButton.setBackgroundResource(R.drawable.button_bottom_green);
                    	orderitemholder.firstActionButton.setTextColor(Color.WHITE);
                    }
                    // The listener captures this row's item, so a reused view never acts on the
                    // item it showed before.
                    orderitemholder.firstActionButton.setOnClickListener(new FirstActionClickListener(this, orderitem));
                } else {
                    orderitemholder.firstActionButton.setVisibility(View.GONE);
                }
                if (orderitem.actions.size() > 1 && orderitem.actions.get(1) != null) {
                    orderitemholder.secondActionButton.setVisibility(View.VISIBLE);
                    orderitemholder.secondActionButton.setText(((ActionItem) orderitem.actions.get(1)).title);
                    
                    if (((ActionItem) orderitem.actions.get(1)).actionType == 244 || ((ActionItem) orderitem.actions.get(1)).actionType == 245) {
                    	orderitemholder.secondActionButton.setBackgroundResource(R.drawable.button_bottom_orange);
                    	orderitemholder.secondActionButton.setTextColor(activity.getResources().getColor(R.color.theme_color_main));
                    } else {
                    	orderitemholder.secondActionButton.setBackgroundResource(R.drawable.button_bottom_green);
                    	orderitemholder.secondActionButton.setTextColor(Color.WHITE);
                    }
                    
                    orderitemholder.secondActionButton.setOnClickListener(new SecondActionClickListener(this, orderitem));
                } else {
                    orderitemholder.secondActionButton.setVisibility(View.GONE);
                }
            } else {
            	orderitemholder.firstActionButton.setVisibility(View.GONE);
            	orderitemholder.secondActionButton.setVisibility(View.GONE);
            }
            // A tap anywhere on a product row is handled for this row's item.
            view.setOnClickListener(new OrderItemClickListener(this, orderitem));

          } else {
        	// Summary rows ignore the item's own fields and always show data.summary and
        	// data.totalCost, so both must be non-null.
        	OrderSummaryHolder orderitemsummaryholder;
            if (view == null || view.getTag() == null) {
                orderitemsummaryholder = new OrderSummaryHolder(this);
                view = inflater.inflate(R.layout.weshop_order_item_summary, null);
                orderitemsummaryholder.label1Text = (TextView) view.findViewById(R.id.weshop_order_label1);
                orderitemsummaryholder.label2Text = (TextView) view.findViewById(R.id.weshop_order_label2);
                orderitemsummaryholder.commonCostText = (TextView) view.findViewById(R.id.weshop_order_linecommoncost);
                orderitemsummaryholder.totalCostLabelText = (TextView) view.findViewById(R.id.weshop_order_order_totalcost_label);
                orderitemsummaryholder.totalCostText = (TextView) view.findViewById(R.id.weshop_order_order_totalcost);
            } else {
                orderitemsummaryholder = (OrderSummaryHolder) view.getTag();
            }
            orderitemsummaryholder.label1Text.setText(data.summary.label1);
            orderitemsummaryholder.label2Text.setText(data.summary.label2);
            orderitemsummaryholder.commonCostText.setText(data.summary.commonCost);
            orderitemsummaryholder.totalCostLabelText.setText(data.totalCost.label);
            orderitemsummaryholder.totalCostText.setText(data.totalCost.value);
          }
        }
        return view;
    }
    
    
}
