/*
 * Holds the views of one cart row so OrderCartAdapter can rebind a recycled row without searching
 * its layout again; goods rows fill title, subtitle and quantityInput, and merchant rows fill the
 * rest.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopOrderCartView;

public final class CartItemHolder2 {
	TextView title;
	TextView subtitle;
	EditText quantityInput;
	
	TextView priceLabel;
	TextView countLabel;
	TextView originalPriceLabel;
	TextView discountLabel;
	TextView tagLabel;
	TextView noteLabel;
	
	RelativeLayout detailLayout;
	LinearLayout expandLayout;
	RelativeLayout groupLayout;
	
	TextView detailLabel;
	TextView actionLabel;

	CartItemHolder2(WeShopOrderCartView view) {
	}
}
