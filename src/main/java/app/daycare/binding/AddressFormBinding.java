/*
 * Binds a profile address form to a ProfileEditViewModel, held as the handler, in both directions.
 * executeBindings reads the handler and the ProfileForm in its profileState. It then pushes text,
 * item lists, positions, hints and validation rules into the inputs, but only for the parts whose
 * bits are set in dirtyFlags. onFieldChange and setHandler set those bits when the handler reports
 * a property change or is replaced, and a rebind then follows. In the other direction,
 * InverseBindingListeners attached as text watchers copy each input's text back into the form and
 * call the handler's select with a matching property id. Apart from the constructor's first
 * assignment, dirtyFlags is read and written only under synchronized (this).
 */
package app.daycare.binding;

import anc.feature.daycare.view.widget.NameAgeAvatarView;
import anc.form.OnTouchConstraintLayout;
import anc.form.input.PhoneNumberInput;
import anc.form.input.SelectInput;
import anc.form.input.SelectOrTextInput;
import anc.form.input.TextInput;
import app.daycare.kid.profile.edit.ProfileEditViewModel;
import app.daycare.kid.profile.edit.ProfileForm;
import app.daycare.ui.checkin.click.CheckInViewHolder;
import app.forms.input.MinLengthValidator;
import app.forms.input.PhoneNumberFormatter;
import app.forms.input.ValueChangeListener;
import app.user.model.Country;
import app.user.model.NameValue;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Objects;

public class AddressFormBinding extends DaycareFormBinding implements CheckInViewHolder.Owner {
    /**
     * Maps the layout's id-bearing views to slots 10 to 30 of the array that mapBindings fills.
     * Slot 0 is the root ScrollView and slots 1 to 9 are the nine bound inputs, so the 31 passed
     * to mapBindings is the highest slot plus one.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Each listener reads one input's text and writes it back through the handler. They are
     * attached as text watchers only on a pass that carries bit 262144.
     */
    public InverseBindingListener addressListener;
    public InverseBindingListener contactListener;
    public InverseBindingListener contactNumberListener;
    /**
     * Pending-rebind bits. Bit 1 marks the handler as replaced or wholly changed, and bits 2
     * through 131072 each mark one handler property (see onFieldChange). 262144 is the full-rebind
     * bit: it is included in every mask in executeBindings and is the only bit that attaches the
     * listeners. Zero means nothing is waiting.
     */
    public long dirtyFlags;
    public InverseBindingListener firstNameListener;
    /**
     * Value-change callbacks built with this binding as owner and ids 1 and 2; selectCallback is
     * set on select and changeCallback on selectOrTextInput.
     */
    public final ValueChangeListener changeCallback;
    public final ScrollView scrollView;
    public InverseBindingListener street1Listener;
    public InverseBindingListener street2Listener;
    public final ValueChangeListener selectCallback;
    public InverseBindingListener stateListener;
    public InverseBindingListener zipCodeListener;
    public InverseBindingListener zipListener;

    static {
        VIEW_IDS.put(R.id.form_view, 10);
        VIEW_IDS.put(R.id.action_bar, 11);
        VIEW_IDS.put(R.id.cancel_button, 12);
        VIEW_IDS.put(R.id.empty_text_view, 13);
        VIEW_IDS.put(R.id.done_button, 14);
        VIEW_IDS.put(R.id.user_avatar_view, 15);
        VIEW_IDS.put(R.id.guideline_contact, 16);
        VIEW_IDS.put(R.id.label_contact, 17);
        VIEW_IDS.put(R.id.start_last_name_line, 18);
        VIEW_IDS.put(R.id.contact_line, 19);
        VIEW_IDS.put(R.id.guideline_contact_number, 20);
        VIEW_IDS.put(R.id.label_contact_number, 21);
        VIEW_IDS.put(R.id.contact_number_line, 22);
        VIEW_IDS.put(R.id.guideline_address, 23);
        VIEW_IDS.put(R.id.label_address, 24);
        VIEW_IDS.put(R.id.street_1_line, 25);
        VIEW_IDS.put(R.id.street_2_line, 26);
        VIEW_IDS.put(R.id.city_line, 27);
        VIEW_IDS.put(R.id.street_address_zip_line, 28);
        VIEW_IDS.put(R.id.state_zip_line, 29);
        VIEW_IDS.put(R.id.address_country_line, 30);
    }

    public AddressFormBinding(DataBindingComponent bindingComponent, View view) {
        // Looks up the 31 view slots in the inflated tree, using VIEW_IDS for slots 10 to 30, and
        // hands the array to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, null, VIEW_IDS));
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The 1 is the number of observed slots: only the handler, in slot 0, is watched. The
        // array is unpacked by position into the base class fields, so each index here must match
        // the slot mapBindings filled.
        super(bindingComponent, view, 1, (RelativeLayout) views[11], (View) views[30], (MaterialButton) views[12], (View) views[27], (View) views[19], (View) views[22], (MaterialButton) views[14], (TextView) views[13], (OnTouchConstraintLayout) views[10], (View) views[23], (View) views[16], (View) views[20], (TextInput) views[6], (SelectInput) views[9], (SelectOrTextInput) views[8], (TextInput) views[4], (TextInput) views[5], (TextInput) views[7], (TextInput) views[1], (TextInput) views[2], (PhoneNumberInput) views[3], (TextView) views[24], (TextView) views[17], (TextView) views[21], (View) views[18], (View) views[29], (View) views[25], (View) views[26], (View) views[28], (NameAgeAvatarView) views[15]);
        // Copies nameInput's text into form.addressCity and calls select(2), the id that
        // onFieldChange maps to bit 128, the bit that rebinds nameInput. Nothing is written when
        // the handler or its current form is null.
        this.firstNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.nameInput);
                ProfileEditViewModel viewModel = AddressFormBinding.this.handler;
                if (viewModel != null) {
                    ProfileForm form = viewModel.profileState.getValue();
                    if (form != null) {
                        form.addressCity = value;
                        viewModel.select(2);
                    }
                }
            }
        };
        // Sends select's text to the handler's setKidName instead of into the form; with no
        // handler the text is dropped.
        this.contactListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.select);
                ProfileEditViewModel viewModel = AddressFormBinding.this.handler;
                if (viewModel != null) {
                    viewModel.setKidName(value);
                }
            }
        };
        // Sends selectOrTextInput's text to the handler's setReason; with no handler the text is
        // dropped.
        this.contactNumberListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.selectOrTextInput);
                ProfileEditViewModel viewModel = AddressFormBinding.this.handler;
                if (viewModel != null) {
                    viewModel.setReason(value);
                }
            }
        };
        // Copies emailInput into form.addressStreet1, then calls select(6), the id mapped to bit
        // 32, which is the bit that rebinds emailInput.
        this.street1Listener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.emailInput);
                ProfileEditViewModel viewModel = AddressFormBinding.this.handler;
                if (viewModel != null) {
                    ProfileForm form = viewModel.profileState.getValue();
                    if (form != null) {
                        form.addressStreet1 = value;
                        viewModel.select(6);
                    }
                }
            }
        };
        // Copies addressInput into form.addressStreet2, then calls select(7), mapped to bit 64,
        // the addressInput bit.
        this.street2Listener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.addressInput);
                ProfileEditViewModel viewModel = AddressFormBinding.this.handler;
                if (viewModel != null) {
                    ProfileForm form = viewModel.profileState.getValue();
                    if (form != null) {
                        form.addressStreet2 = value;
                        viewModel.select(7);
                    }
                }
            }
        };
        // Copies noteInput into form.addressZip, then calls select(8), mapped to bit 256, the
        // noteInput text bit.
        this.zipCodeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.noteInput);
                ProfileEditViewModel viewModel = AddressFormBinding.this.handler;
                if (viewModel != null) {
                    ProfileForm form = viewModel.profileState.getValue();
                    if (form != null) {
                        form.addressZip = value;
                        viewModel.select(8);
                    }
                }
            }
        };
        // Copies detailInput into form.firstName, then calls select(16), mapped to bit 2, the
        // detailInput bit.
        this.zipListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.detailInput);
                ProfileEditViewModel viewModel = AddressFormBinding.this.handler;
                if (viewModel != null) {
                    ProfileForm form = viewModel.profileState.getValue();
                    if (form != null) {
                        form.firstName = value;
                        viewModel.select(16);
                    }
                }
            }
        };
        // Copies additionalNoticeInput into form.lastName, then calls select(19), mapped to bit 4,
        // the additionalNoticeInput bit.
        this.stateListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.additionalNoticeInput);
                ProfileEditViewModel viewModel = AddressFormBinding.this.handler;
                if (viewModel != null) {
                    ProfileForm form = viewModel.profileState.getValue();
                    if (form != null) {
                        form.lastName = value;
                        viewModel.select(19);
                    }
                }
            }
        };
        // Runs the typed phone text through PhoneNumberFormatter.filterDigits together with the
        // handler's getAvatarUrl value. The result is written to form.phoneNumber only when it
        // differs from the stored value, so an unchanged result makes no select(23) call.
        this.addressListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.phoneNumberInput);
                ProfileEditViewModel viewModel = AddressFormBinding.this.handler;
                if (viewModel != null) {
                    String current = viewModel.getAvatarUrl();
                    String phoneNumber = PhoneNumberFormatter.filterDigits(AddressFormBinding.this.phoneNumberInput, current, value);
                    ProfileForm form = viewModel.profileState.getValue();
                    if (form != null && !Objects.equals(form.phoneNumber, phoneNumber)) {
                        form.phoneNumber = phoneNumber;
                        viewModel.select(23);
                    }
                }
            }
        };
        this.dirtyFlags = -1;
        // Clears the tags on the bound views and on the scroll view after lookup; setRootTag then
        // attaches this binding to the root view.
        this.addressInput.setTag(null);
        this.detailInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.noteInput.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.additionalNoticeInput.setTag(null);
        this.scrollView = (ScrollView) views[0];
        this.scrollView.setTag(null);
        this.select.setTag(null);
        this.selectOrTextInput.setTag(null);
        setRootTag(view);
        // Both callbacks take this binding as owner and differ only by the id, 1 or 2.
        this.changeCallback = new CheckInViewHolder(this, 1);
        this.selectCallback = new CheckInViewHolder(this, 2);
        // Starts with only the full-rebind bit, 262144. That bit is in every mask, so the first
        // pass fills every input and attaches every listener, and requestRebind schedules it.
        synchronized (this) {
            this.dirtyFlags = 262144;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes the flags and resets them to zero in one locked step. A change reported while this
        // pass runs therefore sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileEditViewModel profileEditViewModel = this.handler;
        int countryPosition;
        boolean stateTextEnabled;
        String lastName;
        String firstName;
        String countryName;
        String city;
        List<Country> countries;
        String stateHint;
        String phoneNumber;
        String state;
        List zipRules;
        List<MinLengthValidator> phoneRules;
        boolean retryValidate;
        String zip;
        String street2;
        String street1;
        int statePosition;
        List<NameValue> states;
        // 524287 covers bits 0 through 18, so this block runs whenever any bit is set. Otherwise
        // every value keeps the null, zero or false default from the else branch.
        if ((flags & 524287) != 0) {
            ProfileForm form;
            // Each mask is the handler bit 1, one property bit and the full-rebind bit 262144.
            // Here 294913 = 262144 + 32768 + 1, and property id 3 sets 32768. The select's text is
            // therefore re-read from getKidName when the handler is replaced, when id 3 changes,
            // or on a full rebind.
            if ((flags & 294913) != 0 && profileEditViewModel != null) {
                countryName = profileEditViewModel.getKidName();
            } else {
                countryName = null;
            }
            // With a handler present, a missing form or a null addressCity gives "". With no
            // handler the value is null, so nameInput gets "" in the first case and null in the
            // second.
            if ((flags & 262273) != 0 && profileEditViewModel != null) {
                form = profileEditViewModel.profileState.getValue();
                if (form != null) {
                    city = form.addressCity;
                    if (city == null) {
                        city = "";
                    }
                } else {
                    city = "";
                }
            } else {
                city = null;
            }
            // The country position falls back to 0 when the handler or form is missing. Its mask
            // 393217 includes bit 131072, set by property id 31.
            if ((flags & 393217) != 0 && profileEditViewModel != null && (form = profileEditViewModel.profileState.getValue()) != null) {
                countryPosition = form.addressCountryPosition;
            } else {
                countryPosition = 0;
            }
            if ((flags & 262657) != 0 && profileEditViewModel != null) {
                // kidSelected drives noteInput's retry-validate flag on property id 35 (bit 512),
                // and is false when there is no handler.
                retryValidate = profileEditViewModel.kidSelected;
            } else {
                retryValidate = false;
            }
            if ((flags & 262147) != 0 && profileEditViewModel != null) {
                form = profileEditViewModel.profileState.getValue();
                if (form != null) {
                    firstName = form.firstName;
                    if (firstName == null) {
                        firstName = "";
                    }
                } else {
                    firstName = "";
                }
            } else {
                firstName = null;
            }
            // Mask 262147 adds bit 2, set by property id 16, the same id zipListener passes to
            // select after writing form.firstName.
            if ((flags & 262177) != 0 && profileEditViewModel != null) {
                form = profileEditViewModel.profileState.getValue();
                if (form != null) {
                    street1 = form.addressStreet1;
                    if (street1 == null) {
                        street1 = "";
                    }
                } else {
                    street1 = "";
                }
            } else {
                street1 = null;
            }
            // The state input accepts free text only when the handler's hasStateList is false, and
            // its hint follows the same choice. With no handler it stays in select mode with the
            // select-state hint.
            long stateFlags = flags & 264193;
            if (stateFlags != 0) {
                if (profileEditViewModel != null) {
                    stateTextEnabled = !profileEditViewModel.hasStateList;
                } else {
                    stateTextEnabled = false;
                }
                if (stateFlags != 0) {
                    flags |= stateTextEnabled ? 1048576 : 524288;
                }
                // Chooses between two hint strings from the input's own resources, to match the
                // text-or-select mode decided above.
                stateHint = this.selectOrTextInput.getResources().getString(stateTextEnabled ? R.string.daycare_profile_address_state_input_hint : R.string.daycare_profile_address_select_state_input_hint);
            } else {
                stateHint = null;
                stateTextEnabled = false;
            }
            // The zip text follows property id 8 (bit 256), the id zipCodeListener passes to
            // select.
            if ((flags & 262401) != 0 && profileEditViewModel != null) {
                form = profileEditViewModel.profileState.getValue();
                if (form != null) {
                    zip = form.addressZip;
                    if (zip == null) {
                        zip = "";
                    }
                } else {
                    zip = "";
                }
            } else {
                zip = null;
            }
            // Countries come from getOptions and fill the select's items on property id 10 (bit
            // 65536).
            if ((flags & 327681) != 0 && profileEditViewModel != null) {
                countries = profileEditViewModel.getOptions();
            } else {
                countries = null;
            }
            // The state position falls back to 0 without a handler or form, and follows property
            // id 32 (bit 16384).
            if ((flags & 278529) != 0 && profileEditViewModel != null && (form = profileEditViewModel.profileState.getValue()) != null) {
                statePosition = form.addressStatePosition;
            } else {
                statePosition = 0;
            }
            // Zip rules come from form.zipValidatorsByCountry keyed by addressCountryCode. With a
            // handler present, a missing form or a null map entry falls back to kotlin.collections.EmptyList.INSTANCE, so
            // setRules receives null only when there is no handler.
            if ((flags & 263169) != 0 && profileEditViewModel != null) {
                form = profileEditViewModel.profileState.getValue();
                if (form == null) {
                    zipRules = null;
                } else {
                    zipRules = form.zipValidatorsByCountry.get(form.addressCountryCode);
                }
                if (zipRules == null) {
                    zipRules = kotlin.collections.EmptyList.INSTANCE;
                }
            } else {
                zipRules = null;
            }
            // The phone text comes from PhoneNumberFormatter.applyPhoneFilter, given the handler's
            // getAvatarUrl value as both arguments; with no handler both are null. The mask
            // includes bit 8, set by property id 23, the id addressListener passes to select.
            if ((flags & 262153) != 0) {
                String currentPhoneNumber;
                if (profileEditViewModel != null) {
                    currentPhoneNumber = profileEditViewModel.getAvatarUrl();
                } else {
                    currentPhoneNumber = null;
                }
                PhoneNumberFormatter.applyPhoneFilter(this.phoneNumberInput, currentPhoneNumber, currentPhoneNumber);
                phoneNumber = PhoneNumberFormatter.applyPhoneFilter(this.phoneNumberInput, currentPhoneNumber, currentPhoneNumber);
            } else {
                phoneNumber = null;
            }
            if ((flags & 262149) != 0 && profileEditViewModel != null) {
                form = profileEditViewModel.profileState.getValue();
                if (form != null) {
                    lastName = form.lastName;
                    if (lastName == null) {
                        lastName = "";
                    }
                } else {
                    lastName = "";
                }
            } else {
                lastName = null;
            }
            // The state text follows property id 4 (bit 4096), and is "" when the form or its
            // addressState is null.
            if ((flags & 266241) != 0 && profileEditViewModel != null) {
                form = profileEditViewModel.profileState.getValue();
                if (form != null) {
                    state = form.addressState;
                    if (state == null) {
                        state = "";
                    }
                } else {
                    state = "";
                }
            } else {
                state = null;
            }
            // State options come from getReasons and fill selectOrTextInput's list on property id
            // 33 (bit 8192).
            if ((flags & 270337) != 0 && profileEditViewModel != null) {
                states = profileEditViewModel.getReasons();
            } else {
                states = null;
            }
            // Street 2 follows property id 7 (bit 64), the id street2Listener passes to select.
            if ((flags & 262209) != 0 && profileEditViewModel != null) {
                form = profileEditViewModel.profileState.getValue();
                if (form != null) {
                    street2 = form.addressStreet2;
                    if (street2 == null) {
                        street2 = "";
                    }
                } else {
                    street2 = "";
                }
            } else {
                street2 = null;
            }
            // Phone validators use the same fallback to kotlin.collections.EmptyList.INSTANCE when the form or its list is
            // null.
            if ((flags & 262161) != 0 && profileEditViewModel != null) {
                form = profileEditViewModel.profileState.getValue();
                List<MinLengthValidator> validators;
                if (form == null) {
                    validators = null;
                } else {
                    validators = form.phoneValidators;
                }
                phoneRules = validators == null ? kotlin.collections.EmptyList.INSTANCE : validators;
            } else {
                phoneRules = null;
            }
        } else {
            zip = null;
            street2 = null;
            state = null;
            city = null;
            countryName = null;
            street1 = null;
            stateHint = null;
            statePosition = 0;
            states = null;
            countries = null;
            countryPosition = 0;
            retryValidate = false;
            stateTextEnabled = false;
            phoneRules = null;
            phoneNumber = null;
            firstName = null;
            zipRules = null;
            lastName = null;
        }
        // Each setter below is guarded by the same mask as the read above that produced its value.
        // It therefore receives exactly what that read gave, including null or "" when the handler
        // or form is missing.
        if ((flags & 262273) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, city);
        }
        // Watchers and value-change callbacks are attached only on a full rebind, never on an
        // ordinary property change. That happens once after construction and again after each
        // invalidateAll.
        if ((flags & 262144) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.firstNameListener);
            this.select.setOnValueChange(this.selectCallback);
            TextViewBindingAdapter.setTextWatcher(this.select, null, null, null, this.contactListener);
            this.selectOrTextInput.setOnValueChange(this.changeCallback);
            TextViewBindingAdapter.setTextWatcher(this.selectOrTextInput, null, null, null, this.contactNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.street1Listener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, this.street2Listener);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.zipCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.detailInput, null, null, null, this.zipListener);
            TextViewBindingAdapter.setTextWatcher(this.additionalNoticeInput, null, null, null, this.stateListener);
            // Limit the phone number input to 26 characters, reusing an existing length filter if there is one.
            TextView phoneView = this.phoneNumberInput;
            InputFilter[] filters = phoneView.getFilters();
            InputFilter[] newFilters;
            if (filters == null) {
                newFilters = new InputFilter[]{new InputFilter.LengthFilter(26)};
            } else {
                boolean hasLengthFilter = false;
                // Only the first LengthFilter is examined. If its max is not 26 it is replaced in
                // place and the same array is reused, e.g. {A, LengthFilter(10)} becomes {A,
                // LengthFilter(26)}.
                for (int index = 0; index < filters.length; index++) {
                    InputFilter filter = filters[index];
                    if (filter instanceof InputFilter.LengthFilter) {
                        if (((InputFilter.LengthFilter) filter).getMax() != 26) {
                            filters[index] = new InputFilter.LengthFilter(26);
                        }
                        hasLengthFilter = true;
                        break;
                    }
                }
                if (hasLengthFilter) {
                    newFilters = filters;
                } else {
                    // With no LengthFilter present, the filters are copied into an array one slot
                    // longer, with LengthFilter(26) appended at the end, e.g. {A, B} becomes {A,
                    // B, LengthFilter(26)}.
                    newFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, newFilters, 0, filters.length);
                    newFilters[filters.length] = new InputFilter.LengthFilter(26);
                }
            }
            phoneView.setFilters(newFilters);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, this.addressListener);
        }
        if ((flags & 294913) != 0) {
            TextViewBindingAdapter.setText(this.select, countryName);
        }
        if ((flags & 327681) != 0) {
            this.select.setItems(countries);
        }
        if ((flags & 393217) != 0) {
            this.select.setSelectedPosition(countryPosition);
        }
        // The hint and the text-entry switch change together, both on property id 5 (bit 2048), so
        // the mode and its hint stay matched.
        if ((flags & 264193) != 0) {
            this.selectOrTextInput.setHint(stateHint);
            this.selectOrTextInput.setEnableTextInput(stateTextEnabled);
        }
        if ((flags & 266241) != 0) {
            TextViewBindingAdapter.setText(this.selectOrTextInput, state);
        }
        if ((flags & 270337) != 0) {
            this.selectOrTextInput.setItems(states);
        }
        if ((flags & 278529) != 0) {
            this.selectOrTextInput.setSelectedPosition(statePosition);
        }
        if ((flags & 262177) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, street1);
        }
        if ((flags & 262209) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, street2);
        }
        if ((flags & 262401) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, zip);
        }
        // noteInput's retry flag and zip rules have separate bits (512 and 1024) from its text
        // (256), so a change to one does not resend the others.
        if ((flags & 262657) != 0) {
            this.noteInput.setRetryValidate(retryValidate);
        }
        if ((flags & 263169) != 0) {
            this.noteInput.setRules((List) zipRules);
        }
        if ((flags & 262147) != 0) {
            TextViewBindingAdapter.setText(this.detailInput, firstName);
        }
        if ((flags & 262149) != 0) {
            TextViewBindingAdapter.setText(this.additionalNoticeInput, lastName);
        }
        if ((flags & 262153) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberInput, phoneNumber);
        }
        // Phone rules follow property id 24 (bit 16). Without a handler they are null, otherwise a
        // list that may be empty.
        if ((flags & 262161) != 0) {
            this.phoneNumberInput.setRules((List) phoneRules);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ProfileEditViewModel profileEditViewModel = (ProfileEditViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId != 31) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        }
    }

    @Override
    public void setHandler(ProfileEditViewModel profileEditViewModel) {
        updateRegistration(0, profileEditViewModel);
        this.handler = profileEditViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Marks every input for a rebind, as the first pass does.
     */
    @Override
    public void invalidateAll() {
        // Assigns the flags rather than OR-ing them in, because 262144 alone already matches every
        // mask.
        synchronized (this) {
            this.dirtyFlags = 262144;
        }
        requestRebind();
    }

    /**
     * The layout's one variable is the handler (id 26).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is ignored and reported as not handled.
        if (variableId == 26) {
            setHandler((ProfileEditViewModel) variable);
            return true;
        }
        return false;
    }
}
