/*
 * Abstract data-binding base for a profile-edit form layout, holding references to its buttons,
 * root layout and input views. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding, then keeps thirteen of the views as public final fields. The
 * action-button layout, divider, title views and the dummy views are accepted but not stored.
 * Every input field and the avatar may be null, so callers must check them before use.
 */
package app.daycare.binding;

import anc.feature.daycare.view.widget.NameAgeAvatarView;
import anc.form.OnTouchConstraintLayout;
import anc.form.input.PhoneNumberInput;
import anc.form.input.SelectInput;
import anc.form.input.SelectOrTextInput;
import anc.form.input.TextInput;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.daycare.kid.profile.edit.ProfileEditViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class DaycareFormBinding extends ViewDataBinding {

    /**
     * Parameters follow a fixed order of non-null views first, then nullable ones, so callers must
     * pass them positionally in exactly this sequence.
     */
    public DaycareFormBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            @NonNull RelativeLayout actionButtonsLayout,
            @NonNull View divider,
            @NonNull MaterialButton cancelButton,
            @NonNull View dummy1,
            @NonNull View dummy2,
            @NonNull View dummy3,
            @NonNull MaterialButton saveButton,
            @NonNull TextView titleText,
            @NonNull OnTouchConstraintLayout rootLayout,
            @Nullable View dummy4,
            @Nullable View dummy5,
            @Nullable View dummy6,
            @Nullable TextInput nameInput,
            @Nullable SelectInput selectInput,
            @Nullable SelectOrTextInput selectOrTextInput,
            @Nullable TextInput emailInput,
            @Nullable TextInput addressInput,
            @Nullable TextInput noteInput,
            @Nullable TextInput detailInput,
            @Nullable TextInput additionalNoticeInput,
            @Nullable PhoneNumberInput phoneNumberInput,
            @Nullable TextView titleInput,
            @Nullable TextView titleSelectInput,
            @Nullable TextView titleSelectOrTextInput,
            @Nullable View dummy7,
            @Nullable View dummy8,
            @Nullable View dummy9,
            @Nullable View dummy10,
            @Nullable View dummy11,
            @Nullable NameAgeAvatarView avatarView
    ) {
        // Java requires the superclass constructor to run before any field is assigned, and the
        // final fields below can only be set here.
        super(bindingComponent, rootView, localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.select = selectInput;
        // The selectInput argument is stored under the shorter field name select.
        this.selectOrTextInput = selectOrTextInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.noteInput = noteInput;
        this.detailInput = detailInput;
        this.additionalNoticeInput = additionalNoticeInput;
        this.phoneNumberInput = phoneNumberInput;
        // The avatarView argument is stored under the field name avatarLayout.
        this.avatarLayout = avatarView;
    }

    /**
     * Mutable and never set by the constructor, so it stays null until something assigns it.
     */
    public ProfileEditViewModel handler;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final OnTouchConstraintLayout rootLayout;

    /**
     * This and every following input field can be null, unlike the buttons and root layout above.
     */
    @Nullable
    public final TextInput nameInput;

    @Nullable
    public final SelectInput select;

    @Nullable
    public final SelectOrTextInput selectOrTextInput;

    @Nullable
    public final TextInput emailInput;

    @Nullable
    public final TextInput addressInput;

    @Nullable
    public final TextInput noteInput;

    @Nullable
    public final TextInput detailInput;

    @Nullable
    public final TextInput additionalNoticeInput;

    @Nullable
    public final PhoneNumberInput phoneNumberInput;

    @Nullable
    public final NameAgeAvatarView avatarLayout;

    /**
     * Concrete subclasses decide how the given view model, possibly null, is stored and applied to
     * the bound views.
     */
    public abstract void setHandler(@Nullable ProfileEditViewModel handler);
}
