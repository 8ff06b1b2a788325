/*
 * Holds two strings, set once at construction and exposed as public fields.
 */
package unnamed;

import cn.zhui.client3232335.view.ActionView;

public final class StringPair
{
  public String first;
  public String second;

  public StringPair(ActionView actionView, String first, String second)
  {
    this.first = first;
    this.second = second;
  }
}
