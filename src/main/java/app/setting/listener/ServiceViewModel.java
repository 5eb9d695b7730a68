package app.setting.listener;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.org.repository.ItemRepository;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * The service value is cast to ItemRepository, so getUserSettings must return one, or fetchValue
 * throws ClassCastException.
 */
public final class ServiceViewModel extends ViewModel {

    public final Lazy service = m.d.c.v.l.f.h0(ServiceFactory.INSTANCE);

    public final Object fetchValue(
            int role,
            String itemName) {
        return ((ItemRepository) service.getValue()).getItemLabel(role, itemName);
    }

    public final String getResourceString(
            Context context,
            int strRes) {
        // An unknown resource id throws Resources.NotFoundException.
        String value = context.getString(strRes);
        Intrinsics.d(value, "context.getString(strRes)");
        return value;
    }
}
