/*
 * Fills and wires the profile edit form. onCreate applies the theme, binds
 * daycare_activity_profile_edit to a DaycareFormBinding and makes the view model its handler. When
 * the intent carries a RespProfile, it copies the contact and address fields into the view model's
 * profileDraft. It then matches the saved country and state against the view model's option lists
 * and publishes a copy of the draft to profileState. The view model comes from this activity's
 * store and default factory through ProfileEditStoreProvider and ProfileEditFactoryProvider, and
 * the save button, cancel button and submit-result observer all receive this activity.
 */
package anc.feature.daycare.view.kid.profile.edit;

import anc.feature.daycare.repository.service.resp.RespProfile;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.daycare.binding.DaycareFormBinding;
import app.daycare.kid.profile.edit.CancelClickListener;
import app.daycare.kid.profile.edit.FormResultObserver;
import app.daycare.kid.profile.edit.ProfileEditViewModel;
import app.daycare.kid.profile.edit.ProfileForm;
import app.daycare.kid.profile.edit.SubmitClickListener;
import app.user.model.Country;
import app.user.model.NameValue;

import com.pelvivio.anetcheckin.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public final class ProfileEditActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns the same ProfileEditViewModel on every call, because ViewModelLazy keeps the
     * instance after the first lookup and the store keeps it across configuration changes.
     */
    public final ProfileEditViewModel getViewModel() {
        return (ProfileEditViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Looks the view model up in the store from ProfileEditStoreProvider and, if the store has
     * none, creates it with the factory from ProfileEditFactoryProvider. Both providers read this
     * activity, so nothing resolves until getViewModel is first called in onCreate.
     */
    public final kotlin.Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileEditViewModel.class), new ProfileEditStoreProvider(this), new ProfileEditFactoryProvider(this));

    /**
     * Assigned in onCreate; each later read checks it and throws an uninitialized-property error
     * if it is still null.
     */
    public DaycareFormBinding binding;

    public DialogFragment component;

    /**
     * Order matters here: setTheme runs before super.onCreate so that it applies to the window
     * being created, then come the content view and binding, then the form data and listeners, and
     * last the submit-result observer.
     */
    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        // The form has its own action bar (cancel, title, save), so the window has none.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflates the layout and makes it the content view in one step; the cast throws if the
        // layout does not generate a DaycareFormBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.daycare_activity_profile_edit);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.layout.daycare_activity_profile_edit)");
        DaycareFormBinding daycareFormBinding = (DaycareFormBinding) viewDataBinding;
        this.binding = daycareFormBinding;
        Object obj = null;
        if (daycareFormBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is active.
        daycareFormBinding.setLifecycleOwner(this);
        DaycareFormBinding daycareFormBinding2 = this.binding;
        if (daycareFormBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        daycareFormBinding2.setHandler(getViewModel());
        // Both extras are optional. A missing kid id reads as 0, and a missing profile skips all
        // form filling, so the save and cancel buttons then get no listeners while the result
        // observer at the end is still registered.
        RespProfile respProfile = (RespProfile) getIntent().getParcelableExtra("param_profile");
        long longExtra = getIntent().getLongExtra("param_kid_id", 0L);
        if (respProfile != null) {
            ProfileEditViewModel viewModel = getViewModel();
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(respProfile, "profile");
            // A fresh ProfileForm becomes the draft before any field is copied. Each copy below
            // goes through checkNotNullParameter, so a null value in the profile throws and aborts
            // onCreate.
            ProfileForm profileForm = new ProfileForm(null, null, null, null, null, null, null, null, null, null, null, 0, 0, 8191);
            viewModel.profileDraft = profileForm;
            String firstName = respProfile.getFirstContact().getFirstName();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "<set-?>");
            profileForm.firstName = firstName;
            ProfileForm profileForm2 = viewModel.profileDraft;
            if (profileForm2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                throw null;
            }
            String lastName = respProfile.getFirstContact().getLastName();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "<set-?>");
            profileForm2.lastName = lastName;
            ProfileForm profileForm3 = viewModel.profileDraft;
            if (profileForm3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                throw null;
            }
            String number = respProfile.getFirstContact().getNumber();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(number, "<set-?>");
            profileForm3.phoneNumber = number;
            ProfileForm profileForm4 = viewModel.profileDraft;
            if (profileForm4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                throw null;
            }
            String city = respProfile.getAddress().getCity();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(city, "<set-?>");
            profileForm4.addressCity = city;
            ProfileForm profileForm5 = viewModel.profileDraft;
            if (profileForm5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                throw null;
            }
            String address1 = respProfile.getAddress().getAddress1();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address1, "<set-?>");
            profileForm5.addressStreet1 = address1;
            ProfileForm profileForm6 = viewModel.profileDraft;
            if (profileForm6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                throw null;
            }
            String address2 = respProfile.getAddress().getAddress2();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address2, "<set-?>");
            profileForm6.addressStreet2 = address2;
            ProfileForm profileForm7 = viewModel.profileDraft;
            if (profileForm7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                throw null;
            }
            String zipCode = respProfile.getAddress().getZipCode();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zipCode, "<set-?>");
            profileForm7.addressZip = zipCode;
            // The saved country and state strings are compared with each option's value field
            // rather than copied into the form.
            String country = respProfile.getAddress().getCountry();
            String state = respProfile.getAddress().getState();
            // Preselect the saved country and state in the option lists.
            List<Country> countries = viewModel.getOptions();
            // This is a linear search for the first option whose value equals the saved country.
            // areEqual is null-safe, and obj stays null when no option matches.
            Iterator<Country> it = countries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                Country country2 = (Country) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((country2 == null ? null : country2.value), country)) {
                    break;
                }
            }
            Country country3 = (Country) obj;
            boolean z = false;
            // On a match, the draft gets the option's value as code, its name as text and its list
            // index; for example, a match on the third option gives addressCountryPosition 2.
            if (country3 != null) {
                ProfileForm profileForm8 = viewModel.profileDraft;
                if (profileForm8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                    throw null;
                }
                String str = country3.value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
                profileForm8.addressCountryCode = str;
                ProfileForm profileForm9 = viewModel.profileDraft;
                if (profileForm9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                    throw null;
                }
                String str2 = country3.name;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "<set-?>");
                profileForm9.addressCountry = str2;
                ProfileForm profileForm10 = viewModel.profileDraft;
                if (profileForm10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                    throw null;
                }
                profileForm10.addressCountryPosition = countries.indexOf(country3);
                viewModel.hasStateList = true;
            }
            // No country match, or a matched country with a null or empty state list, leads to the
            // else branch, which keeps the saved state string as it is.
            List<NameValue> states = country3 == null ? null : country3.states;
            if (states != null && !states.isEmpty()) {
                // This runs the same first-match search over the country's states. If no state
                // matches, the state fields stay as the fresh draft left them, yet z still becomes
                // true because a list exists.
                Iterator<NameValue> it2 = states.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    NameValue nameValue = (NameValue) obj;
                    if (kotlin.jvm.internal.Intrinsics.areEqual((nameValue == null ? null : nameValue.value), state)) {
                        break;
                    }
                }
                NameValue nameValue2 = (NameValue) obj;
                if (nameValue2 != null) {
                    ProfileForm profileForm11 = viewModel.profileDraft;
                    if (profileForm11 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                        throw null;
                    }
                    String str3 = nameValue2.value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "<set-?>");
                    profileForm11.addressStateCode = str3;
                    ProfileForm profileForm12 = viewModel.profileDraft;
                    if (profileForm12 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                        throw null;
                    }
                    profileForm12.setAddressState(nameValue2.name);
                    ProfileForm profileForm13 = viewModel.profileDraft;
                    if (profileForm13 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                        throw null;
                    }
                    profileForm13.addressStatePosition = states.indexOf(nameValue2);
                }
                z = true;
            } else {
                ProfileForm profileForm14 = viewModel.profileDraft;
                if (profileForm14 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                    throw null;
                }
                // The state is treated as free text: no state code or position is set.
                profileForm14.setAddressState(state);
            }
            // The final value is true only when the matched country has a non-empty state list,
            // whether or not a state in it matched. It replaces the true set on a country match.
            viewModel.hasStateList = z;
            MutableLiveData<ProfileForm> c0Var = viewModel.profileState;
            ProfileForm profileForm15 = viewModel.profileDraft;
            if (profileForm15 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("originalProfile");
                throw null;
            }
            // profileState receives a new ProfileForm built from the draft's field values, so
            // observers hold a separate object and changes made to it do not alter profileDraft.
            c0Var.setValue((ProfileForm) new ProfileForm(profileForm15.firstName, profileForm15.lastName, profileForm15.phoneNumber, profileForm15.addressStreet1, profileForm15.addressStreet2, profileForm15.addressCountry, profileForm15.addressState, profileForm15.addressCity, profileForm15.addressZip, profileForm15.addressCountryCode, profileForm15.addressStateCode, profileForm15.addressCountryPosition, profileForm15.addressStatePosition));
            DaycareFormBinding daycareFormBinding3 = this.binding;
            if (daycareFormBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The avatar section gets the whole RespProfile rather than values from the form.
            daycareFormBinding3.avatarLayout.setValue(respProfile);
            DaycareFormBinding daycareFormBinding4 = this.binding;
            if (daycareFormBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The save listener gets this activity and the kid id, which is 0 when the intent has
            // none.
            daycareFormBinding4.saveButton.setOnClickListener(new SubmitClickListener(this, longExtra));
            DaycareFormBinding daycareFormBinding5 = this.binding;
            if (daycareFormBinding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            daycareFormBinding5.cancelButton.setOnClickListener(new CancelClickListener(this));
        }
        // The observer is tied to this activity's lifecycle, so it receives results only while the
        // activity is at least started and is removed on destroy. It is registered even when no
        // profile was passed.
        getViewModel().getProfileSubmitResults().observe(this, new FormResultObserver(this));
    }
}
