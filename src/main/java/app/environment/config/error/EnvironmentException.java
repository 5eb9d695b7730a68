/*
 * IOException carrying only the detail message; the int code is not stored.
 */
package app.environment.config.error;

import java.io.IOException;

public class EnvironmentException extends IOException {
    public EnvironmentException(int what, String detail) {
        super(detail);
    }
}
