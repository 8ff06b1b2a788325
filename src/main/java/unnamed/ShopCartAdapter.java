package unnamed;

import android.widget.BaseAdapter;

/** An adapter of the cart's entries, shown again when the cart's count has been loaded. */
public abstract class ShopCartAdapter extends BaseAdapter {
}
