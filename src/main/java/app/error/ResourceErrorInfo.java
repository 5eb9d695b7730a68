package app.error;

public final class ResourceErrorInfo extends ErrorInfo {

    // Bit 2 of defaultsMask selects the default message, null.
    public ResourceErrorInfo(int errorRes, String message, int defaultsMask) {
        super(errorRes, (defaultsMask & 2) != 0 ? null : message);
    }

    public ResourceErrorInfo(int errorRes, String message) {
        super(errorRes, message);
    }

    /**
     * The message defaults to null.
     */
    public ResourceErrorInfo(int errorRes) {
        this(errorRes, null, 2);
    }
}
