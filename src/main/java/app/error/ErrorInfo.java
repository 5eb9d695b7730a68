package app.error;

public class ErrorInfo {

    public final int errorRes;

    public final String message;

    public ErrorInfo(int errorRes, String message) {
        this.errorRes = errorRes;
        this.message = message;
    }

    @Override
    public String toString() {
        // The label printed for errorRes is "errRes".
        return "Error(errRes=" + errorRes + ", message=" + message + ')';
    }
}
