/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each emitted value is cast to a
 * List of strings and handed to the function.
 */
package app.camera;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverCallback implements Observer {
  public final Function1<List<String>, Unit> block;

  public ObserverCallback(Function1<List<String>, Unit> block) {
    this.block = block;
  }

  @Override
  public final void onChanged(Object value) {
    Function1<List<String>, Unit> block = this.block;
    // A value that is not a List throws ClassCastException here; element types are not checked.
    List list = (List) value;
    Intrinsics.checkNotNullParameter(block, "$tmp0");
    block.invoke(list);
  }
}
