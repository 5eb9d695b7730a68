/*
 * Environment error whose message is the environment id, with code -1.
 */
package app.environment.config.error;

public class UnknownEnvironmentException extends EnvironmentException {
    public UnknownEnvironmentException(String environmentId) {
        super(-1, environmentId);
    }
}
