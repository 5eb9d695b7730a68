/*
 * Keeps one untyped Kotlin one-argument function in a public final field.
 */
package app.image;

import kotlin.jvm.functions.Function1;

public final class FunctionHolder {
  public final Function1 block;

  public FunctionHolder(Function1 block) {
    this.block = block;
  }
}
