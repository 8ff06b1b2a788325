/*
 * Lays out the shop home gallery as rows of two product cards, each row backed by a
 * ShopHomeItemPair of PersonalCenterItem entries. A left item fills the left card. The right card
 * is filled when there is a right item and hidden otherwise. Image heights and requested sizes
 * come from the WeShopShopHomeView screen width, and card clicks go to
 * ShopHomeLeftItemClickListener and ShopHomeRightItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
	/**
	 * Provides the context for inflating and dp conversion, and the imageLoader for card pictures.
	 */
	BaseActivity activity;
	private WeShopShopHomeView shopHomeView;
	private LayoutInflater inflater;
	/**
	 * Each entry must be a ShopHomeItemPair, since getView casts without checking.
	 */
	private ArrayList items = new ArrayList();

	public ShopHomeAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList items) {
		shopHomeView = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}
	
	/**
	 * Only swaps the reference; nothing here notifies the list, so the caller decides when rows
	 * are rebound.
	 */
	public final void setItems(final ArrayList items) {
		this.items = items;
	}
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(final int position) {
		return items.get(position);
	}

	public final long getItemId(final int position) {
		return position;
	}

	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		final PersonalCenterItem leftItem = ((ShopHomeItemPair) items.get(position)).leftItem;

		final PersonalCenterItem rightItem = ((ShopHomeItemPair) items.get(position)).rightItem;
		ShopHomeItemHolder shopHomeItemHolder;
		// The views of both cards are found once per inflated row and cached as a
		// ShopHomeItemHolder tag.
		if (convertView == null) {
			shopHomeItemHolder = new ShopHomeItemHolder(shopHomeView);
			convertView = this.inflater.inflate(R.layout.shophome_gallery_item,
					null);
			shopHomeItemHolder.leftCard = (LinearLayout) convertView
					.findViewById(R.id.shophome_gallery_item_1_card);
			shopHomeItemHolder.leftImage = (ImageView) convertView
					.findViewById(R.id.shophome_gallery_item_1_img);
			shopHomeItemHolder.leftTitle = (TextView) convertView
					.findViewById(R.id.shophome_gallery_item_1_title);
			shopHomeItemHolder.leftPrice = (TextView) convertView
					.findViewById(R.id.shophome_gallery_item_1_price);
			
			shopHomeItemHolder.leftImageBox = (RelativeLayout) convertView
					.findViewById(R.id.shophome_gallery_item_1_img_container);
			shopHomeItemHolder.rightImageBox = (RelativeLayout) convertView
					.findViewById(R.id.shophome_gallery_item_2_img_container);
			
			shopHomeItemHolder.rightCard = (LinearLayout) convertView
					.findViewById(R.id.shophome_gallery_item_2_card);
			shopHomeItemHolder.rightImage = (ImageView) convertView
					.findViewById(R.id.shophome_gallery_item_2_img);
			shopHomeItemHolder.rightTitle = (TextView) convertView
					.findViewById(R.id.shophome_gallery_item_2_title);
			shopHomeItemHolder.rightPrice = (TextView) convertView
					.findViewById(R.id.shophome_gallery_item_2_price);
			convertView.setTag(shopHomeItemHolder);
		} else {
			shopHomeItemHolder = (ShopHomeItemHolder) convertView.getTag();
		}
		if (leftItem == null) {
			convertView = null;
		} else {
			RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams)shopHomeItemHolder.leftImage.getLayoutParams();
			LinearLayout.LayoutParams boxParams = (LinearLayout.LayoutParams)shopHomeItemHolder.leftImageBox.getLayoutParams();
			// Image and box share the height (screen width - dpToPx(30)) / 2. With a width of 1080
			// and dpToPx returning 90, that is 990 / 2 = 495.
			imageParams.height = (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 30.0F)) / 2;
			boxParams.height = (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 30.0F)) / 2;

			shopHomeItemHolder.leftImageBox.setLayoutParams(boxParams);
			shopHomeItemHolder.leftImage.setLayoutParams(imageParams);
			
			// The picture is requested at (screen width - dpToPx(15)) / 2 wide, and the same value
			// is passed twice as the load size. With 1080 and dpToPx returning 45, that is 1035 /
			// 2 = 517 in integer division. Each item needs at least one image, as images.get(0) is
			// read.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, leftItem.images.get(0), (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 15.0F)) / 2, 0),
					shopHomeItemHolder.leftImage, null, (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 15.0F))/2, (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 15.0F))/2, null, 0);

			shopHomeItemHolder.leftTitle.setText(leftItem.title);
			shopHomeItemHolder.leftPrice.setText(leftItem.price.getDisplayText());
			shopHomeItemHolder.leftCard
					.setOnClickListener(new ShopHomeLeftItemClickListener(this, leftItem));
			if (rightItem == null) {
				// INVISIBLE rather than GONE keeps the empty slot's space in the row.
				shopHomeItemHolder.rightCard.setVisibility(View.INVISIBLE);
			} else {
				// Set back to VISIBLE because a recycled row may carry a right card hidden for a
				// pair without a right item.
				shopHomeItemHolder.rightCard.setVisibility(View.VISIBLE);
				imageParams = (RelativeLayout.LayoutParams)shopHomeItemHolder.rightImage.getLayoutParams();
				boxParams = (LinearLayout.LayoutParams)shopHomeItemHolder.rightImageBox.getLayoutParams();
				imageParams.height = (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 30.0F)) / 2;
				boxParams.height = (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 30.0F)) / 2;

				shopHomeItemHolder.rightImageBox.setLayoutParams(boxParams);
				shopHomeItemHolder.rightImage.setLayoutParams(imageParams);
				
				this.activity.imageLoader.loadImage(this.activity, 
						ApiClient.getImageUrl(this.activity, rightItem.images.get(0), (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 15.0F)) / 2, 0),
						shopHomeItemHolder.rightImage, null, (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 15.0F))/2, (WeShopShopHomeView.getScreenWidth(shopHomeView) - HashUtil.dpToPx(activity, 15.0F))/2, null, 0);
				
				shopHomeItemHolder.rightTitle.setText(rightItem.title);
				shopHomeItemHolder.rightPrice.setText(rightItem.price.getDisplayText());
				shopHomeItemHolder.rightCard
						.setOnClickListener(new ShopHomeRightItemClickListener(this, rightItem));
			}
		}
		return convertView;
	}
}
