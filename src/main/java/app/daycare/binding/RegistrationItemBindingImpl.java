/*
 * Binds a registration row: program name, facility and time texts, a row background and check
 * icon, a status icon, a click listener and two dividers. Six setters each set one dirty bit (0x1
 * checked, 0x2 status code, 0x4 icon id, 0x8 listener, 0x10 highlighted, 0x20 registration) and
 * request a rebind. The constructor and invalidateAll set 0x40. executeBindings takes a snapshot
 * of the bits and runs each view group whose mask, its own bit plus 0x40, is hit. For example,
 * setHighlighted alone gives 0x10, which matches only 0x50 and swaps the background and check
 * icon. The check icon follows the highlighted flag, while the checked flag drives only
 * topDivider.
 */
package app.daycare.binding;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.foundation.resources.widget.view.DividerView;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.anetcheckin.R;

public class RegistrationItemBindingImpl extends RegistrationItemBinding {
  /**
   * Only the location layout is found by id, into slot 9. Slot 0 is the row root, and slots 1 to 8
   * hold the dividers, icons, texts and rootLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location, 9);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Starts at -1, and the constructor replaces it with the full-pass bit 0x40. hasPendingBindings
   * reports true while any bit remains.
   */
  public long mDirtyFlags = -1L;

  public RegistrationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  // Receives the already mapped views so they can be handed to the super constructor.
  private RegistrationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[9]
        , (ImageView) bindings[2]
        , (DividerView) bindings[3]
        , (DividerView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        );
    this.facilityText.setTag(null);
    this.checkIcon.setTag(null);
    this.rootLayout.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.statusIcon.setTag(null);
    this.topDivider.setTag(null);
    this.bottomDivider.setTag(null);
    this.timeText.setTag(null);
    this.nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The first full pass runs with all variables null. It gives the plain background and
        // unchecked icon, a visible topDivider, an invisible bottomDivider, an unchanged status
        // icon, the default facility label and no click listener.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /** Sets a bound variable by its binding id (the ids the setters notify). */
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Each id equals the one its setter passes to notifyPropertyChanged, such as 25 for
      // setStatusCode and 29 for setIconRes. Any other id returns false.
      if (27 == variableId) {
          setRegistration((ProgramRegistration) variable);
      } else if (25 == variableId) {
          setStatusCode((Integer) variable);
      } else if (18 == variableId) {
          setChecked((Boolean) variable);
      } else if (29 == variableId) {
          setIconRes((Integer) variable);
      } else if (22 == variableId) {
          setClickListener((View.OnClickListener) variable);
      } else if (17 == variableId) {
          setHighlighted((Boolean) variable);
      } else {
          return false;
      }
      return true;
  }

  /** Marks every binding dirty (the full pass the constructor starts with) and rebinds. */
  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x40L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setRegistration(@Nullable ProgramRegistration Registration) {
    this.mRegistration = Registration;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(27);
    requestRebind();
  }

  @Override
  public void setStatusCode(@Nullable Integer StatusCode) {
    this.mStatusCode = StatusCode;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public void setChecked(@Nullable Boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public void setIconRes(@Nullable Integer IconRes) {
    this.mIconRes = IconRes;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot and clear under the lock. A setter running during the pass sets its bit afresh
        // and schedules another pass.
        mDirtyFlags = 0;
    }
    Boolean mChecked = this.mChecked;
    Integer mStatusCode = this.mStatusCode;
    Integer mIconRes = this.mIconRes;
    View.OnClickListener mClickListener = this.mClickListener;
    Boolean mHighlighted = this.mHighlighted;
    ProgramRegistration mRegistration = this.mRegistration;
    int bottomDividerVisibility = View.INVISIBLE;
    boolean registrationFacilityNameEmpty = false;
    int topDividerVisibility;

    if ((dirtyFlags & 0x41L) != 0) {
      // A null checked flag unboxes to false.
      boolean checked = ViewDataBinding.safeUnbox(mChecked);
      if ((dirtyFlags & 0x41L) != 0) {
        dirtyFlags |= checked ? 0x1000L : 0x800L;
      }
      // Checked rows hide topDivider with INVISIBLE, which keeps its space. Unchecked rows set 0,
      // which is View.VISIBLE.
      if (checked) {
        topDividerVisibility = View.INVISIBLE;
      } else {
        topDividerVisibility = 0;
      }
    } else {
      topDividerVisibility = 0;
    }
    if ((dirtyFlags & 0x42L) != 0) {
      // The status code counts only as zero or nonzero, and null unboxes to 0.
      boolean noStatusCode = ViewDataBinding.safeUnbox(mStatusCode) == 0;
      if ((dirtyFlags & 0x42L) != 0) {
        dirtyFlags |= noStatusCode ? 0x10000L : 0x8000L;
      }
      // bottomDividerVisibility starts as INVISIBLE. For example, status 3 makes it visible, while
      // 0 or null keeps it hidden.
      if (!noStatusCode) {
        bottomDividerVisibility = 0;
      }
    } else {
      bottomDividerVisibility = 0;
    }
    int iconRes;
    if ((dirtyFlags & 0x44L) != 0) {
      // The icon value is used further down as a drawable resource id.
      iconRes = ViewDataBinding.safeUnbox(mIconRes);
    } else {
      iconRes = 0;
    }
    Drawable rootLayoutBackground;
    Drawable checkIconDrawable;
    if ((dirtyFlags & 0x50L) != 0) {
      // A null highlighted flag unboxes to false and selects the plain background and the
      // unchecked icon.
      boolean highlighted = ViewDataBinding.safeUnbox(mHighlighted);
      if ((dirtyFlags & 0x50L) != 0) {
        if (highlighted) {
          dirtyFlags |= 0x400L | 0x4000L;
        } else {
          dirtyFlags |= 0x200L | 0x2000L;
        }
      }
      // Both drawables are loaded through AppCompatResources, each from its own view's context.
      rootLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), highlighted ? R.drawable.daycare_bg_kiosk_checkable_checkin_program_checked : R.drawable.daycare_bg_kiosk_checkable_checkin_program);
      checkIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), highlighted ? R.drawable.daycare_ic_program_checked : R.drawable.daycare_ic_program_unchecked);
    } else {
      rootLayoutBackground = null;
      checkIconDrawable = null;
    }
    String registrationFacilityName;
    String registrationProgramName;
    String timeTextString;
    // 0x60 means a new registration (0x20) or a full pass (0x40).
    if ((dirtyFlags & 0x60L) != 0) {
      String registrationBeginTime;
      String registrationEndTime;
      // A null registration yields null for all four fields.
      if (mRegistration != null) {
        registrationBeginTime = mRegistration.getBeginTime();
        registrationEndTime = mRegistration.getEndTime();
        registrationFacilityName = mRegistration.getFacilityName();
        registrationProgramName = mRegistration.getProgramName();
      } else {
        registrationProgramName = null;
        registrationBeginTime = null;
        registrationEndTime = null;
        registrationFacilityName = null;
      }
      // The begin and end times fill the format's two arguments, in that order.
      timeTextString = timeText.getResources().getString(R.string.daycare_kiosk_date_line_feed_format, registrationBeginTime, registrationEndTime);
      // isEmpty is true for a null or empty name; either one gets facility_default_value.
      registrationFacilityNameEmpty = TextUtils.isEmpty(registrationFacilityName);
      if ((dirtyFlags & 0x60L) != 0) {
        dirtyFlags |= registrationFacilityNameEmpty ? 0x100L : 0x80L;
      }
    } else {
      timeTextString = null;
      registrationProgramName = null;
      registrationFacilityName = null;
    }
    // Fall back to the default facility label when the registration has none.
    String facilityTextString = (dirtyFlags & 0x60L) != 0 ? (registrationFacilityNameEmpty ? facilityText.getResources().getString(R.string.facility_default_value) : registrationFacilityName) : null;
    if ((dirtyFlags & 0x60L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(facilityText, facilityTextString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(timeText, timeTextString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, registrationProgramName);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        // Icon and background are applied together, so both reflect the same highlighted value.
        checkIcon.setImageDrawable(checkIconDrawable);
        rootLayout.setBackground(rootLayoutBackground);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        // 0x48 means a new listener or a full pass. The listener goes on rootLayout, not on the
        // row root.
        rootLayout.setOnClickListener(mClickListener);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        ImageView imageView = this.statusIcon;
        // A zero icon id skips the call, so statusIcon keeps its previous drawable.
        if (iconRes != 0) {
            imageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), iconRes));
        }
    }
    if ((dirtyFlags & 0x41L) != 0) {
        // Applied only under mask 0x41, so changes to other variables leave this divider as it is.
        topDivider.setVisibility(topDividerVisibility);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        bottomDivider.setVisibility(bottomDividerVisibility);
    }
  }
}
