/*
 * Shows one profile as an avatar, a formatted full name and an age line, all inflated from a
 * single layout into this horizontal container. The constructor inflates the layout and keeps
 * references to its three child views; setValue then fills each one from a profile. Calling
 * setValue again overwrites what the earlier call showed.
 */
package anc.feature.daycare.view.widget;

import anc.feature.daycare.repository.service.resp.RespProfile;
import anc.feature.user.api.data.NameDisplayStyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.core.AppUtilsKt;
import app.restclient.Timezone;
import app.image.ImageLoader;

import com.pelvivio.anetcheckin.R;

import java.util.Date;

/**
 * a widget for showing profile's first name, last name, date of birth, and avatar
 */
public final class NameAgeAvatarView extends LinearLayoutCompat {

    public ImageView avatarView;

    public TextView nameView;

    public TextView ageView;

    public NameAgeAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewGroup.inflate(context, R.layout.daycare_widget_name_age_avatar, this);
        this.avatarView = (ImageView) findViewById(R.id.iv_avatar);
        this.nameView = (TextView) findViewById(R.id.tv_user_name);
        this.ageView = (TextView) findViewById(R.id.tv_age);
    }

    /**
     * set the display by the data in [respProfile].
     */
    public final void setValue(@Nullable RespProfile respProfile) {

        // A null profile returns at once, so the views keep whatever an earlier call put in them
        // rather than being cleared.
        if (respProfile == null) {
            return;
        }

        // Each field is copied into a local and null-checked before use, so any missing child view
        // is skipped on its own.
        ImageView avatarView = this.avatarView;
        if (avatarView != null) {
            // mask 48 leaves the last two arguments to their default values
            ImageLoader.loadCustomerAvatar(avatarView.getContext(), avatarView, respProfile.getId(), R.drawable.img_kids_default);
        }

        TextView nameView = this.nameView;
        if (nameView != null) {
            nameView.setText(NameDisplayStyle.Companion.formatFullName(respProfile.getFirstName(), respProfile.getLastName()));
        }

        TextView ageView = this.ageView;
        if (ageView != null) {
            // One Timezone instance is fetched once and used for both parsing the stored birth
            // date and formatting it for display.
            final Timezone timezone = Timezone.current();
            Date date = timezone.parse(respProfile.getBirthDate(), "yyyy-MM-dd");
            // When the birth date can't be parsed the age line is hidden. When it can, the view is
            // made visible again explicitly, because an earlier call may have hidden it.
            if (date != null) {
                int ageInYears = AppUtilsKt.getAgeInYears(date);
                // Only ages above one get the plural suffix. Age 1 shows "1yr (…)" and age 3 shows
                // "3yrs (…)". Age 0 also has no suffix.
                String buderScore = ageInYears > 1 ? "s" : "";
                String dob = timezone.format(date, "MM/dd/yyyy");
                ageView.setText(ageInYears + "yr" + buderScore + " (" + dob + ')');
                ageView.setVisibility(VISIBLE);
            } else {
                ageView.setVisibility(GONE);
            }
        }
    }
}
