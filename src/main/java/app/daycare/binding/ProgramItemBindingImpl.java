/*
 * Binds a program row: name, facility and time texts, a status icon and two dividers. The four
 * setters mark dirty bits 0x1 selected, 0x2 badge, 0x4 status code and 0x8 program. The
 * constructor and invalidateAll mark 0x10 for a full pass. executeBindings tests masks 0x11, 0x12,
 * 0x14 and 0x18, so each variable refreshes only the views that depend on it, and a full pass
 * refreshes all of them. The program supplies the texts, the status code is used as a drawable id,
 * the selected flag hides selectedDivider and the badge value decides badgeDivider.
 */
package app.daycare.binding;

import anc.feature.daycare.repository.service.resp.DatetimeRangeVO;
import anc.feature.daycare.repository.service.resp.ProgramVO;
import anc.foundation.resources.widget.view.DividerView;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.anetcheckin.R;

public class ProgramItemBindingImpl extends ProgramItemBinding {
  /**
   * Only the location layout is found by id, into slot 7. Slot 0 is the row root, and slots 1 to 6
   * are the badge divider, selected divider, status icon, time, name and facility views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location, 7);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Starts as -1, and the constructor sets it to the full-pass bit 0x10. hasPendingBindings is
   * true while any bit is set.
   */
  public long mDirtyFlags = -1L;

  public ProgramItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // Receives the already mapped views so they can be handed to the super constructor.
  private ProgramItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[3]
        , (DividerView) bindings[2]
        , (DividerView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.facilityText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.statusIcon.setTag(null);
    this.selectedDivider.setTag(null);
    this.badgeDivider.setTag(null);
    this.timeText.setTag(null);
    this.nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The first pass runs with every variable null. The status icon keeps whatever drawable it
        // already has because its id unboxes to 0, the badge divider becomes invisible, and
        // selectedDivider stays visible.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /** Sets a bound variable by its binding id (the ids the setters notify). */
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Ids 13, 18, 25 and 29 match the ids notified by setProgram, setSelected, setBadgeRes and
      // setStatusCode. Any other id returns false.
      if (13 == variableId) {
          setProgram((ProgramVO) variable);
      } else if (18 == variableId) {
          setSelected((Boolean) variable);
      } else if (25 == variableId) {
          setBadgeRes((Integer) variable);
      } else if (29 == variableId) {
          setStatusCode((Integer) variable);
      } else {
          return false;
      }
      return true;
  }

  /** Marks every binding dirty (the full pass the constructor starts with) and rebinds. */
  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x10L;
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
  public void setProgram(@Nullable ProgramVO Program) {
    this.mProgram = Program;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public void setBadgeRes(@Nullable Integer BadgeRes) {
    this.mBadgeRes = BadgeRes;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public void setStatusCode(@Nullable Integer StatusCode) {
    this.mStatusCode = StatusCode;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot and clear under the lock, so bits set by a setter during this pass trigger
        // another pass.
        mDirtyFlags = 0;
    }
    Boolean mSelected = this.mSelected;
    Integer mBadgeRes = this.mBadgeRes;
    Integer mStatusCode = this.mStatusCode;
    ProgramVO mProgram = this.mProgram;
    int badgeDividerVisibility = View.INVISIBLE;
    boolean programFacilityNameEmpty = false;
    int selectedDividerVisibility;

    if ((dirtyFlags & 0x11L) != 0) {
      // A null selected flag unboxes to false, which leaves selectedDivider visible.
      boolean selected = ViewDataBinding.safeUnbox(mSelected);
      if ((dirtyFlags & 0x11L) != 0) {
        dirtyFlags |= selected ? 0x100L : 0x80L;
      }
      // Selected rows hide selectedDivider with INVISIBLE, which keeps its space in the layout.
      // Unselected rows use 0, the value of View.VISIBLE.
      if (selected) {
        selectedDividerVisibility = View.INVISIBLE;
      } else {
        selectedDividerVisibility = 0;
      }
    } else {
      selectedDividerVisibility = 0;
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // A null badge unboxes to 0 and counts as no badge.
      boolean noBadge = ViewDataBinding.safeUnbox(mBadgeRes) == 0;
      if ((dirtyFlags & 0x12L) != 0) {
        dirtyFlags |= noBadge ? 0x400L : 0x200L;
      }
      // badgeDividerVisibility starts as INVISIBLE, so only a nonzero badge value turns it to 0
      // (visible). For example, badgeRes 0 or null keeps it hidden.
      if (!noBadge) {
        badgeDividerVisibility = 0;
      }
    } else {
      badgeDividerVisibility = 0;
    }
    int statusIconRes;
    if ((dirtyFlags & 0x14L) != 0) {
      // The status code is passed on unchanged and used below as a drawable resource id.
      statusIconRes = ViewDataBinding.safeUnbox(mStatusCode);
    } else {
      statusIconRes = 0;
    }
    String programFacilityName;
    String programName;
    String timeTextString;
    // 0x18 means a new program (0x8) or a full pass (0x10).
    if ((dirtyFlags & 0x18L) != 0) {
      DatetimeRangeVO programDatetimeRange;
      // A null program, or a program whose datetime range is null, yields null begin and end
      // times.
      if (mProgram != null) {
        programDatetimeRange = mProgram.getDatetimeRange();
        programFacilityName = mProgram.getFacilityName();
        programName = mProgram.getName();
      } else {
        programName = null;
        programDatetimeRange = null;
        programFacilityName = null;
      }
      String programDatetimeRangeEndTime;
      String programDatetimeRangeBeginTime;
      if (programDatetimeRange != null) {
        programDatetimeRangeEndTime = programDatetimeRange.getEndTime();
        programDatetimeRangeBeginTime = programDatetimeRange.getBeginTime();
      } else {
        programDatetimeRangeBeginTime = null;
        programDatetimeRangeEndTime = null;
      }
      // TextUtils.isEmpty is true for null and an empty string alike. In either case the facility
      // line shows facility_default_value.
      programFacilityNameEmpty = TextUtils.isEmpty(programFacilityName);
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= programFacilityNameEmpty ? 0x40L : 0x20L;
      }
      // The begin time and then the end time fill the two arguments of
      // daycare_kiosk_date_line_feed_format.
      timeTextString = timeText.getResources().getString(R.string.daycare_kiosk_date_line_feed_format, programDatetimeRangeBeginTime, programDatetimeRangeEndTime);
    } else {
      timeTextString = null;
      programName = null;
      programFacilityName = null;
    }
    // Fall back to the default facility label when the program has none.
    String facilityTextString = (dirtyFlags & 0x18L) != 0 ? (programFacilityNameEmpty ? facilityText.getResources().getString(R.string.facility_default_value) : programFacilityName) : null;
    if ((dirtyFlags & 0x18L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(facilityText, facilityTextString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(timeText, timeTextString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, programName);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        ImageView imageView = statusIcon;
        // A zero status id skips the call, so the icon keeps the drawable it showed before instead
        // of being cleared. For example, setStatusCode(null) after a real id leaves the old icon
        // in place.
        if (statusIconRes != 0) {
            imageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), statusIconRes));
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // Applied only under mask 0x11, so a change to any other variable leaves this divider as
        // it is.
        selectedDivider.setVisibility(selectedDividerVisibility);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        badgeDivider.setVisibility(badgeDividerVisibility);
    }
  }
}
