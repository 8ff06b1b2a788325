/*
 * Opens AlbumActivity when any item of the detail page's album list is tapped. The tapped position
 * is not used: every picture of the album goes into "piclist" as a string array, together with
 * "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.AlbumActivity;
import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class AlbumItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopDetailPageView view;

  public AlbumItemClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView parent, View v, int position, long id)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), AlbumActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("piclist", WeShopDetailPageView.getDetailData(this.view).album.pictures.toArray(new String[0]));
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
