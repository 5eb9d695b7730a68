package app.image;

import o.q.a.l_2;

/**
 * Keeps one block reference, fixed once constructed.
 */
public final class FunctionHolder {
  public final l_2 block;

  public FunctionHolder(l_2 block) {
    this.block = block;
  }
}
