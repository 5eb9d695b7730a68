/*
 * Declares the views and bound variables of a selectable program card: a check icon, a facilities
 * line, a name line and the card itself. KioskProgramCardBindingImpl supplies these views through
 * the constructor. It also implements the three setters, which store into mChecked, mProgram and
 * mClickListener before requesting a rebind.
 */
package app.daycare.binding;

import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class KioskProgramCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView facilitiesText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialCardView rootCard;

  /**
   * KioskProgramCardBindingImpl unboxes this with safeUnbox when bindings execute, so null is read
   * as unchecked.
   */
  public Boolean mChecked;

  public RespKioskProgram mProgram;

  public View.OnClickListener mClickListener;

  public KioskProgramCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, LinearLayout facilityLayout, TextView facilitiesText, TextView nameText,
      MaterialCardView rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.facilitiesText = facilitiesText;
    this.nameText = nameText;
    this.rootCard = rootCard;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setProgram(@Nullable RespKioskProgram program);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
