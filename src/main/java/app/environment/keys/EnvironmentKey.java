package app.environment.keys;

/**
 * Base of the environment keys EnvironmentKeyA, B and C; each names its key in a static constant.
 */
public class EnvironmentKey {
}
