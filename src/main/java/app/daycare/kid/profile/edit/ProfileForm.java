/*
 * Holds the editable profile fields: name, phone, street address, and country and state with their
 * codes and positions. It also holds the validators that check phone and zip input, and it travels
 * between components as a Parcelable. Every construction builds the validators afresh from string
 * resources fetched through ModuleRegistry.appModule, so that module must be registered before any
 * ProfileForm is created, including one rebuilt from a parcel. equals, hashCode, toString and the
 * parcel format cover only the thirteen data fields. The validators are left out, so a parcel
 * round trip rebuilds them rather than carrying them.
 */
package app.daycare.kid.profile.edit;

import android.os.Parcel;
import android.os.Parcelable;

import app.forms.input.MinLengthValidator;
import app.forms.input.RegexListValidator;
import app.forms.input.RegexValidator;
import app.forms.input.Validator;
import lib.core.module.registry.AppModule;
import lib.core.module.registry.ModuleRegistry;

import com.pelvivio.anetcheckin.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileForm implements Parcelable {
    /**
     * Android's Parcelable machinery looks up this static CREATOR field to rebuild instances; it
     * is backed by ProfileFormCreator.
     */
    public static final Creator<ProfileForm> CREATOR = new ProfileFormCreator();
    /**
     * SubmitClickListener runs these only when phoneNumber is non-empty.
     */
    public final List<MinLengthValidator> phoneValidators;
    public String addressCity;
    public String addressCountry;
    public String addressCountryCode;
    /**
     * Integer positions are kept next to the country and state text. Both default to 0 and take
     * part in equality just like the text fields.
     */
    public int addressCountryPosition;
    public String addressState;
    public String addressStateCode;
    public int addressStatePosition;
    public String addressStreet1;
    public String addressStreet2;
    public String addressZip;
    public String firstName;
    public String lastName;
    public String phoneNumber;
    /**
     * Keyed by country code; only "US" and "CA" get entries, so for any other code
     * SubmitClickListener finds no validators and accepts the zip unchecked.
     */
    public final Map<String, List<Validator>> zipValidatorsByCountry;

    /**
     * Every string argument must be non-null, since the checks below throw otherwise. This
     * includes values read in createFromParcel.
     */
    public ProfileForm(String firstName, String lastName, String phoneNumber, String addressStreet1, String addressStreet2, String addressCountry, String addressState, String addressCity, String addressZip, String addressCountryCode, String addressStateCode, int addressCountryPosition, int addressStatePosition) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(addressStreet1, "addressStreet1");
        Intrinsics.checkNotNullParameter(addressStreet2, "addressStreet2");
        Intrinsics.checkNotNullParameter(addressCountry, "addressCountry");
        Intrinsics.checkNotNullParameter(addressState, "addressState");
        Intrinsics.checkNotNullParameter(addressCity, "addressCity");
        Intrinsics.checkNotNullParameter(addressZip, "addressZip");
        Intrinsics.checkNotNullParameter(addressCountryCode, "addressCountryCode");
        Intrinsics.checkNotNullParameter(addressStateCode, "addressStateCode");
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.addressStreet1 = addressStreet1;
        this.addressStreet2 = addressStreet2;
        this.addressCountry = addressCountry;
        this.addressState = addressState;
        this.addressCity = addressCity;
        this.addressZip = addressZip;
        this.addressCountryCode = addressCountryCode;
        this.addressStateCode = addressStateCode;
        this.addressCountryPosition = addressCountryPosition;
        this.addressStatePosition = addressStatePosition;
        Pair[] pairArr = new Pair[2];
        // A US zip passes if it matches either pattern, e.g. "12345", "12345-6789" or "123456789";
        // "1234" matches neither.
        List regexList = CollectionsKt.listOf(new String[]{"^\\d{5}(?:[\\-]?\\d{4})?$", "^\\d{9}$"});
        String string = getString(R.string.daycare_profile_validate_zip_code);
        Intrinsics.checkNotNullParameter(regexList, "regexList");
        Intrinsics.checkNotNullParameter(string, "description");
        List usZipValidators = CollectionsKt.listOf(new RegexListValidator(regexList, string));
        pairArr[0] = new Pair("US", usZipValidators);
        String string2 = getString(R.string.daycare_profile_validate_zip_code);
        // The pattern needs uppercase letter, digit, letter, an optional single space, then digit,
        // letter, digit, so "K1A 0B1" and "K1A0B1" match while lowercase letters do not match it
        // as written.
        Intrinsics.checkNotNullParameter("^[A-Z][0-9][A-Z] ?[0-9][A-Z][0-9]$", "regex");
        Intrinsics.checkNotNullParameter(string2, "description");
        List caZipValidators = CollectionsKt.listOf(new RegexValidator("^[A-Z][0-9][A-Z] ?[0-9][A-Z][0-9]$", string2));
        pairArr[1] = new Pair("CA", caZipValidators);
        Intrinsics.checkNotNullParameter(pairArr, "pairs");
        // A LinkedHashMap sized for the two entries keeps insertion order, so iteration yields US
        // before CA.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(2));
        Intrinsics.checkNotNullParameter(pairArr, "$this$toMap");
        Intrinsics.checkNotNullParameter(linkedHashMap, "destination");
        MapsKt.putAll(linkedHashMap, pairArr);
        this.zipValidatorsByCountry = linkedHashMap;
        String string3 = getString(R.string.daycare_profile_validate_phone_number);
        Intrinsics.checkNotNullParameter(string3, "description");
        // Phone input is checked by a single MinLengthValidator with limit 10, described by its
        // own string resource.
        this.phoneValidators = CollectionsKt.listOf(new MinLengthValidator(10, string3));
    }

    /**
     * 8191 is 2^13 − 1, which sets all thirteen bits of defaultsMask, so every field becomes "" or
     * 0 and the nulls passed here are never used.
     */
    public ProfileForm() {
        this(null, null, null, null, null, null, null, null, null, null, null, 0, 0, 8191);
    }

    /**
     * The setter keeps the non-null rule for addressState; the other fields are public and
     * assigned directly.
     */
    public final void setAddressState(String addressState) {
        Intrinsics.checkNotNullParameter(addressState, "<set-?>");
        this.addressState = addressState;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ProfileForm(String firstName, String lastName, String phoneNumber, String addressStreet1, String addressStreet2, String addressCountry, String addressState, String addressCity, String addressZip, String addressCountryCode, String addressStateCode, int addressCountryPosition, int addressStatePosition, int defaultsMask) {
        // Bits follow parameter order, from 1 for firstName up to 4096 for addressStatePosition; a
        // mask of 5 (1 + 4) blanks firstName and phoneNumber and keeps the rest.
        this((defaultsMask & 1) != 0 ? "" : firstName,
                (defaultsMask & 2) != 0 ? "" : lastName,
                (defaultsMask & 4) != 0 ? "" : phoneNumber,
                (defaultsMask & 8) != 0 ? "" : addressStreet1,
                (defaultsMask & 16) != 0 ? "" : addressStreet2,
                (defaultsMask & 32) != 0 ? "" : addressCountry,
                (defaultsMask & 64) != 0 ? "" : addressState,
                (defaultsMask & 128) != 0 ? "" : addressCity,
                (defaultsMask & 256) != 0 ? "" : addressZip,
                (defaultsMask & 512) != 0 ? "" : addressCountryCode,
                (defaultsMask & 1024) != 0 ? "" : addressStateCode,
                (defaultsMask & 2048) != 0 ? 0 : addressCountryPosition,
                (defaultsMask & 4096) == 0 ? addressStatePosition : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // After the identity shortcut, any object that is not a ProfileForm, including null, is
        // unequal.
        if (!(obj instanceof ProfileForm)) {
            return false;
        }
        ProfileForm profileForm = (ProfileForm) obj;
        // Intrinsics.areEqual compares with equals and tolerates nulls, so the text comparisons
        // are by content and case-sensitive.
        if (!Intrinsics.areEqual(this.firstName, profileForm.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, profileForm.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, profileForm.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressStreet1, profileForm.addressStreet1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressStreet2, profileForm.addressStreet2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressCountry, profileForm.addressCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressState, profileForm.addressState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressCity, profileForm.addressCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressZip, profileForm.addressZip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressCountryCode, profileForm.addressCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressStateCode, profileForm.addressStateCode)) {
            return false;
        }
        // Positions compare by value, so two forms with identical text but different positions are
        // unequal.
        if (this.addressCountryPosition != profileForm.addressCountryPosition) {
            return false;
        }
        if (this.addressStatePosition != profileForm.addressStatePosition) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, starting from firstName.hashCode(). Each later
        // field is added after the running total is multiplied by 31, ending with
        // addressStatePosition. A default form, with all strings "" and positions 0, hashes to 0.
        // The string hashCode calls rely on the non-null fields that the constructor enforces.
        return Integer.hashCode(this.addressStatePosition) + ((Integer.hashCode(this.addressCountryPosition) + ((this.addressStateCode.hashCode() + ((this.addressCountryCode.hashCode() + ((this.addressZip.hashCode() + ((this.addressCity.hashCode() + ((this.addressState.hashCode() + ((this.addressCountry.hashCode() + ((this.addressStreet2.hashCode() + ((this.addressStreet1.hashCode() + ((this.phoneNumber.hashCode() + ((this.lastName.hashCode() + (this.firstName.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ProfileForm(firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", addressStreet1=");
        builder.append(this.addressStreet1);
        builder.append(", addressStreet2=");
        builder.append(this.addressStreet2);
        builder.append(", addressCountry=");
        builder.append(this.addressCountry);
        builder.append(", addressState=");
        builder.append(this.addressState);
        builder.append(", addressCity=");
        builder.append(this.addressCity);
        builder.append(", addressZip=");
        builder.append(this.addressZip);
        builder.append(", addressCountryCode=");
        builder.append(this.addressCountryCode);
        builder.append(", addressStateCode=");
        builder.append(this.addressStateCode);
        builder.append(", addressCountryPosition=");
        builder.append(this.addressCountryPosition);
        builder.append(", addressStatePosition=");
        builder.append(this.addressStatePosition);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Resolves a resource through the application context held by ModuleRegistry.appModule;
     * checkNotNull throws when no module is registered, which aborts the constructor.
     */
    public final String getString(int i) {
        AppModule appModule = ModuleRegistry.appModule;
        Intrinsics.checkNotNull(appModule);
        String string = appModule.context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "ModuleContext.appModule()!!.application.getString(res)");
        return string;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the eleven strings and then the two ints. A Parcel carries no field names, so
        // ProfileFormCreator must read in exactly this order.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.addressStreet1);
        parcel.writeString(this.addressStreet2);
        parcel.writeString(this.addressCountry);
        parcel.writeString(this.addressState);
        parcel.writeString(this.addressCity);
        parcel.writeString(this.addressZip);
        parcel.writeString(this.addressCountryCode);
        parcel.writeString(this.addressStateCode);
        parcel.writeInt(this.addressCountryPosition);
        parcel.writeInt(this.addressStatePosition);
    }

    // Reads the fields back in the order writeToParcel wrote them.
    private static final class ProfileFormCreator implements Creator<ProfileForm> {
        @Override
        public ProfileForm createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so each read takes the next value in
            // written order, which also matches the constructor's parameter order.
            return new ProfileForm(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt());
        }

        @Override
        public ProfileForm[] newArray(int size) {
            // Array factory required by Parcelable.Creator; its entries start as null.
            return new ProfileForm[size];
        }
    }
}
