package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3232335.view.WeShopEvaluationView;

public final class TextLimitWatcher
  implements TextWatcher
{
  private WeShopEvaluationView view;

  public TextLimitWatcher(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.view = paramWeShopEvaluationView;
  }

  // Shows how many of the 140 characters are left.
  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    // 25 characters give 115. Past 140 the count goes negative, since nothing clamps it. Every "#"
    // in the string is replaced by the count.
    int i = 140 - paramEditable.length();
    WeShopEvaluationView.getCountView(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.evaluation_words_left).replace("#", String.valueOf(i)));
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
