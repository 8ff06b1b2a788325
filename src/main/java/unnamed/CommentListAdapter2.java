/*
 * Binds a list of comment entries to rows on the shop detail view, one row per entry. getView
 * reuses rows through a CommentViewHolder kept in each row's tag. It then fills or hides each part
 * of the row from the entry and attaches new reply, delete and avatar listeners that carry the
 * entry and its position. Those listeners reach back through the adapter's detailView and items
 * fields, so removing an entry from items and refreshing the list is how a deleted comment leaves
 * the screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.component.LayoutImageView;
import cn.zhui.client3232335.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter2 extends BaseAdapter {
    final WeShopDetailPageView detailView;
    /**
     * Raw list whose elements getView casts to CommentItem. The delete and reply listeners share
     * it, reading it by position or removing from it.
     */
    ArrayList items;
    private LayoutInflater inflater;
    /**
     * Avatar edge in pixels, converted from 40dp once; at a density of 3.0 that is 120 px, used as
     * both the requested image size and the decode size.
     */
    private int avatarSize;

    public CommentListAdapter2(WeShopDetailPageView detailView, ArrayList items) {
        this.detailView = detailView;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
        this.items = items;
        this.avatarSize = HashUtil.dpToPx(WeShopDetailPageView.getActivity(detailView), 40.0F);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so once an entry is removed the later ones shift down
        // and take new ids.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentItem item;
        // A null entry skips binding and the row is returned as it was passed in.
        if((item = (CommentItem)this.items.get(position)) != null) {
            CommentViewHolder holder;
            if(convertView == null) {
                // A row is built only when there is none to reuse. Its views are looked up once
                // and cached in the holder, so reused rows skip findViewById.
                convertView = this.inflater.inflate(R.layout.weshop_comment_item, null);
                holder = new CommentViewHolder(this);
                holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
                holder.nickname = (TextView)convertView.findViewById(R.id.menu_item_title);
                holder.vipIcon = (ImageView)convertView.findViewById(R.id.comment_vip);
                holder.timeView = (TextView)convertView.findViewById(R.id.comment_time);
                holder.contentView = (TextView)convertView.findViewById(R.id.comment_content);
                holder.replyIcon = (ImageView)convertView.findViewById(R.id.comment_reply);
                holder.deleteButton = (TextView)convertView.findViewById(R.id.comment_delete);
                holder.pictures = (LayoutImageView)convertView.findViewById(R.id.comment_photos);
                convertView.setTag(holder);
            } else {
                holder = (CommentViewHolder)convertView.getTag();
            }

            // Each part is set visible or gone in both branches because a reused row may still
            // show state from the entry it held before.
            if(item.imageUrls == null || item.imageUrls.size() <= 0) {
                holder.pictures.setVisibility(View.GONE);
            } else {
                holder.pictures.setVisibility(View.VISIBLE);
                holder.pictures.setImageResource(WeShopDetailPageView.getActivity(this.detailView), item.imageUrls);
            }

            // avatarUrl, nickname, time and content must be non-null, since equals is called on
            // each; an empty string hides that part.
            if(!item.avatarUrl.equals("")) {
                holder.avatar.setVisibility(View.VISIBLE);
                WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), item.avatarUrl, this.avatarSize, this.avatarSize), holder.avatar, WeShopDetailPageView.getActivity(this.detailView).defaultImage, this.avatarSize, this.avatarSize, null, 0);
            } else {
                holder.avatar.setVisibility(View.GONE);
            }

            if(!item.nickname.equals("")) {
                holder.nickname.setVisibility(View.VISIBLE);
                holder.nickname.setText(item.nickname);
            } else {
                holder.nickname.setVisibility(View.GONE);
            }

            // Zero hides the badge, 1 shows the gold one, and any other value, such as 2 or -1,
            // shows the silver one.
            if(item.vipLevel != 0) {
                holder.vipIcon.setVisibility(View.VISIBLE);
                if(item.vipLevel == 1) {
                    holder.vipIcon.setImageResource(R.drawable.vip_gold);
                } else {
                    holder.vipIcon.setImageResource(R.drawable.vip_silver);
                }
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }

            if(!item.time.equals(""))
            {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(item.time);
            }
            else
            {
                holder.timeView.setVisibility(View.GONE);
            }

            if(!item.content.equals(""))
            {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(item.content);
            }
            else
            {
                holder.contentView.setVisibility(View.GONE);
            }

            // Only deletable comments show deleteButton, whose listener deletes the comment.
            if(item.deletable)
            {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.deleteButton.setVisibility(View.GONE);
            }

            // Listeners are replaced on each bind so that a reused row acts on its current entry
            // and position rather than the old ones.
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, item, position));
            holder.replyIcon.setOnClickListener(new ReplyClickListener(this, item, position));
            holder.avatar.setOnClickListener(new ProfileClickListener(this, item));
        }

        return convertView;
    }
}
