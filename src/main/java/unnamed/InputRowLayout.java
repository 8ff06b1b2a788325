package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3232335.view.ActionView;

public final class InputRowLayout extends LinearLayout
{
  public ImageView icon;
  public Button sendButton;
  public EditText input;
  public TextView counter;

  public InputRowLayout(ActionView actionView, Context context)
  {
    super(context);
    // Inflates directly into this layout. Each lookup returns null if its id is missing from the
    // inflated layout.
    inflate(context, 2130903042, this);
    this.icon = ((ImageView)findViewById(2131361803));
    this.sendButton = ((Button)findViewById(2131361804));
    this.input = ((EditText)findViewById(2131361805));
    this.counter = ((TextView)findViewById(2131361806));
  }
}
