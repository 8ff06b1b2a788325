/*
 * Builds a menu panel from the menu_bar layout and slides its grid up into view or back down over
 * 300 ms. The menuVisible and animating flags gate show and hide, so a second call is ignored
 * while a slide runs or the bar is already in the wanted state. The click and animation listeners
 * are each handed this bar and reach its callback, image loader and flags through the static
 * accessors.
 */
package cn.zhui.client3232335.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3232335.R;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuCloseAnimationListener;
import unnamed.MenuItemAdapter;
import unnamed.MenuOpenAnimationListener;

/** The app's menu bar: a grid of actions that slides up over a shade; a click on the shade closes it. */
public class BaseMenuBar extends LinearLayout {
	/** What the menu's type 102 item runs. */
	public interface Callback {
		void onClick();
	}

	private final GridView grid;
	private final ImageLoader imageLoader = new ImageLoader();
	private Callback callback;
	private boolean menuVisible;
	private boolean animating;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Passing this bar as root attaches the layout's views to it, so the shade and grid can be
		// found just below.
		inflate(context, R.layout.menu_bar, this);
		findViewById(R.id.menu_shade).setOnClickListener(new MenuBarClickListener(this));
		grid = (GridView) findViewById(R.id.menu_grid);
	}

	public void init(Activity activity, ArrayList items, String menuTitle, Callback callback) {
		this.callback = callback;
		grid.setAdapter(new MenuItemAdapter(this, activity, items, menuTitle));
	}

	public boolean isMenuVisible() {
		return menuVisible;
	}

	public void show() {
		// The bar is made visible first so the grid can be seen while it slides in. menuVisible
		// stays false here; in this class it changes only through setMenuVisible.
		if (animating || menuVisible)
			return;
		setVisibility(VISIBLE);
		slide(1f, 0f, new MenuOpenAnimationListener(this));
	}

	public void hide() {
		if (animating || !menuVisible)
			return;
		slide(0f, 1f, new MenuCloseAnimationListener(this));
	}

	private void slide(float fromY, float toY, Animation.AnimationListener listener) {
		// The offsets are fractions of the grid's own height: 1 is one full height below its place
		// and 0 is its laid-out position.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(300);
		animation.setAnimationListener(listener);
		grid.startAnimation(animation);
	}

	public static Callback getCallback(BaseMenuBar menuBar) {
		return menuBar.callback;
	}

	public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
		return menuBar.imageLoader;
	}

	/** The bar shows while it counts as visible. */
	public static void setMenuVisible(BaseMenuBar menuBar, boolean visible) {
		// GONE, not INVISIBLE, takes the bar out of the layout while it is hidden.
		menuBar.menuVisible = visible;
		menuBar.setVisibility(visible ? VISIBLE : GONE);
	}

	public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
		menuBar.animating = animating;
	}
}
