/*
 * Maps layout ids to data bindings through the layoutIds table, and lists the library's base
 * adapters mapper as its one dependency so lookups can fall through to it.
 */
package anc.form;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds;

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so with the table empty as built below, this
    // returns null for every id; the exception is reached only for a registered layout whose view
    // has no tag.
    if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
        return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    if (view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
        return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String tag) {
    // No layouts are registered, so no tag is known.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  static {
    layoutIds = new SparseIntArray(0);
  }
}
