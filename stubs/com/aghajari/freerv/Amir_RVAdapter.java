// Stand-in for the FreeRV Basic4Android library's adapter: each row is a panel, created, bound and
// clicked through subs "<event>_getitemcount", "_oncreateviewholder", "_onbindviewholder" and
// "_onitemclick".
package com.aghajari.freerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
	public final int LOOP_NEVER = 0;

	public void Initialize(final BA ba, String eventName, int loop) {
		final String event = eventName.toLowerCase(BA.cul);
		setObject(new RecyclerView.Adapter() {
			public int getItemCount() {
				return (Integer) ba.raiseEvent(this, event + "_getitemcount");
			}

			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				BALayout holder = new BALayout(parent.getContext());
				ba.raiseEvent(this, event + "_oncreateviewholder", panel(holder), viewType);
				return new RecyclerView.ViewHolder(holder);
			}

			public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
				ba.raiseEvent(this, event + "_onbindviewholder", panel(holder.itemView), position);
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEventFromUI(this, event + "_onitemclick", panel(v), position);
					}
				});
			}
		});
	}

	private static PanelWrapper panel(View v) {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), v);
	}

	public void NotifyDataSetChanged() {
		getObject().notifyDataSetChanged();
	}
}
