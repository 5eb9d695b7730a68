/*
 * Wraps the outcome of a load as a status with either data or error info: success carries data,
 * while error and reload carry an ErrorInfo and null data. Callers build one through the static
 * success, error or reload methods, then chain onSuccess and onError. Each of those runs its
 * callback only for its own status and returns the same instance. Equality and hashing cover
 * status, data and error together, so two results match only when all three match.
 */
package app.core;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    /**
     * Shared Factory instance that the static success method delegates to.
     */
    public static final Factory factory = new Factory(null);
    public final T data;
    public final ErrorInfo error;
    public final Status status;

    public Resource(Status status, T t, ErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = t;
        this.error = errorInfo;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * The success instance; error and reload instances come from the static error and reload.
         */
        public final <T> Resource<T> success(T t) {
            return new Resource<>(Status.SUCCESS, t, null);
        }

        public Factory() {
        }
    }

    public static <T> Resource<T> success(T t) {
        return factory.success(t);
    }

    public static <T> Resource<T> error(ErrorInfo errorInfo) {
        return new Resource<>(Status.ERROR, null, errorInfo);
    }

    public static <T> Resource<T> reload(ErrorInfo errorInfo) {
        return new Resource<>(Status.RELOAD, null, errorInfo);
    }

    /**
     * Runs the callback only when status is SUCCESS and data is non-null, so a success holding
     * null invokes nothing; returns this so onError can be chained.
     */
    public final Resource<T> onSuccess(Function1<? super T, Unit> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (Status.SUCCESS == this.status) {
            T t = this.data;
            if (t != null) {
                data.invoke(t);
            }
        }
        return this;
    }

    /**
     * Mirrors onSuccess for ERROR only; a RELOAD result never triggers it even though it carries
     * an ErrorInfo.
     */
    public final Resource<T> onError(Function1<? super ErrorInfo, Unit> err) {
        Intrinsics.checkNotNullParameter(err, "err");
        if (Status.ERROR == this.status) {
            ErrorInfo errorInfo = this.error;
            if (errorInfo != null) {
                err.invoke(errorInfo);
            }
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) obj;
        if (this.status != resource.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, resource.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, resource.error);
    }

    @Override
    public int hashCode() {
        // Combines fields as (status*31 + data)*31 + error, using 0 for null; a result with null
        // data and error hashes to status.hashCode()*961.
        int hashCode = this.status.hashCode() * 31;
        T t = this.data;
        int i = 0;
        int hashCode2 = (hashCode + (t == null ? 0 : t.hashCode())) * 31;
        ErrorInfo errorInfo = this.error;
        if (errorInfo != null) {
            i = errorInfo.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Resource(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
