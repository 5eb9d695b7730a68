/*
 * Process-wide holder of toast state, reached through the static instance field. It keeps a weak
 * reference to the last toast so a newer one can cancel it. It also carries a suppressed flag that
 * ErrorToast checks before showing, and it can show the session-timeout message.
 */
package app.ui;

import android.app.Application;
import android.widget.Toast;

import com.pelvivio.anetcheckin.R;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lib.core.module.registry.AppModule;
import lib.core.module.registry.ModuleRegistry;

public final class ToastManager {

    public static final ToastManager.Companion companion = new ToastManager.Companion(null);
    public final static ToastManager instance = new ToastManager();
    // the last toast that was shown
    public WeakReference<Toast> lastToast;
    // when set, regular toasts are not shown
    public boolean suppressed;

    /**
     * Uses the application context of the registered app module; when there is no module or no
     * context, the message is skipped without error.
     */
    public final void showSessionTimeout() {
        Application application;
        AppModule module = ModuleRegistry.INSTANCE.getAppModule();
        if (module != null)
            application = module.context;
        else
            application = null;

        if (application != null)
            Toast.makeText(application, R.string.session_time_out, Toast.LENGTH_LONG).show();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
