/*
 * Supplies the gallery's banner rows. The items list is read from the gallery view when the
 * adapter is built, and GalleryUpdateTask can later replace it before calling
 * notifyDataSetChanged. getView draws a style type 1 item as a goods card and every other item,
 * including one with no style, as a banner row with image, title and summary. Each layout keeps
 * its view holder in the view's tag, and the tag's class decides whether a recycled view can be
 * reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryBannerAdapter extends BaseAdapter {
	/**
	 * Package-visible so GalleryUpdateTask can swap in the grown list before notifying the
	 * adapter.
	 */
	ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;
	private CListGalleryView galleryView;

	GalleryBannerAdapter(CListGalleryView galleryView,
			BaseActivity activity) {
		this.galleryView = galleryView;
		items = CListGalleryView.getBannerItems(galleryView);
		this.activity = activity;
		this.inflater = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		// Every item is cast to BannerItem, so the list must hold only BannerItem instances or
		// subtypes.
		final BannerItem bannerItem = (BannerItem) this.items.get(position);
		boolean goodsCard = false;
		View view = convertView;
		// A missing style or a type of 0 skips straight to the banner row.
		if (bannerItem.style != null && bannerItem.style.type != 0) {
			switch (bannerItem.style.type) {
			case 1:
				BannerViewHolder bannerViewHolder;
				// A recycled banner row carries an ItemViewHolder, so it fails this test and a
				// fresh goods card is inflated.
				if (view == null || view.getTag() == null
						|| !(view.getTag() instanceof BannerViewHolder)) {
					bannerViewHolder = new BannerViewHolder(this, (byte) 0);
					view = this.inflater.inflate(R.layout.gallery_goods_item, null);
					bannerViewHolder.image = (ImageView) view
							.findViewById(R.id.item_image);
					bannerViewHolder.title = (TextView) view
							.findViewById(R.id.goods_title);
					bannerViewHolder.price = (TextView) view
							.findViewById(R.id.goods_price);
					bannerViewHolder.originalPrice = (TextView) view
							.findViewById(R.id.goods_original_price);
					// The title takes three fifths of the screen width, for example 432 pixels on
					// a 720-pixel screen.
					bannerViewHolder.title.getLayoutParams().width = 3
							* this.activity.screenWidth / 5;
					view.setTag(bannerViewHolder);
				} else {
					bannerViewHolder = (BannerViewHolder) view.getTag();
				}
				// An empty image URL hides the image. Otherwise the
				// image is shown square, at the view's image width.
				if (!bannerItem.style.goods.imageUrl.equals("")) {
					bannerViewHolder.image.setVisibility(View.VISIBLE);
					bannerViewHolder.image.getLayoutParams().width = CListGalleryView
							.getImageWidth(this.galleryView);
					bannerViewHolder.image.getLayoutParams().height = CListGalleryView
							.getImageWidth(this.galleryView);
					// The image is requested at the gallery's image width with height 0, unlike
					// banner rows, which pass the gallery's image height.
					this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(
							this.activity, bannerItem.style.goods.imageUrl,
							CListGalleryView.getImageWidth(this.galleryView), 0),
							bannerViewHolder.image, this.activity.defaultImage,
							CListGalleryView.getImageWidth(this.galleryView), 0, null, 0);
				} else {
					bannerViewHolder.image.setVisibility(View.GONE);
				}
				if (!bannerItem.style.goods.title.equals("")) {
					bannerViewHolder.title.setVisibility(View.VISIBLE);
					bannerViewHolder.title.setText(Html
							.fromHtml(bannerItem.style.goods.title));
				} else {
					bannerViewHolder.title.setVisibility(View.GONE);
				}
				// The price_format string picks the text: "0" puts the currency before the raw
				// price; any other value formats the price with HashUtil.formatPrice, after which
				// "2" adds a fixed suffix and other values put the currency before it.
				if (!bannerItem.style.goods.price.equals("")) {
					bannerViewHolder.price.setVisibility(View.VISIBLE);
					if (activity.getString(R.string.price_format).equals("0")) {
						bannerViewHolder.price.setText(activity.getString(R.string.currency)
								+ bannerItem.style.goods.price);
					} else {
						String formattedPrice = HashUtil.formatPrice(bannerItem.style.goods.price);
						if (this.activity.getString(R.string.price_format).equals("2")) {
							bannerViewHolder.price.setText(formattedPrice + "\u5186");
						} else {
							bannerViewHolder.price.setText(this.activity.getString(R.string.currency)
									+ formattedPrice);
						}
					}
				} else {
					bannerViewHolder.price.setVisibility(View.GONE);
				}
				// the original price is shown struck through
				if (!bannerItem.style.goods.originalPrice.equals("0")
						&& !bannerItem.style.goods.originalPrice.equals("")) {
					bannerViewHolder.originalPrice.setVisibility(View.VISIBLE);
					// Shown with the currency prefix and the raw value whatever price_format says,
					// unlike the current price.
					bannerViewHolder.originalPrice.setText(this.activity.getString(R.string.currency)
							+ bannerItem.style.goods.originalPrice);
					bannerViewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					bannerViewHolder.originalPrice.setVisibility(View.GONE);
				}
				// Marks the row as drawn so the banner-row block below is skipped.
				goodsCard = true;
				break;
			default:
				break;
			}
		}
		// goodsCard stays false for every style except type 1, so those rows use the item layout.
		if (goodsCard == false) {
			ApiClient.logDebug("ZhuiDebug", "\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");
			ItemViewHolder itemViewHolder = null;
			// A recycled goods card carries a BannerViewHolder, so it is replaced by a freshly
			// inflated banner row.
			if (view != null && view.getTag() != null
					&& (view.getTag() instanceof ItemViewHolder)) {
				 itemViewHolder = (ItemViewHolder) view
						.getTag();
			} else {
				itemViewHolder = new ItemViewHolder(this,
						(byte) 0);
				view = this.inflater.inflate(R.layout.gallery_banner_item, null);
				itemViewHolder.image = ((ImageView) view
						.findViewById(R.id.item_image));
				// The image's minimum size is a square with the gallery's image width as its side.
				itemViewHolder.image.setMinimumHeight(CListGalleryView
						.getImageWidth(this.galleryView));
				itemViewHolder.image
						.setMinimumWidth(CListGalleryView.getImageWidth(this.galleryView));
				itemViewHolder.title = ((TextView) view
						.findViewById(R.id.item_title));
				itemViewHolder.summary = ((TextView) view
						.findViewById(R.id.item_summary));
				view.setTag(itemViewHolder);
			}
			this.activity.imageLoader.loadImage(this.activity,
					ApiClient.getImageUrl(this.activity, bannerItem.imageUrl,
							CListGalleryView.getImageWidth(this.galleryView),
							CListGalleryView.getImageHeight(this.galleryView)),
					itemViewHolder.image, this.activity.defaultImage,
					CListGalleryView.getImageWidth(this.galleryView),
					CListGalleryView.getImageHeight(this.galleryView), null, 0);
			// An empty title or summary hides its view; any other text is rendered as HTML.
			if (bannerItem.title.equals("")) {
				itemViewHolder.title.setVisibility(View.GONE);
			} else {
				itemViewHolder.title.setVisibility(View.VISIBLE);
				itemViewHolder.title.setText(Html
						.fromHtml(bannerItem.title));
			}
			if (bannerItem.summary.equals("")) {
				itemViewHolder.summary.setVisibility(View.GONE);
			} else {
				itemViewHolder.summary.setVisibility(View.VISIBLE);
				itemViewHolder.summary.setText(Html
						.fromHtml(bannerItem.summary));
			}
		}
		return view;
	}
}
