/*
 * Keeps an input row's text at 140 characters or fewer and shows the current length, followed by a
 * limit string, in the row's counter, which turns red when input is cut.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3232335.view.ActionView;

public final class CharLimitWatcher
  implements TextWatcher
{
  private ActionView actionView;
  private InputRowLayout inputRow;

  public CharLimitWatcher(ActionView actionView, InputRowLayout inputRow)
  {
    this.actionView = actionView;
    this.inputRow = inputRow;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    if (this.inputRow.input.getText().length() > 140)
      this.inputRow.input.getText().subSequence(0, 140);
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // The counter is written before any cut, so it briefly shows the over-limit length.
    this.inputRow.counter.setText(this.inputRow.input.getText().length() + this.actionView.getResources().getString(R.string.char_limit));
    // setText below re-enters this method with 140 characters, which resets the counter. This call
    // then resumes and paints it red.
    if (this.inputRow.input.getText().length() > 140)
    {
      // subSequence(0, 140) keeps the first 140 characters; for example, pasting up to 150
      // characters drops the last 10.
      this.inputRow.input.setText(this.inputRow.input.getText().subSequence(0, 140));
      this.inputRow.counter.setTextColor(Color.RED);
      return;
    }
    // At or under the limit, the counter takes its normal color from resources.
    this.inputRow.counter.setTextColor(this.actionView.getResources().getColor(R.color.counter_text));
  }
}
