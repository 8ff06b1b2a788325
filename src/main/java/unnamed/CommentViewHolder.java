/*
 * Caches the views of one comment row, so the adapter looks them up only when the row is first
 * built; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.component.LayoutImageView;

final class CommentViewHolder {
    ImageView avatar;
    TextView nickname;
    ImageView vipIcon;
    TextView timeView;
    TextView contentView;
    ImageView replyIcon;
    TextView deleteButton;
    LayoutImageView pictures;

    CommentViewHolder(CommentListAdapter2 adapter) {}
}
