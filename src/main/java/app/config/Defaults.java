/*
 * Interface constant defaultValue, set once through a static method returning zero.
 */
package app.config;

public interface Defaults {
  int defaultValue = beginDefaultValue();

  static int beginDefaultValue() {
    return 0;
  }
}
