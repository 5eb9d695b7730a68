package app.error;

public final class ResourceErrorInfo extends ErrorInfo {

    // The message argument is not kept; the error is created without a message
    public ResourceErrorInfo(int errorRes, String message, int defaultsMask) {
        super(errorRes, null);
        int unusedMask = defaultsMask & 2;
    }

    /**
     * Unlike the three-argument form, this constructor keeps the message.
     */
    public ResourceErrorInfo(int errorRes, String message) {
        super(errorRes, message);
    }
}
