/*
 * Declares the view handles and the check-in item variable for a check-in result card. A subclass
 * fills them from the inflated layout. setCheckInItem is abstract, so each subclass decides how a
 * new item reaches the facility, time and program text views.
 */
package app.daycare.binding;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckInItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckInResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView facilityText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView programText;

  /**
   * Holds the last item given to setCheckInItem in CheckInResultBindingImpl, which reads it on
   * every rebind.
   */
  public RespKioskCheckInItem mCheckInItem;

  public CheckInResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView facilityText, ImageView locationIcon, TextView timeText, ImageView timeIcon,
      TextView programText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facilityText = facilityText;
    this.timeText = timeText;
    this.programText = programText;
  }

  public abstract void setCheckInItem(@Nullable RespKioskCheckInItem checkInItem);
}
