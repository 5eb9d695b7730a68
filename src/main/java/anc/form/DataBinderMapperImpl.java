package anc.form;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.o.c_2;
import d.o.d_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {
  /**
   * Empty, so get returns 0 for every id and both lookups below return null without throwing.
   */
  public static final SparseIntArray layoutIds;

  @Override
  public List<c_2> a() {
    // The base-adapters mapper from the data binding library is the only other mapper listed.
    ArrayList<c_2> result = new ArrayList<c_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(d_2 bindingComponent, View view, int layoutId) {
    if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
        return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public ViewDataBinding c(d_2 bindingComponent, View[] view,
      int layoutId) {
    if (view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
        return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  static {
    layoutIds = new SparseIntArray(0);
  }
}
