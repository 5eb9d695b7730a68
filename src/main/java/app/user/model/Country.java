/*
 * Parcelable country choice with a display name, a value and a list of NameValue states; its label
 * in a choice list is the name. writeToParcel writes the name, the value, the state count and each
 * state behind a presence flag. CountryCreator reads the same fields in the same order, so the two
 * must change together.
 */
package app.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.select.ChoiceItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Country implements ChoiceItem, Parcelable {
    /**
     * Parcelable needs this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Country> CREATOR = new CountryCreator();

    public final String name;
    public final String value;
    public final List<NameValue> states;

    public Country(String name, String value, List<NameValue> states) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(states, "states");
        this.name = name;
        this.value = value;
        this.states = states;
    }

    @Override // app.select.ChoiceItem
    public String getLabel() {
        return this.name;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Country)) {
            return false;
        }
        Country country = (Country) obj;
        if (!Intrinsics.areEqual(this.name, country.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, country.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.states, country.states)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computed as (hash(name)*31 + hash(value))*31 + hash(states), over the same fields equals
        // compares.
        return this.states.hashCode() + ((this.name.hashCode() * 31) + java.util.Objects.hashCode(this.value)) * 31;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("Country(name=");
        builder.append(this.name);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", states=");
        builder.append(this.states);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.value);
        // Writes the list size and returns an iterator over the states
        parcel.writeInt(this.states.size());
        Iterator iterator = this.states.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // A null entry is written as a lone 0. Otherwise 1 comes first, then the state's own
            // fields, so null entries survive the round trip.
            if (next == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                ((NameValue) next).writeToParcel(parcel, i);
            }
        }
    }

    public static final class CountryCreator implements Parcelable.Creator<Country> {
        @Override // android.os.Parcelable.Creator
        public Country createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Name and value go straight to the constructor, whose null checks throw if readString
            // returned null.
            String name = parcel.readString();
            String value = parcel.readString();
            int readInt = parcel.readInt();
            // The count sizes the list up front. A negative count would make the ArrayList
            // constructor throw.
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            // Loops exactly readInt times, reading each presence flag before deciding whether a
            // NameValue follows. For example, flags 1 then 0 give one state followed by null.
            while (i != readInt) {
                arrayList.add(parcel.readInt() == 0 ? null : NameValue.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new Country(name, value, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public Country[] newArray(int i) {
            return new Country[i];
        }
    }
}
