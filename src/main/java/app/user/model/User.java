/*
 * Models a user as mostly final fields plus three mutable ones (username, settings and
 * orgSettings), and derives a display name from a localized pattern and a string key from id and
 * organization. Two comparisons exist: equals and hashCode cover every field, while isSameUserAs
 * checks only id, organization id and trainer. So two snapshots of one account with different
 * names or settings still count as the same user there.
 */
package app.user.model;

import anc.feature.user.api.data.NameDisplayStyle;
import anc.feature.user.api.data.OrgSettings;
import anc.feature.user.api.data.UserAccess;
import anc.feature.user.api.data.UserOption;

import android.content.Context;

import com.pelvivio.anetcheckin.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * A user with its organization, credential, access and display settings.
 */
public final class User {

    //----------------------------------------------------------
    //region Properties
    //----------------------------------------------------------

    public String username;
    public final long id;
    public final String firstName;
    public final String lastName;
    public final String avatarUrl;
    public final Boolean systemAdmin;
    public final Trainer organization;
    public final Credential credential;
    public final UserOption option;
    public final UserAccess access;
    public Settings settings;
    /**
     * Neither constructor sets orgSettings, so it starts as null, and equals and hashCode both
     * accept null here.
     */
    public OrgSettings orgSettings;

    //endregion Properties

    //----------------------------------------------------------
    //region Lifecycle
    //----------------------------------------------------------

    public User(
            @NotNull String username,
            long id,
            @NotNull String firstName,
            @NotNull String lastName,
            @NotNull String avatarUrl,
            Boolean systemAdmin,
            @NotNull Trainer organization,
            @NotNull Credential credential,
            @NotNull UserOption option,
            @NotNull UserAccess access,
            @NotNull Settings settings) {

        this.username = username;
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarUrl = avatarUrl;
        this.systemAdmin = systemAdmin;
        this.organization = organization;
        this.credential = credential;
        this.option = option;
        this.access = access;
        this.settings = settings;
    }

    /**
     * Supplies default settings with FirstLast name display and a ParentLocationsOptions built
     * from six true flags; orgSettings stays null as in the main constructor.
     */
    public User(
            @NotNull String username,
            long id,
            @NotNull String firstName,
            @NotNull String lastName,
            @NotNull String avatarUrl,
            Boolean systemAdmin,
            @NotNull Trainer organization,
            @NotNull Credential credential,
            @NotNull UserOption option,
            @NotNull UserAccess access) {

        this(username, id, firstName, lastName, avatarUrl,
                systemAdmin, organization, credential, option, access,
                new Settings(false, NameDisplayStyle.FirstLast,
                new ParentLocationsOptions(true,true,true,true,true,true)));
    }

    //endregion Lifecycle

    //----------------------------------------------------------
    //region Logic
    //----------------------------------------------------------

    public String getDisplayName(@NotNull Context context) {
        final String format;
        String lastName1 = this.lastName;
        String firstName1 = this.firstName;
        final Object[] atts;

        // Only FirstLast takes the first-last pattern with arguments (firstName, lastName); every
        // other style uses the last-first pattern with (lastName, firstName). If the pattern were
        // "%s %s", names Ada and Lovelace would give "Ada Lovelace" for FirstLast and "Lovelace
        // Ada" otherwise. settings must be non-null.
        if (settings.nameDisplay == NameDisplayStyle.FirstLast) {
            format = context.getString(R.string.user_name_first_last);
            atts = new Object[]{firstName1, lastName1};
        } else {
            format = context.getString(R.string.user_name_last_first);
            atts = new Object[]{lastName1, firstName1};
        }

        String name = String.format(format, atts);

        return name;
    }

    public String getUniqueKey() {
        // Concatenates id, an underscore, organization.id and organization.trainer as strings,
        // with nothing between the last two. id 42 gives a key that starts with "42_".
        String key = id + "_" + organization.id + organization.trainer;
        return key;
    }

    /**
     * Narrower than equals: only id, organization id (compared null-tolerantly by Objects.equals)
     * and trainer (compared with ==) decide, so differing names, avatar or settings do not matter.
     */
    public boolean isSameUserAs(@NotNull User otherUser) {
        boolean sameKey = (
                this.id == otherUser.id &&
                        Objects.equals(this.organization.id, otherUser.organization.id) &&
                        this.organization.trainer == otherUser.organization.trainer
        );
        return sameKey;
    }

    @Override
    public String toString() {
        // Omits organization, option, access and both settings objects, so two unequal users can
        // print the same text.
        return "User(username='" + username + "', id=" + id +
                ", firstName='" + firstName + "', lastName='" + lastName +
                "', avatarUrl='" + avatarUrl + "', systemAdmin=" + systemAdmin +
                ", credential=" + credential + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof User)) return false;

        User that = (User) other;

        // These checks call equals on this object's own fields, so username, the names, avatarUrl,
        // organization, credential, option, access and settings must be non-null here. systemAdmin
        // and orgSettings are compared null-tolerantly.
        if (!this.username.equals(that.username)) return false;
        if (this.id != that.id) return false;
        if (!this.firstName.equals(that.firstName)) return false;
        if (!this.lastName.equals(that.lastName)) return false;
        if (!this.avatarUrl.equals(that.avatarUrl)) return false;
        if (!Objects.equals(this.systemAdmin, that.systemAdmin)) return false;
        if (!this.organization.equals(that.organization)) return false;
        if (!this.credential.equals(that.credential)) return false;
        if (!this.option.equals(that.option)) return false;
        if (!this.access.equals(that.access)) return false;
        if (!this.settings.equals(that.settings)) return false;
        // Passes when both orgSettings are the same reference, including both null. If this side
        // alone is null it fails; otherwise it defers to OrgSettings.equals.
        if (this.orgSettings != that.orgSettings &&
                (this.orgSettings == null || !this.orgSettings.equals(that.orgSettings))
        ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, using 0 for a null systemAdmin or orgSettings,
        // so equal users hash alike. username, settings and orgSettings are mutable, so changing
        // them changes the hash of a User already stored in a hash-based set or map.
        int result = username.hashCode();

        result = result * 31 + Long.hashCode(id);
        result = result * 31 + firstName.hashCode();
        result = result * 31 + lastName.hashCode();
        result = result * 31 + avatarUrl.hashCode();
        result = result * 31 + (systemAdmin == null ? 0 : systemAdmin.hashCode());
        result = result * 31 + organization.hashCode();
        result = result * 31 + credential.hashCode();
        result = result * 31 + option.hashCode();
        result = result * 31 + access.hashCode();
        result = result * 31 + settings.hashCode();
        result = result * 31 + (orgSettings == null ? 0 : orgSettings.hashCode());

        return result;
    }

    //endregion Logic
}
