/*
 * Keeps the image, layout and text views of one cart row, so an adapter can fill a reused row
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopCartView;

public final class CartItemHolder
{
  ImageView iconView;
  LinearLayout itemLayout;
  LinearLayout bottomLayout;
  ImageView arrowView;
  TextView titleView;
  TextView subtitleView;
  TextView priceView;
  TextView unitView;
  TextView countView;
  TextView totalView;
  TextView tipView;

  CartItemHolder(WeShopCartView cartView)
  {
  }
}
