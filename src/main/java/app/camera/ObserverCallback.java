package app.camera;

import d.v.d0;

import java.util.List;

import o.q.a.l_2;
import o.q.b.j;

public final class ObserverCallback implements d0 {
  public final l_2 block;

  public ObserverCallback(l_2 block) {
    this.block = block;
  }

  @Override
  public final void d(Object value) {
    l_2 block = this.block;
    // Each observed value must be a List. It is passed to block unchanged.
    List list = (List) value;
    j.e(block, "$tmp0");
    block.n(list);
  }
}
