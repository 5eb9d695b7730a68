/*
 * Maps this module's one data-binding layout, dialog_list_choice_item_view, to its ItemBinding
 * class. A layout id is first turned into a local index through layoutIds, and the root view's tag
 * is checked before a binding is made. Layouts missing from the table yield null.
 * collectDependencies adds the base adapters mapper alongside this one, and getLayoutId and
 * convertBrIdToString give the reverse lookups from tag and from binding id.
 */
package anc.foundation.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemBinding;

import com.pelvivio.anetcheckin.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local index. SparseIntArray.get returns 0 for an absent key,
     * and the > 0 checks below treat 0 as an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.dialog_list_choice_item_view, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag written into the layout's root must match exactly. A tagged view
                    // from any other layout variant is rejected with an exception rather than
                    // bound.
                    if ("layout/dialog_list_choice_item_view_0".equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_list_choice_item_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root case: a registered layout whose first view has no tag still throws, but this
        // path builds no binding.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the tag of the layout registered above is known here; any other tag gives 0.
        if ("layout/dialog_list_choice_item_view_0".equals(tag)) {
            return R.layout.dialog_list_choice_item_view;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The binding ids ItemBinding's variables use; other ids are not named here.
        switch (localId) {
            case 17:
                return "visible";
            case 20:
                return "title";
            case 22:
                return "clickListener";
        }
        return null;
    }
}
