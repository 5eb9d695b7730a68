/*
 * Holds direct references to the ten views of a program card item: two cards, status and check
 * icons, a facility layout, a divider, an icon list, and the name, time and location text views.
 * There are no bound variables or update logic here. A caller builds it with views it has already
 * found, then sets content through the public final fields.
 */
package app.daycare.binding;

import anc.foundation.resources.widget.view.IconListView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class ProgramCardItemBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout facilityLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final IconListView iconList;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final MaterialCardView secondaryCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView locationText;

  public ProgramCardItemBinding(@NonNull MaterialCardView rootCard,
      @NonNull ImageView statusIcon, @NonNull LinearLayout facilityLayout, @NonNull View divider,
      @NonNull IconListView iconList, @NonNull ImageView checkIcon,
      @NonNull MaterialCardView secondaryCard, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView locationText) {
    this.rootCard = rootCard;
    this.statusIcon = statusIcon;
    this.facilityLayout = facilityLayout;
    this.divider = divider;
    this.iconList = iconList;
    this.checkIcon = checkIcon;
    this.secondaryCard = secondaryCard;
    this.nameText = nameText;
    this.timeText = timeText;
    this.locationText = locationText;
  }
}
