/*
 * Declares the views and six bound variables of a registration row in a checkable list: the
 * registration, a status code, checked and highlighted flags, an icon resource and a click
 * listener. RegistrationItemBindingImpl passes in the views from the inflated layout. It also
 * implements the setters, which store into these fields and schedule a rebind that reads them.
 */
package app.daycare.binding;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.foundation.resources.widget.view.DividerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RegistrationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView facilityText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final DividerView topDivider;

  @NonNull
  public final DividerView bottomDivider;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  public ProgramRegistration mRegistration;

  /**
   * RegistrationItemBindingImpl only checks whether this is zero or nonzero; nonzero shows
   * bottomDivider.
   */
  public Integer mStatusCode;

  /**
   * True hides topDivider in RegistrationItemBindingImpl, and null counts as false.
   */
  public Boolean mChecked;

  /**
   * Drawable id for statusIcon; zero leaves the icon unchanged.
   */
  public Integer mIconRes;

  public View.OnClickListener mClickListener;

  /**
   * Chooses between the checked and unchecked row background and check icon drawables.
   */
  public Boolean mHighlighted;

  public RegistrationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView facilityText, ImageView checkIcon, RelativeLayout rootLayout, LinearLayout facility,
      ImageView statusIcon, DividerView topDivider, DividerView bottomDivider, TextView timeText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facilityText = facilityText;
    this.checkIcon = checkIcon;
    this.rootLayout = rootLayout;
    this.statusIcon = statusIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.timeText = timeText;
    this.nameText = nameText;
  }

  public abstract void setRegistration(@Nullable ProgramRegistration registration);

  public abstract void setStatusCode(@Nullable Integer statusCode);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setIconRes(@Nullable Integer iconRes);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setHighlighted(@Nullable Boolean highlighted);
}
