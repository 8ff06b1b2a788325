/*
 * Holds one merchant's coupon choice in the order cart; couponId -1 with selected false means no
 * coupon.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopOrderCartView;

public final class CartItemSelection
{
	  public boolean selected = false;
	  public int couponId = -1;
	  public int merchantId;
	  
	  public CartItemSelection(WeShopOrderCartView cartView)
	  {
	  }
}
