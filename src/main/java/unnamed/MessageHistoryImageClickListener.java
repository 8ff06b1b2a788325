/*
 * Opens the product panel for the product that a history message refers to. It looks the product
 * up by id in the owning view's product list, sizes and loads its image, fills in name and price,
 * then slides the panel down from above the screen. The animation listener turns the arrow, and
 * the close button gets a listener that slides the panel away again.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class MessageHistoryImageClickListener implements View.OnClickListener
{
	final MessageHistoryAdapter adapter;
	private MessageHistoryItem item;
	
	MessageHistoryImageClickListener(MessageHistoryAdapter adapter, MessageHistoryItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		// With no product list, or with no product whose id equals item.productId, the click does
		// nothing.
		if (WeShopMessageHistroyListView.getProducts(adapter.listView) != null)
		{
			Iterator iterator = WeShopMessageHistroyListView.getProducts(adapter.listView).iterator();
			ProductInfo product;
			do
			{
				if (!iterator.hasNext()) {
					return;
				}
				product = (ProductInfo) iterator.next();
			} while (product.id != item.productId);
			// Multiplying before dividing keeps the fraction: a 1080-pixel width gives 1080 * 3 /
			// 5 = 648, whereas 3 / 5 alone would be 0 in integer arithmetic.
			int size = this.adapter.activity.screenWidth * 3 / 5;
			WeShopMessageHistroyListView.getProductImage(this.adapter.listView).getLayoutParams().width = size;
			WeShopMessageHistroyListView.getProductImage(this.adapter.listView).getLayoutParams().height = size;
			
			// FIT_XY stretches the loaded picture to fill the square set above.
			WeShopMessageHistroyListView.getProductImage(this.adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
			adapter.activity.imageLoader.loadImage(this.adapter.activity, 
					ApiClient.getImageUrl(adapter.activity, product.imageUrl, size, size), WeShopMessageHistroyListView
					.getProductImage(this.adapter.listView), adapter.activity.defaultImage, size, size, null, 0);
			WeShopMessageHistroyListView.getProductName(adapter.listView).setText(product.name);
			WeShopMessageHistroyListView.getProductPrice(adapter.listView).setText(product.price.getDisplayText());
			WeShopMessageHistroyListView.getProductPanel(adapter.listView).setVisibility(View.VISIBLE);
			// The panel starts one full screen height above its place and moves to its laid-out
			// position in 500 ms.
			TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -1 * adapter.activity.screenHeight, 0.0F);
			animation.setAnimationListener(new MessageHistoryAnimationListener(this));
			animation.setDuration(500L);
			WeShopMessageHistroyListView.getProductPanel(adapter.listView).startAnimation(animation);
			WeShopMessageHistroyListView.getCloseButton(adapter.listView).setOnClickListener(new MessageHistoryCloseClickListener(this));
		}
	}
}
