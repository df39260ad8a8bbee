// Stand-in for the FreeRV Basic4Android library's list view wrapper.
package com.aghajari.freerv;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
	public void setAdapter(RecyclerView.Adapter adapter) {
		getObject().setAdapter(adapter);
	}

	public Amir_RVAdapter getAdapter2() {
		return (Amir_RVAdapter) AbsObjectWrapper.ConvertToWrapper(new Amir_RVAdapter(), getObject().getAdapter());
	}
}
