/*
 * Builds one action row by inflating the action_item_row layout into this LinearLayout and keeping
 * its left and right panels, image and button as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.view.ActionView;

public final class ActionItemLayout extends LinearLayout
{
  public RelativeLayout leftPanel;
  public RelativeLayout rightPanel;
  public ImageView image;
  public Button button;

  public ActionItemLayout(ActionView actionView, Context context)
  {
    super(context);
    // inflate attaches the row's views to this layout, so the findViewById calls below depend on
    // it running first.
    inflate(context, R.layout.action_item_row, this);
    this.leftPanel = ((RelativeLayout)findViewById(R.id.action_left));
    this.rightPanel = ((RelativeLayout)findViewById(R.id.action_right));
    this.image = ((ImageView)findViewById(R.id.action_image));
    this.button = ((Button)findViewById(R.id.action_button));
  }
}
