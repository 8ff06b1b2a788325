/*
 * Every method reads the shared centerInfo, so it must be set, and not null, before the list asks
 * for rows. Row 0 is the user card and row n is entry n-1, so with 3 entries the list has 4 rows
 * and row 2 shows items.get(1). Each row's views are found once and kept in a holder in the view's
 * tag. Each bind then rewrites every field and listener, so a recycled view never keeps an earlier
 * row's data.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.LayoutImageView;
import cn.zhui.client3232335.component.RoundImageView;
import cn.zhui.client3232335.view.WeShopPersonalCenterView;

/**
 * The rows of a personal center: the user's card, then the entries of the home page. A click on
 * the card opens the user's profile, a click on an entry runs its action.
 */
public final class PersonalCenterState extends BaseAdapter {
	final BaseActivity activity;
	final WeShopPersonalCenterView view;
	private HomePageResult centerInfo;
	private final LayoutInflater inflater;

	public PersonalCenterState(WeShopPersonalCenterView view, BaseActivity activity, HomePageResult centerInfo) {
		this.view = view;
		this.activity = activity;
		this.centerInfo = centerInfo;
		inflater = LayoutInflater.from(activity);
	}

	/** Shows centerInfo from the next notifyDataSetChanged on. */
	public void setCenterInfo(HomePageResult centerInfo) {
		this.centerInfo = centerInfo;
	}

	/**
	 * The extra row is the user card, which is there even when the entry list is empty.
	 */
	public int getCount() {
		return 1 + centerInfo.items.size();
	}

	public Object getItem(int position) {
		return position == 0 ? centerInfo.user : centerInfo.items.get(position - 1);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * With two types the list only recycles a card view into row 0 and an entry view into other
	 * rows. Without them, the casts of getTag to a holder class could fail on a recycled view of
	 * the other kind.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return position == 0 ? userCard(convertView) : entry(centerInfo.items.get(position - 1), convertView);
	}

	private View userCard(View convertView) {
		PersonalCenterHolderB holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.personal_center_user, null);
			holder = new PersonalCenterHolderB(view);
			holder.container = (LinearLayout) convertView.findViewById(R.id.personal_center_user);
			holder.photo = (LayoutImageView) convertView.findViewById(R.id.personal_center_user_photo);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.personal_center_user_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.personal_center_user_name);
			holder.levelText = (TextView) convertView.findViewById(R.id.personal_center_user_level);
			holder.phoneText = (TextView) convertView.findViewById(R.id.personal_center_user_phone);
			holder.balanceText = (TextView) convertView.findViewById(R.id.personal_center_user_balance);
			holder.arrow = (ImageView) convertView.findViewById(R.id.personal_center_user_arrow);
			holder.divider = convertView.findViewById(R.id.personal_center_user_divider);
			convertView.setTag(holder);
		} else
			holder = (PersonalCenterHolderB) convertView.getTag();
		WeShopUser user = centerInfo.user;
		// The avatar is asked for at 64 dp in pixels, so the server can send an image of that
		// size.
		int avatarSize = HashUtil.dpToPx(activity, 64);
		loadImage(user.avatarUrl, holder.avatar, avatarSize, avatarSize);
		// The photo is hidden when its address is "", though it still gets that one-address list.
		holder.photo.setVisibility(user.photoUrl.length() > 0 ? View.VISIBLE : View.GONE);
		holder.photo.setImageResource(activity, new java.util.ArrayList<String>(java.util.Arrays.asList(user.photoUrl)));
		holder.nameText.setText(user.name);
		holder.levelText.setText(user.level);
		holder.phoneText.setText(user.phone);
		holder.balanceText.setText(user.balance.getDisplayText());
		holder.arrow.setVisibility(centerInfo.profile != null ? View.VISIBLE : View.GONE);
		// The divider only shows when entries follow the card.
		holder.divider.setVisibility(centerInfo.items.isEmpty() ? View.GONE : View.VISIBLE);
		// The listener is set to null without a profile, so a recycled card cannot open a profile
		// that the new data lacks.
		holder.container.setOnClickListener(centerInfo.profile != null ? new PersonalCenterClickListenerAlt(this, centerInfo.profile) : null);
		return convertView;
	}

	private View entry(PersonalCenterItem item, View convertView) {
		PersonalCenterHolderA holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.personal_center_item, null);
			holder = new PersonalCenterHolderA(view);
			holder.topLayout = (LinearLayout) convertView.findViewById(R.id.personal_center_item);
			holder.iconView = (ImageView) convertView.findViewById(R.id.personal_center_item_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.personal_center_item_title);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.personal_center_item_arrow);
			convertView.setTag(holder);
		} else
			holder = (PersonalCenterHolderA) convertView.getTag();
		int iconSize = HashUtil.dpToPx(activity, 32);
		// PersonalCenterItem always holds at least one image address, so get(0) cannot fail; ""
		// leaves the default icon.
		loadImage(item.images.get(0), holder.iconView, iconSize, iconSize);
		holder.titleView.setText(item.title);
		// A new listener on each bind makes a recycled row run the action of the entry it now
		// shows.
		holder.topLayout.setOnClickListener(new PersonalCenterClickListener(this, item));
		return convertView;
	}

	/** Loads the image at url into imageView, which shows the default image until then and for "". */
	private void loadImage(String url, ImageView imageView, int width, int height) {
		// The default image goes in first so that a recycled view does not show its old image
		// while the new one loads.
		imageView.setImageBitmap(activity.defaultImage);
		if (url.length() > 0)
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, width, height), imageView, activity.defaultImage, width, height, null, 0);
	}
}
