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
    // Inflates directly into this layout. Each lookup returns null if its id is missing from the
    // inflated layout.
    inflate(context, 2130903043, this);
    this.leftPanel = ((RelativeLayout)findViewById(2131361810));
    this.rightPanel = ((RelativeLayout)findViewById(2131361813));
    this.image = ((ImageView)findViewById(2131361808));
    this.button = ((Button)findViewById(2131361809));
  }
}
