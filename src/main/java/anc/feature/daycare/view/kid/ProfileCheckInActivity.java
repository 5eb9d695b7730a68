/*
 * Shows one kid's profile for a given date. onCreate reads the kid and date from the intent, wires
 * the close, retry and details buttons and observes the KidCheckInViewModel's LiveData. It then
 * calls refresh, which pushes a CheckInParams to the view model's trigger and shows a loading
 * overlay. bindProfile fills the avatar, name, age line and badge icons from a RespProfile. kid
 * and date must be set before refresh or bindProfile runs, because both read them and throw while
 * they are unset.
 */
package anc.feature.daycare.view.kid;

import anc.feature.daycare.repository.service.resp.FirstNoteAlertDetails;
import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.RespProfile;
import anc.foundation.resources.widget.view.IconListView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.daycare.checkin.sheet.CheckInParams;
import app.daycare.checkin.sheet.ConnectivityObserver;
import app.daycare.checkin.sheet.DataChangedObserver;
import app.daycare.checkin.sheet.DetailsToggleListener;
import app.daycare.checkin.sheet.EditResultCallback;
import app.daycare.checkin.sheet.KidCheckInViewModel;
import app.daycare.checkin.sheet.ProfileCheckInClickListener;
import app.daycare.checkin.sheet.ProfileCloseListener;
import app.daycare.checkin.sheet.ProfileDataObserver;
import app.daycare.checkin.sheet.ProfileEditClickListener;
import app.daycare.checkin.sheet.ProfileObserver;
import app.daycare.checkin.sheet.ToastObserver;
import app.core.AppUtilsKt;
import app.logout.NetworkMonitor;
import app.resources.scroll.IndeterminateUpdater;
import app.ui.search.IconSection;
import app.restclient.Timezone;
import app.image.ImageLoader;
import app.logging.api.LoggerFactory;
import lib.core.logger.TimberLogger;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * A full screen activity to display user profile.
 */
public final class ProfileCheckInActivity extends AppCompatActivity {
    /**
     * Built by ViewModelLazy from the two producer classes; the KidCheckInViewModel itself is
     * created on the first getViewModel call and then reused.
     */
    public final Lazy viewModel$delegate;
    public final ActivityResultLauncher<Intent> updateProfileLauncher;
    public static final int initialRequestCode;
    /**
     * kid and date are assigned only in onCreate, and only when both intent extras are present.
     */
    public KidVO kid;
    public Date date;
    public Snackbar snackbar;

    public ProfileCheckInActivity() {
        super();
        ProfileCheckInActivity$ViewModelFactoryProducer factoryProducer = new ProfileCheckInActivity$ViewModelFactoryProducer(this);
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(KidCheckInViewModel.class), new ProfileCheckInActivity$ViewModelStoreProducer(this), factoryProducer);
        // Registered in the constructor because registerForActivityResult must run before the
        // activity reaches STARTED; results go to an EditResultCallback holding this activity.
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new StartActivityForResult(), new EditResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(((Object)launcher), "registerForActivityResult(\n        ActivityResultContracts.StartActivityForResult()\n    ) { result: ActivityResult? ->\n        if (result?.resultCode == RESULT_OK) {\n            val updatedProfile =\n                result.data?.getParcelableExtra<ProfileForm>(CALLBACK_UPDATED_PROFILE)\n            updatedProfile?.let {\n                Snackbar.make(\n                    findViewById(R.id.anchor_snack_bar),\n                    R.string.daycare_profile_success_submit,\n                    Snackbar.LENGTH_LONG\n                ).show()\n                viewModel.mergeUpdatedProfile(it)\n            }\n        }\n    }");
        this.updateProfileLauncher = launcher;
    }

    public final KidCheckInViewModel getViewModel() {
        return (KidCheckInViewModel)this.viewModel$delegate.getValue();
    }

    public final void bindProfile(RespProfile profile) {
        ImageView profileAvatar = (ImageView) this.findViewById(R.id.profile_avatar);
        ImageLoader.loadCustomerAvatar(this, profileAvatar, profile.getId(), R.drawable.img_kids_default);
        this.findViewById(R.id.btn_profile_edit).setOnClickListener(new ProfileEditClickListener(this, profile));
        ((TextView)this.findViewById(R.id.profile_name)).setText(profile.getFirstName() + " " + profile.getLastName());
        View titleTv = this.findViewById(R.id.profile_title);
        Timezone timezone = Timezone.current();
        // The birth date is parsed as yyyy-MM-dd in the current time zone; when parsing yields
        // null, the age line is left as it was.
        Date birthDate = timezone.parse(profile.getBirthDate(), "yyyy-MM-dd");
        if(birthDate != null) {
            // The age text adds a plural suffix above one, followed by the birth date as
            // MM/dd/yyyy in parentheses: age 1 gives 1yr and age 3 gives 3yrs.
            int age = AppUtilsKt.getAgeInYears(birthDate);
            ((TextView)titleTv).setText(age + "yr" + (age > 1 ? "s" : "") + " (" + timezone.format(birthDate, "MM/dd/yyyy") + ')');
        }
        // Throws if the layout has no profile_title view. The line is then GONE when its text is
        // blank, for example when no birth date was parsed and no text was set earlier.
        Intrinsics.checkNotNullExpressionValue(titleTv, "");
        CharSequence text = ((TextView)titleTv).getText();
        Intrinsics.checkNotNullExpressionValue(text, "text");
        ((TextView)titleTv).setVisibility((!StringsKt.isBlank(text) ? 0 : 8));
        IconListView badgesView = (IconListView) this.findViewById(R.id.profile_badges);
        KidVO actualChild = this.kid;
        if(actualChild == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kid");
            throw null;
        }
        boolean hasNotes = actualChild.getHasNotes();
        // Badge icons: note alert, balance due, medical alert, staff notes
        ArrayList<Integer> icons = new ArrayList<>();
        FirstNoteAlertDetails firstNoteAlertDetails = profile.getNoteAlertSummary().getFirstNoteAlertDetails();
        // The note alert badge needs at least one counted note alert; it is red when that alert's
        // flag is set and yellow otherwise.
        if(firstNoteAlertDetails != null && firstNoteAlertDetails.getTotalCount() > 0) {
            icons.add(profile.getNoteAlertSummary().getFirstNoteAlertDetails().getAlert()
                    ? R.drawable.ic_alert_r : R.drawable.ic_alert_y);
        }
        // At most one dollar badge is added: red when any amount is due now, otherwise yellow when
        // a total is owed. For example, 0 due now and 25.5 total gives yellow.
        if(profile.getBalanceDueNow() > 0.0F) {
            icons.add(R.drawable.ic_dollar_r);
        }
        else if(profile.getBalanceDueTotal() > 0.0F) {
            icons.add(R.drawable.ic_dollar_y);
        }
        String medicalAlert = profile.getMedicalAlert();
        if(medicalAlert != null && !StringsKt.isBlank(medicalAlert)) {
            icons.add(R.drawable.ic_kidscard_medical_care);
        }
        // The note badge appears when the kid has notes, or else when the profile's staff notes
        // are non-blank; it is added at most once.
        if(!hasNotes) {
            String staffNotes = profile.getStaffNotes();
            if(staffNotes != null && !StringsKt.isBlank(staffNotes)) {
                icons.add(R.drawable.ic_kidscard_note);
            }
        }
        else {
            icons.add(R.drawable.ic_kidscard_note);
        }
        IconSection iconSection = new IconSection(CollectionsKt.toList(icons));
        badgesView.updateItems(iconSection);
        Collection<?> sectionIcons = iconSection.icons;
        // The badge row is GONE when no icon was added.
        badgesView.setVisibility(sectionIcons == null || sectionIcons.isEmpty() ? 8 : 0);
    }

    /**
     * Hides the error alert, shows the loading overlay and queues an IndeterminateUpdater on the
     * progress indicator's message queue. It then sets the trigger LiveData, which must happen on
     * the main thread because setValue is used.
     */
    public final void refresh() {
        this.findViewById(R.id.profile_error_alert).setVisibility(8);
        this.showLoading(true);
        CircularProgressIndicator circularIndicator = this.findViewById(R.id.circular_indicator);
        Intrinsics.checkNotNullExpressionValue(((Object)circularIndicator), "progressBar");
        circularIndicator.post(new IndeterminateUpdater(circularIndicator, true));
        KidCheckInViewModel viewModel = this.getViewModel();
        KidVO actualChild = this.kid;
        if(actualChild == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kid");
            throw null;
        }
        Date actualDate = this.date;
        if(actualDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        // Each call sets a new CheckInParams for the stored kid and date, even when neither has
        // changed.
        viewModel.getCheckInDetailsTrigger().setValue(new CheckInParams(actualChild, actualDate));
    }

    public final void showLoading(boolean show) {
        // 0 is VISIBLE and 8 is GONE.
        this.findViewById(R.id.profile_loading).setVisibility((show ? 0 : 8));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.daycare_profile_activity);
        KidVO kidExtra = (KidVO) this.getIntent().getParcelableExtra("kid");
        // A missing kid or date extra only logs an error. No listeners or view-model observers are
        // set and refresh is not called, so the screen stays as inflated.
        if(kidExtra == null) {
            TimberLogger.forClass(ProfileCheckInActivity.class).error("No kid in the extra of intent, stop render.");
        }
        else {
            // The date is read as a Serializable extra, while the kid is read as a Parcelable.
            Date dateExtra = (Date) this.getIntent().getSerializableExtra("date");
            if(dateExtra == null) {
                TimberLogger.forClass(ProfileCheckInActivity.class).error("No date in the extra of intent, stop render.");
            }
            else {
                this.kid = kidExtra;
                this.date = dateExtra;
                this.findViewById(R.id.profile_close).setOnClickListener(new ProfileCloseListener(this));
                this.findViewById(R.id.profile_retry).setOnClickListener(new ProfileCheckInClickListener(this));
                this.findViewById(R.id.profile_details_toggle).setOnClickListener(new DetailsToggleListener(this));
                // These observers are bound to this activity's lifecycle, so they stop on destroy;
                // each is given this activity.
                this.getViewModel().getReloadResultsLiveData().observe(this, new ToastObserver(this));
                this.getViewModel().getCloseProfileLiveData().observe(this, new DataChangedObserver(this));
                this.getViewModel().getCheckInDetailsLiveData().observe(this, new ProfileDataObserver(this));
                this.getViewModel().getUpdatedProfileLiveData().observe(this, new ProfileObserver(this));
                // refresh runs only after kid and date are assigned, which it requires.
                this.refresh();
            }
        }
        // The connectivity observer is registered in every case, including when rendering stopped
        // because of missing extras.
        NetworkMonitor.networkStateLiveData.observe(this, new ConnectivityObserver(this));
    }

    static  {
        initialRequestCode = 0;
    }
}
