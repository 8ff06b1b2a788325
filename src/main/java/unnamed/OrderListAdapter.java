/*
 * Adapts the order view's list of order groups to list rows. Each row shows the group's title, the
 * thumbnail and subtitle of its first goods line, its shop name, its total and its line count. It
 * also shows up to two action buttons, and the row itself opens the order when clicked. Rows are
 * recycled through an OrderItemHolder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseCommentAdapter {

	final WeShopMyOrderView		view;
	/**
	 * The constructor always replaces this initial empty list with the caller's list.
	 */
	ArrayList<OrderGroup>		items		= new ArrayList<OrderGroup>();
	BaseActivity				activity;

	private LayoutInflater		inflater;

	public OrderListAdapter(final WeShopMyOrderView view,
			final BaseActivity activity, final CommentListConfig config,
			final ArrayList<OrderGroup> items) {
		super(activity, config, items);

		this.view = view;
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This stores the caller's list itself, not a copy, so groups later added to it appear
		// after notifyDataSetChanged.
		this.items = items;
	}

	@Override
	public final int getCount() {

		return items.size();
	}

	@Override
	public final Object getItem(final int pos) {

		return items.get(pos);
	}

	@Override
	public final long getItemId(final int index) {

		// The id is just the position, so it does not follow a group if the list changes.
		return index;
	}

	@Override
	public final View getItemView(final int index, View item,
			final ViewGroup group) {

		OrderItemHolder viewContainer = null;
		final OrderGroup order = items.get(index);

		if (order != null) {
			// A row is filled only for an order with a positive count and at least one goods line.
			// Otherwise item is returned exactly as passed in.
			if (order.count > 0 && null != order.items && order.items.size() > 0) {

				// A recycled view without a holder tag is inflated again rather than reused.
				if (item == null || item.getTag() == null) {

					viewContainer = new OrderItemHolder(view);
					// This local view hides the adapter's view field until the end of the block.
					// The holder above was created with the field.
					final View view = inflater.inflate(
							R.layout.view_weshop_order_item, null);

					viewContainer.titleText = (TextView) view
							.findViewById(R.id.viewWeshopOrderItem_TitleText);
					viewContainer.thumbImage = (ImageView) view
							.findViewById(R.id.viewWeshopOrderItem_ThumbImage);
					viewContainer.statusText = (TextView) view
							.findViewById(R.id.viewWeshopOrderItem_StatusText);
					viewContainer.priceText = (TextView) view
							.findViewById(R.id.viewWeshopOrderItem_PriceText);
					viewContainer.countText = (TextView) view
							.findViewById(R.id.viewWeshopGroupOrderItem_CountText);
					viewContainer.detailText = (TextView) view
							.findViewById(R.id.viewWeshopOrderItem_DetailText);
					viewContainer.firstActionText = (TextView) view
							.findViewById(R.id.viewWeshopOrderItem_FirstActionButton);
					viewContainer.secondActionText = (TextView) view
							.findViewById(R.id.viewWeshopOrderItem_SecondActionButton);
					view.setTag(viewContainer);
					item = view;
				} else {
					viewContainer = (OrderItemHolder) item.getTag();
				}

				viewContainer.titleText.setText(order.title);
				// The thumbnail and the price text both come from the first goods line only.
				activity.imageLoader
						.loadImage(
								activity,
								ApiClient.getImageUrl(activity,
										order.items.get(0).imageUrl,
										0, 0), viewContainer.thumbImage, 0, 0,
								null, 0);
				// statusText shows the shop name, and countText shows the order's total.
				viewContainer.statusText.setText(order.shopName);
				viewContainer.priceText.setText(order.items.get(0).subtitle);
				viewContainer.countText.setText(order.total.getDisplayText());
				// Every "#" in the string resource becomes the number of goods lines; for three
				// lines, each "#" becomes "3".
				viewContainer.detailText.setText(activity
						.getString(R.string.weshop_order_group_item_count)
						.replace("#", String.valueOf(order.items.size())));
				// Visibility is set in both branches because a recycled row may still show buttons
				// from another order. The first button needs at least one action and the second at
				// least two.
				if (null != order.actions && order.actions.size() > 0) {
					viewContainer.firstActionText.setVisibility(View.VISIBLE);
					viewContainer.firstActionText
							.setText(order.actions.get(0).title);
					// A new listener is bound on each fill, so a reused row never acts on the
					// order it showed before.
					viewContainer.firstActionText
							.setOnClickListener(new FirstActionClickListener(
									this, order));

				} else {
					viewContainer.firstActionText.setVisibility(View.GONE);
				}
				if (null != order.actions && order.actions.size() >= 2) {
					viewContainer.secondActionText.setVisibility(View.VISIBLE);
					viewContainer.secondActionText
							.setText(order.actions.get(1).title);
					viewContainer.secondActionText
							.setOnClickListener(new SecondActionClickListener(
									this, order));
				} else {
					viewContainer.secondActionText.setVisibility(View.GONE);
				}

				// The whole row gets a fresh listener bound to this order for the same reason.
				item.setOnClickListener(new OrderItemClickListener(this, order));
			}
		}

		return item;
	}
}
