/*
 * EnvironmentKey subclass exposing the static key constant "b".
 */
package app.environment.keys;

public class EnvironmentKeyB extends EnvironmentKey {

    public static final String key = "b";
}
