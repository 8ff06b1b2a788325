package unnamed;

/** Runs the action of a right card of the shop home, as a left one does. */
final class ShopHomeRightItemClickListener extends ShopHomeLeftItemClickListener {
	ShopHomeRightItemClickListener(ShopHomeAdapter adapter, PersonalCenterItem item) {
		super(adapter, item);
	}
}
