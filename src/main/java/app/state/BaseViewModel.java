package app.state;

import app.error.ErrorInfo;

import d.v.c0;
import d.v.p0;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewModel extends p0 {
    public final c0<Boolean> loading = new c0();
    public final c0<app.error.ErrorInfo> error = new c0();

    public final void postError(app.error.ErrorInfo error) {
        // A null error is rejected here, so this method never passes null to error.j.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error.j(error);
    }
}
