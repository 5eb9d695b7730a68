/*
 * Maps the one layout this module data-binds to its generated binding class and lists other
 * modules' mappers for the data binding framework to consult. Lookups go from layout resource id
 * to a small local index and then to a binding, after checking the root view's tag. getLayoutId
 * runs the same match backwards, from tag to layout id.
 */
package anc.feature.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.SettingsBinding;

import com.pelvivio.anetcheckin.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_USERACTIVITYLOGINHOME = 1;
    /**
     * Keys are layout resource ids and values are local indexes starting at 1. SparseIntArray.get
     * returns 0 for a missing key, so 0 means the layout isn't handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.user_activity_login_home, LAYOUT_USERACTIVITYLOGINHOME);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These are the mappers of the modules this one depends on. The framework can ask them
        // about layouts not registered in layoutIds.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new anc.form.DataBinderMapperImpl());
        result.add(new anc.foundation.resources.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A result of 0 means the layout is unknown here, and the method falls through to return
        // null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_USERACTIVITYLOGINHOME: {
                    // The tag must be exactly this string. A known layout with any other tag
                    // throws instead of returning null.
                    if ("layout/user_activity_login_home_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_login_home is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload returns null on every path. For a registered layout it only requires the
        // first view to carry a tag.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns the layout id for the one recognised tag, and 0 for any other tag, including
        // null.
        return "layout/user_activity_login_home_0".equals(tag) ? R.layout.user_activity_login_home : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable names are mapped here, so every id gives null.
        return null;
    }
}
