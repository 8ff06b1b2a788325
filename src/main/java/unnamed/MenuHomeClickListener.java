package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.main;

final class MenuHomeClickListener
  implements View.OnClickListener
{
  private MenuItemAdapter adapter;

  MenuHomeClickListener(MenuItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    // Closes the menu before navigating home.
    this.adapter.menuBar.hide();
    Intent intent = new Intent(this.adapter.activity, main.class);
    // An existing main activity is reused
    // and the activities above it are closed, instead of stacking a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.activity.startActivity(intent);
  }
}
