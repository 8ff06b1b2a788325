package unnamed;

/** Shows the page that the load just brought. */
final class ContentLoadDoneRunnable implements Runnable {
	private ContentLoadRunnable loader;

	ContentLoadDoneRunnable(ContentLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.contentView.show();
	}
}
