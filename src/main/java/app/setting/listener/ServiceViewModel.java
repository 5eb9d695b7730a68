/*
 * A view model that looks up item labels through the user settings service, which it obtains on
 * first use and casts to ItemRepository. It also resolves string resources through a
 * caller-supplied context.
 */
package app.setting.listener;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.org.repository.ItemRepository;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceViewModel extends ViewModel {

    /**
     * Kotlin's lazy is synchronized by default, so the factory runs once even if the first calls
     * happen at the same time.
     */
    public final Lazy service = kotlin.LazyKt.lazy(ServiceFactory.INSTANCE);

    public final Object fetchValue(
            int role,
            String itemName) {
        // The cast throws ClassCastException if the settings object is not an ItemRepository.
        return ((ItemRepository) service.getValue()).getItemLabel(role, itemName);
    }

    public final String getResourceString(
            Context context,
            int strRes) {
        String value = context.getString(strRes);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(strRes)");
        return value;
    }
}
