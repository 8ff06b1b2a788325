/*
 * Inflates the action_input_row layout into this LinearLayout and keeps its icon, send button,
 * text field and counter as public fields; CharLimitWatcher reads the text field and writes the
 * counter to keep the 140-character limit.
 */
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
    inflate(context, R.layout.action_input_row, this);
    this.icon = ((ImageView)findViewById(R.id.input_icon));
    this.sendButton = ((Button)findViewById(R.id.input_send));
    this.input = ((EditText)findViewById(R.id.input_text));
    this.counter = ((TextView)findViewById(R.id.input_counter));
  }
}
