package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows of text: the value of each key in from goes into the view of the same place in to. */
public class SimpleTextAdapter extends SimpleAdapter {
	public SimpleTextAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
