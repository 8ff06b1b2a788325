/*
 * Keeps the evaluation page's character counter in step with the comment text. Only
 * afterTextChanged does any work, and the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3232335.view.WeShopEvaluationView;

public final class TextLimitWatcher
  implements TextWatcher
{
  private WeShopEvaluationView view;

  public TextLimitWatcher(WeShopEvaluationView view)
  {
    this.view = view;
  }

  // Shows how many of the 140 characters are left.
  @Override
  public final void afterTextChanged(Editable s)
  {
    // The count replaces each "#" in the evaluation_words_left string, so 150 characters show -10.
    // Nothing here trims the text.
    int left = 140 - s.length();
    WeShopEvaluationView.getCountView(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.evaluation_words_left).replace("#", String.valueOf(left)));
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
