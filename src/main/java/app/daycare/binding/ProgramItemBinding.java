/*
 * Declares the views and the four bound variables of a program list row: the program, a selected
 * flag, a badge resource and a status code. ProgramItemBindingImpl supplies the views from the
 * inflated layout. It also implements the setters, which store into these fields and schedule a
 * rebind that reads them.
 */
package app.daycare.binding;

import anc.feature.daycare.repository.service.resp.ProgramVO;
import anc.foundation.resources.widget.view.DividerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView facilityText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final DividerView selectedDivider;

  @NonNull
  public final DividerView badgeDivider;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  public ProgramVO mProgram;

  public Boolean mSelected;

  /**
   * In ProgramItemBindingImpl, zero or null hides badgeDivider and any other value shows it.
   */
  public Integer mBadgeRes;

  /**
   * ProgramItemBindingImpl uses this directly as a drawable resource id for statusIcon.
   */
  public Integer mStatusCode;

  public ProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView facilityText, LinearLayout facility, ImageView statusIcon,
      DividerView selectedDivider, DividerView badgeDivider, TextView timeText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facilityText = facilityText;
    this.statusIcon = statusIcon;
    this.selectedDivider = selectedDivider;
    this.badgeDivider = badgeDivider;
    this.timeText = timeText;
    this.nameText = nameText;
  }

  public abstract void setProgram(@Nullable ProgramVO program);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setBadgeRes(@Nullable Integer badgeRes);

  public abstract void setStatusCode(@Nullable Integer statusCode);
}
