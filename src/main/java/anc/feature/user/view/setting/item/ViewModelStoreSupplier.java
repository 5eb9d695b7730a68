/*
 * Each b() call asks the wrapped supplier for an object, casts it to t0 and returns its n()
 * result, throwing if that is null; nothing is cached.
 */
package anc.feature.user.view.setting.item;

import d.v.s0;
import d.v.t0;

import o.q.a.a;
import kotlin.jvm.internal.Intrinsics;
import o.q.b.k_2;

public final class ViewModelStoreSupplier extends k_2 implements a {

  public final a ownerSupplier;

  @Override
  public Object b() {
    s0 store = ((t0) ownerSupplier.b()).n();
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }

  public ViewModelStoreSupplier(a function) {
    super(0);
    ownerSupplier = function;
  }
}
