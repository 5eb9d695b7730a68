/*
 * Supplies the adapter for an IconListView as the initializer of a Kotlin lazy property, so invoke
 * runs on the first adapter access. Besides building the adapter, it gives the list its horizontal
 * layout manager, so the list has no layout manager until the adapter is first requested.
 */
package anc.foundation.resources.widget.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.search.IconBinder;

import com.pelvivio.anetcheckin.R;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.recycler.LayoutAdapter;

// Builds the icon adapter lazily and gives the list a horizontal layout manager
public final class AdapterProvider extends Lambda implements Function0 {
    public final Context context;
    public final IconListView listView;

    public AdapterProvider(Context context, IconListView iconListView) {
        super(0);
        this.context = context;
        this.listView = iconListView;
    }

    @Override
    public final LayoutAdapter<Integer> invoke() {
        // Orientation 0 is horizontal, and false keeps items in normal rather than reversed order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);
        listView.binding.list.setLayoutManager(layoutManager);
        List<Integer> emptyList = Collections.emptyList();
        Intrinsics.checkNotNullExpressionValue(emptyList, "emptyList()");
        Intrinsics.checkNotNullParameter(emptyList, "items");
        IconBinder iconBinder = new IconBinder(context);
        Intrinsics.checkNotNullParameter(iconBinder, "bindAction");
        // The adapter starts empty; items arrive later through IconListView.updateItems, and each
        // one is bound into icon_list_item by IconBinder.
        return new LayoutAdapter(R.layout.icon_list_item, emptyList, iconBinder);
    }
}
