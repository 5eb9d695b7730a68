/*
 * Immutable pair of strings that implements ChoiceItem and Parcelable. As a Parcelable it writes
 * name then value and reads them back in the same order through CREATOR. Equality and hashing both
 * use the two strings, so equal pairs always hash alike.
 */
package app.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.select.ChoiceItem;

/**
 * A name and value pair; the name is used as its label.
 */
public final class NameValue implements ChoiceItem, Parcelable {

    public final String name;
    public final String value;

    @Override
    public String getLabel() {
        return name;
    }

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "State(name=" + name + ", value=" + value + ')';
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors, only the two strings.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NameValue)) return false;

        NameValue that = (NameValue) other;

        // Both calls dereference this object's fields, so name and value must be non-null here.
        if (!this.name.equals(that.name)) return false;
        if (!this.value.equals(that.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();

        // Combines the two hashes in the usual 31 pattern: name "a" (97) and value "b" (98) give
        // 97 * 31 + 98 = 3105.
        result = result * 31 + value.hashCode();

        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order must match the two readString calls in createFromParcel, or name and
        // value come back swapped.
        out.writeString(name);
        out.writeString(value);
    }

    public static final Parcelable.Creator<NameValue> CREATOR =
            new Parcelable.Creator<NameValue>() {

                public NameValue createFromParcel(Parcel in) {
                    return new NameValue(
                            in.readString(),
                            in.readString()
                    );
                }

                @Override
                public NameValue[] newArray(int size) {
                    return new NameValue[size];
                }
            };
}
