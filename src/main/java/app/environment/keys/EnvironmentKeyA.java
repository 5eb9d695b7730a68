/*
 * EnvironmentKey subclass exposing the static key constant "a".
 */
package app.environment.keys;

public class EnvironmentKeyA extends EnvironmentKey {

    public static final String key = "a";
}
