/*
 * An ErrorInfo built from only a resource id and a message, with no response code.
 */
package app.user.network.error;

import app.error.ErrorInfo;

public final class GenericApiError extends ErrorInfo {
    public GenericApiError(int messageResId, String message) {
        super(messageResId, message);
    }
}
