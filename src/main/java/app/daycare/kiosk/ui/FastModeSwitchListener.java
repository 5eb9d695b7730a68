/*
 * Stateless switch listener, shared through INSTANCE. It stores the switch's checked state as the
 * boolean SP_FAST_MODE_OPEN in the private SharedPreferences file app.daycare. It gets the Context
 * from ModuleRegistry's app module, so that module must be registered before the switch is
 * toggled.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskConfigActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import lib.core.module.registry.AppModule;
import lib.core.module.registry.ModuleRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class FastModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static final FastModeSwitchListener INSTANCE = new FastModeSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i2 = KioskConfigActivity.DEFAULT_FLAGS;
        AppModule appModule = ModuleRegistry.INSTANCE.getAppModule();
        // A missing app module throws here, and nothing is written.
        Intrinsics.checkNotNull(appModule);
        Context context = appModule.context;
        Intrinsics.checkNotNullParameter("app.daycare", "name");
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("app.daycare", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(name, Context.MODE_PRIVATE)");
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        sharedPreferences.edit().putBoolean("SP_FAST_MODE_OPEN", z).apply();
    }
}
