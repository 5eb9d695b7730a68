package app.constants;

/**
 * Store application default values.
 */
public final class Defaults {

    /**
     * Compile-time constant, so callers inline it; they must be rebuilt after changing it.
     */
    public static final int DEFAULT_VALUE = 0;
}
