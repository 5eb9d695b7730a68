/*
 * Holds the settings screen state: the current user, an editable copy of that user built field by
 * field in the constructor, the LiveData the screens observe, and the menu items loaded from the
 * repository. Screens edit the copy, and getChangeFlags compares it with the current user to
 * report which parts differ. The copy is built from new Site, Center, Workstation, Trainer,
 * Settings, ParentLocationsOptions, UserAccess and UserOption objects, so edits to those parts of
 * the copy leave the current user unchanged.
 */
package app.settings.ui;

import anc.feature.user.api.data.UserAccess;
import anc.feature.user.api.data.UserOption;

import app.org.repository.ItemRepository;
import app.org.repository.UserProvidersKt;
import app.user.model.Center;
import app.user.model.ParentLocationsOptions;
import app.user.model.Settings;
import app.user.model.Site;
import app.user.model.Trainer;
import app.user.model.User;
import app.user.model.Workstation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.Resource;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class SettingMenuViewModel extends ViewModel {
    /**
     * Carries the change flags from getChangeFlags, posted by SettingMenuClickListener, rather
     * than a row position.
     */
    public final MutableLiveData<Integer> selectedIndex;
    public final MutableLiveData<MenuOption> pendingOption;
    public final MutableLiveData<MenuOption> selectedOption;
    public final MutableLiveData<Boolean> canSave;
    /**
     * The child watch state, set by the menu; the parent locations screen refreshes its rows on it.
     */
    public final MutableLiveData<Boolean> parentLocations = new MutableLiveData<>();

    // Working copy of the current user that the settings screens edit
    public final User settings;

    /**
     * The current user as read at construction; getChangeFlags uses it as the baseline.
     */
    public final User user;
    public final ItemRepository repository = UserProvidersKt.getUserSettings();

    public final MutableLiveData<Object> trigger = new MutableLiveData<>();
    /**
     * Menu list built by loadSettingItems from trigger and the repository. Field initializers run
     * in textual order, so repository and trigger are already set when this runs.
     */
    public final LiveData<Resource<List<MenuOption>>> settingsResults = SettingMenuItemsKt.loadSettingItems(trigger, repository);

    public SettingMenuViewModel() {
        // Throws if there is no current user, so the view model can only be created while one
        // exists.
        User read = UserProvidersKt.getCurrentUser();
        kotlin.jvm.internal.Intrinsics.checkNotNull(read);
        this.user = read;
        Site site = this.user.organization.site;
        // The site is required too; the copy starts without a center or a workstation, and one of
        // them is filled in below.
        kotlin.jvm.internal.Intrinsics.checkNotNull(site);
        Site site2 = new Site(site.id, site.name, null, null, 12);
        Center center = site.center;
        // With a center, the center and its workstation are copied; without one, the site's own
        // workstation is copied if it is present.
        if (center != null) {
            Workstation centerWorkstation = center.workstation;
            site2.center = new Center(center.centerId, center.name, new Workstation(centerWorkstation.id, centerWorkstation.name));
        } else {
            site2.center = null;
            Workstation workstation = site.workstation;
            site2.workstation = workstation != null ? new Workstation(workstation.id, workstation.name) : null;
        }
        Trainer trainer = this.user.organization;
        Trainer trainer2 = new Trainer(trainer.id, trainer.trainer, site2);
        Settings userSettings = this.user.settings;
        ParentLocationsOptions parentLocationsOptions = userSettings.parentLocations;
        Settings settings2 = new Settings(userSettings.childWatchEnabled, userSettings.nameDisplay, new ParentLocationsOptions(parentLocationsOptions.cardioRoomEnabled, parentLocationsOptions.groupFitnessEnabled, parentLocationsOptions.lobbyEnabled, parentLocationsOptions.swimmingPoolEnabled, parentLocationsOptions.workoutAreaEnabled, parentLocationsOptions.remoteEnabled));
        UserAccess userAccess = new UserAccess(this.user.access.getAccountCreation(), this.user.access.getActivity(), this.user.access.getDaycare(), this.user.access.getPassValidation());
        UserOption userOption = new UserOption(this.user.option.getActivityAttendance(), this.user.option.getCustomers(), this.user.option.getDaycareMultiSite(), this.user.option.getDaycareSessions(), this.user.option.getOutstandingBalanceScan(), this.user.option.getOverrideFees(), this.user.option.getOverrideGlobalSurcharge(), this.user.option.getRegistrationEnroll(), this.user.option.getOverrideRequiredCheckListItems());
        // Username, id, names, avatar, admin flag and credential are passed as they are; the parts
        // rebuilt above are new objects.
        this.settings = new User(this.user.username, this.user.id, this.user.firstName, this.user.lastName, this.user.avatarUrl, this.user.systemAdmin, trainer2, this.user.credential, userOption, userAccess, settings2);
        this.canSave = new MutableLiveData<>();
        this.pendingOption = new MutableLiveData<>();
        this.selectedOption = new MutableLiveData<>();
        this.selectedIndex = new MutableLiveData<>();
    }

    // Bit flags of the parts of the edited copy that differ from the current user
    public final int getChangeFlags() {
        Settings settings = this.settings.settings;
        Settings settings2 = this.user.settings;
        boolean childWatchEnabled = settings.childWatchEnabled;
        boolean childWatchEnabled2 = settings2.childWatchEnabled;
        // Starts at 1 and is cleared only when id, trainer and site all match.
        int organizationChanged = 1;
        int flags;
        // Bit 0 (value 1) is set in every result; a child watch change adds bit 2, giving 5.
        if (childWatchEnabled != childWatchEnabled2) {
            flags = 5;
        } else {
            flags = 1;
        }
        if (settings.nameDisplay != settings2.nameDisplay) {
            flags |= 0x20;
        }
        ParentLocationsOptions parentLocationsOptions = settings.parentLocations;
        ParentLocationsOptions parentLocationsOptions2 = settings2.parentLocations;
        Objects.requireNonNull(parentLocationsOptions);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentLocationsOptions2, "other");
        // Any one of the six parent location switches differing sets 8.
        if (parentLocationsOptions.cardioRoomEnabled != parentLocationsOptions2.cardioRoomEnabled || parentLocationsOptions.groupFitnessEnabled != parentLocationsOptions2.groupFitnessEnabled || parentLocationsOptions.lobbyEnabled != parentLocationsOptions2.lobbyEnabled || parentLocationsOptions.swimmingPoolEnabled != parentLocationsOptions2.swimmingPoolEnabled || parentLocationsOptions.workoutAreaEnabled != parentLocationsOptions2.workoutAreaEnabled || parentLocationsOptions.remoteEnabled != parentLocationsOptions2.remoteEnabled) {
            flags |= 8;
        }
        Trainer trainer = this.settings.organization;
        Trainer trainer2 = this.user.organization;
        Objects.requireNonNull(trainer);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trainer2, "other");
        // id is compared case-sensitively with null-safe equality, and trainer with ==.
        if (StringsKt.equals(trainer.id, trainer2.id, false) && trainer.trainer == trainer2.trainer) {
            Site site = trainer.site;
            Site site2 = trainer2.site;
            // With a non-null copy site, it must not differ from the user's site. With a null copy
            // site, the user's site must be null or not differ from null. Both null counts as
            // unchanged.
            if (site != null ? !site.differsFrom(site2) : site2 == null || !site2.differsFrom(site)) {
                organizationChanged = 0;
            }
        }
        // Example: child watch and name display changed with all else equal gives 5 | 0x20 = 0x25
        // (37); an organization change on top gives 0x35 (53).
        return organizationChanged != 0 ? flags | 0x10 : flags;
    }
}
