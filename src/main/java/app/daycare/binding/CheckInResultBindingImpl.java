/*
 * Binds one check-in item to a card with facility, time and program lines. setCheckInItem stores
 * the item, sets dirty bit 0x1 and asks for a rebind. The constructor and invalidateAll set bit
 * 0x2 instead, and executeBindings acts when either bit is present. That pass reads the item's
 * facility, program and begin/end times, formats the two times into one string and writes all
 * three text views. The methods only touch mDirtyFlags inside synchronized(this).
 */
package app.daycare.binding;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckInItem;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.anetcheckin.R;

public class CheckInResultBindingImpl extends CheckInResultBinding {
  /**
   * Maps the ids of the two icon views, which carry no expression, to slots 4 and 5 of the array
   * mapBindings returns. Slots 0 to 3 hold the card root, program, time and facility text views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time_icon, 4);
    sViewsWithIds.put(R.id.location_icon, 5);
  }

  @NonNull
  public final CardView mboundView0;

  /**
   * Bit set of pending work: 0x1 means a new item and 0x2 means rebind everything. Zero means the
   * views already match the data. It starts with every bit set, and the constructor narrows it to
   * 0x2.
   */
  public long mDirtyFlags = -1L;

  public CheckInResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns six slots, one per mapped view, which the private
    // constructor then casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the already mapped views so they can be handed to the super constructor.
  private CheckInResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        );
    this.facilityText.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.timeText.setTag(null);
    this.programText.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from that
    // view later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The first pass is a full one, so the texts are filled even before any item is set. With
        // no item, the facility gets the default label and the other texts get null values.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /** Sets a bound variable by its binding id (the ids the setters notify). */
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // 30 is the id setCheckInItem passes to notifyPropertyChanged. Any other id returns false
      // and changes nothing.
      if (30 == variableId) {
          setCheckInItem((RespKioskCheckInItem) variable);
      } else {
          return false;
      }
      return true;
  }

  /** Marks every binding dirty (the full pass the constructor starts with) and rebinds. */
  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x2L;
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
    return false;
  }

  @Override
  public void setCheckInItem(@Nullable RespKioskCheckInItem CheckInItem) {
    this.mCheckInItem = CheckInItem;
    synchronized(this) {
        // OR keeps a pending 0x2 full pass if it has not run yet.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // its bit on a fresh value and gets a pass of its own.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reads the item once into a local so the whole pass works on the same item.
    RespKioskCheckInItem mCheckInItem = this.mCheckInItem;
    boolean checkInItemFacilityNameEmpty = false;
    String checkInItemFacilityName;
    String checkInItemProgramName;
    String timeTextString;

    // 0x3 covers a new item (0x1) or a full pass (0x2). With neither bit set, no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      String checkInItemEndTime;
      String checkInItemBeginTime;

      // A null item is treated like an item whose four fields are all null.
      if (mCheckInItem != null) {
        checkInItemFacilityName = mCheckInItem.getFacilityName();
        checkInItemEndTime = mCheckInItem.getEndTime();
        checkInItemProgramName = mCheckInItem.getProgramName();
        checkInItemBeginTime = mCheckInItem.getBeginTime();
      } else {
        checkInItemBeginTime = null;
        checkInItemFacilityName = null;
        checkInItemEndTime = null;
        checkInItemProgramName = null;
      }
      // TextUtils.isEmpty is true for both null and an empty string, so an item with an empty
      // facility name gets the same default label as a missing item.
      checkInItemFacilityNameEmpty = TextUtils.isEmpty(checkInItemFacilityName);
      // The begin and end times fill the two arguments of the time format string, in that order.
      // For a null item both arguments are null.
      timeTextString = timeText.getResources().getString(R.string.daycare_kiosk_check_in_result_time_format, checkInItemBeginTime, checkInItemEndTime);
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= checkInItemFacilityNameEmpty ? 0x8L : 0x4L;
      }
    } else {
      timeTextString = null;
      checkInItemFacilityName = null;
      checkInItemProgramName = null;
    }
    // Fall back to the default facility label when the item has none.
    String facilityTextString = (dirtyFlags & 0x3L) != 0 ? (checkInItemFacilityNameEmpty ? facilityText.getResources().getString(R.string.facility_default_value) : checkInItemFacilityName) : null;
    if ((dirtyFlags & 0x3L) != 0) {
        // The three texts are always written together, so a new item without a program name clears
        // the previous program text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(facilityText, facilityTextString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(timeText, timeTextString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(programText, checkInItemProgramName);
    }
  }
}
