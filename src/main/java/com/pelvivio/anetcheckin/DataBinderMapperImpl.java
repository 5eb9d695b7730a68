/*
 * Root data-binding mapper that maps no layouts itself; collectDependencies lists the feature,
 * resource and base-adapter mappers, and those handle their own modules' layouts. The lookup
 * methods here only guard against untagged views and return null or 0.
 */
package com.pelvivio.anetcheckin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
        // Each listed mapper covers one module's generated bindings; a module left out of this
        // list has its layouts unknown to this mapper.
        result.add(new anc.feature.daycare.DataBinderMapperImpl());
        result.add(new anc.feature.user.DataBinderMapperImpl());
        result.add(new anc.foundation.resources.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    //region Data
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);
    //endregion Data

    @Override 
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key and the map starts empty, so unless an
        // entry is put for layoutId the tag check is skipped and null is returned.
        if (layoutIdMap.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override 
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null before views[0] is read, which would otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIdMap.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This mapper maps no layouts; the listed mappers know their own tags.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // With no binding ids of its own, no id resolves to a name here.
        return null;
    }
}
