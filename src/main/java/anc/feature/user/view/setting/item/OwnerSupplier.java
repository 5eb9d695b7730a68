/*
 * Holds the fragment given to the constructor and returns that same object from every b() call.
 */
package anc.feature.user.view.setting.item;

import d.s.b.m_2;

import o.q.a.a;
import o.q.b.k_2;

public final class OwnerSupplier extends k_2 implements a {

  public final m_2 owner;

  @Override
  public Object b() {
    return owner;
  }

  public OwnerSupplier(m_2 fragment) {
    super(0);
    owner = fragment;
  }
}
