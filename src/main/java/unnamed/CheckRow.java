/*
 * Inflates the action_check_row layout into this LinearLayout and exposes its check box so callers
 * can set or read the row's checked state.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3232335.view.ActionView;

public final class CheckRow extends LinearLayout
{
  public CheckBox checkBox;

  public CheckRow(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, R.layout.action_check_row, this);
    this.checkBox = ((CheckBox)findViewById(R.id.action_check));
  }
}
