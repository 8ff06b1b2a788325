/*
 * Shows a single-choice dialog of small, medium and large text sizes with the stored size
 * preselected. The choice itself is handled by a separate listener that receives this object.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.ContentShowView;

public final class ContentTextSizeMenuListener implements MenuItem.OnMenuItemClickListener
{

	final ContentShowView contentView;

	public ContentTextSizeMenuListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{

		int selectedTxtSize = 0;
		SharedPreferences sp = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		int savedTxtSize = sp.getInt("txtSize", android.R.style.TextAppearance_Small);

		// Maps the stored style resource to a row index: small is 0 and medium is 1. Anything
		// else, including the large style, preselects 2, and with nothing stored the small default
		// gives 0.
		if (savedTxtSize == android.R.style.TextAppearance_Small) selectedTxtSize = 0;
		else if (savedTxtSize == android.R.style.TextAppearance_Medium) selectedTxtSize = 1;
		else selectedTxtSize = 2;

		contentView.dialog = new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.ic_menu_info)
				.setTitle(R.string.HtmlShow_SetTextSize_Title)
				.setSingleChoiceItems(new CharSequence[]{ contentView.context.getString(R.string.HtmlShow_SetTextSize_ItemSmall),
						contentView.context.getString(R.string.HtmlShow_SetTextSize_ItemMedium),
						contentView.context.getString(R.string.HtmlShow_SetTextSize_ItemLarge) },
						selectedTxtSize, new ContentTextSizeChoiceListener(this)).show();
		// Returns false so the click is not reported as consumed.
		return false;
	}
 }
