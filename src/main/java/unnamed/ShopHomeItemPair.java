/*
 * Holds the two items of one gallery row; the right may be null.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopShopHomeView;

final public class ShopHomeItemPair {
	public PersonalCenterItem leftItem;
	public PersonalCenterItem rightItem;
	
	public ShopHomeItemPair(WeShopShopHomeView view) {
	}
}
