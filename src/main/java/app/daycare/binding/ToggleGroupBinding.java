/*
 * Keeps a reference to a Material button toggle group for direct access, and the constructor
 * stores the toggleGroup argument as given.
 */
package app.daycare.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupBinding {

    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupBinding(@NonNull MaterialButtonToggleGroup root, @NonNull MaterialButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }
}
