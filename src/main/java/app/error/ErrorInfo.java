/*
 * Pairs an error resource id with an optional message; toString prints both and shows null when
 * the message is absent.
 */
package app.error;

public class ErrorInfo {

    public final int errorRes;

    public final String message;

    public ErrorInfo(int errorRes, String message) {
        this.errorRes = errorRes;
        this.message = message;
    }

    /**
     * The message defaults to null.
     */
    public ErrorInfo(int errorRes) {
        this(errorRes, null);
    }

    @Override
    public String toString() {
        return "Error(errRes=" + errorRes + ", message=" + message + ')';
    }
}
