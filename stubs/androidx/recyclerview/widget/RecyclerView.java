// Stand-in for AndroidX RecyclerView (not served here): a vertical scrolling list that creates and
// binds one row per item whenever the adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
	private final LinearLayout rows;
	private Adapter adapter;

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		adapter.list = this;
		fill();
	}

	public Adapter getAdapter() {
		return adapter;
	}

	/**
	 * Unlike AndroidX, which creates views only for visible rows and reuses them, this stub
	 * creates and binds a fresh holder for every item at once, always with view type 0.
	 */
	private void fill() {
		rows.removeAllViews();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
			rows.addView(holder.itemView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			adapter.onBindViewHolder(holder, i);
		}
	}

	public static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class Adapter {
		private RecyclerView list;

		public abstract int getItemCount();

		public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(ViewHolder holder, int position);

		public final void notifyDataSetChanged() {
			if (list != null)
				list.fill();
		}
	}
}
