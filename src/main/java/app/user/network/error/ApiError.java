/*
 * Turns a failed call into an ErrorInfo that carries a message resource or a server message, plus
 * the response code. fromException checks the response code in an ApiException's headers against
 * two code tables. A credential code keeps the server's message with resource id 0, the license
 * code maps to its own string resource, and any other code falls back to the no-network string. An
 * exception that is not an ApiException gets the no-network string with no code.
 */
package app.user.network.error;

import app.error.ApiException;
import app.error.ErrorInfo;

import com.pelvivio.anetcheckin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError extends ErrorInfo {
    public final String code;

    // Default-argument constructor: the message and the code are always left null
    public ApiError(int messageResId, String message, String code, int defaults) {
        super(messageResId, null);
        this.code = null;
    }

    /**
     * Full constructor for a known code; message may be null when a string resource supplies the
     * text.
     */
    public ApiError(int messageResId, String message, String code) {
        super(messageResId, message);
        this.code = code;
    }

    public static final ApiError fromException(Exception ex) {
        if (ex instanceof ApiException) {
            ApiException apiException = (ApiException) ex;

            // Collects the three credential codes. Matching uses exact string equality, so "0009"
            // matches but "9" does not.
            List<String> credentialCodes = new ArrayList<>(3);
            for (CredentialError error : CredentialError.values()) {
                credentialCodes.add(error.code);
            }
            boolean isCredentialError = false;
            for (String credentialCode : credentialCodes) {
                if (Intrinsics.areEqual(credentialCode, apiException.response.getHeaders().getResponseCode())) {
                    isCredentialError = true;
                    break;
                }
            }
            if (isCredentialError) {
                // Resource id 0 supplies no local string, so the server's response message becomes
                // the text.
                return new ApiError(0,
                        apiException.response.getHeaders().getResponseMessage(),
                        apiException.response.getHeaders().getResponseCode());
            }

            List<String> licenseCodes = new ArrayList<>(1);
            for (LicenseError error : LicenseError.values()) {
                licenseCodes.add(error.code);
            }
            boolean isLicenseError = false;
            for (String licenseCode : licenseCodes) {
                if (Intrinsics.areEqual(licenseCode, apiException.response.getHeaders().getResponseCode())) {
                    isLicenseError = true;
                    break;
                }
            }
            if (isLicenseError) {
                // This second pass looks up the matching entry to get its resource id. The first
                // pass already found the same code by the same comparison, so the throw below is
                // not reached with these tables.
                for (LicenseError error : LicenseError.values()) {
                    if (Intrinsics.areEqual(error.code, apiException.response.getHeaders().getResponseCode())) {
                        return new ApiError(error.messageResId, null, apiException.response.getHeaders().getResponseCode());
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }

            // An ApiException with any other code, such as "0001", still reports the no-network
            // string but keeps its code.
            return new ApiError(R.string.error_no_network, null, apiException.response.getHeaders().getResponseCode());
        }
        // An exception that is not an ApiException carries no response code.
        return new ApiError(R.string.error_no_network, null, null, 4);
    }

    public enum CredentialError {
        INVALID_LOGIN_CREDENTIAL("0009"),
        USERNAME_REQUIRED("0020"),
        WEAK_PASSWORD("0025");

        public final String code;

        CredentialError(String code) {
            this.code = code;
        }
    }

    public enum LicenseError {
        NO_LICENSE("0005", R.string.user_error_no_licence);

        public final String code;
        public final int messageResId;

        LicenseError(String code, int messageResId) {
            this.code = code;
            this.messageResId = messageResId;
        }
    }
}
