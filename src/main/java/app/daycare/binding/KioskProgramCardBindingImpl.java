/*
 * Binds a program, a checked flag and a click listener to a program card. Each setter stores its
 * value, sets its own dirty bit (0x1 checked, 0x2 program, 0x4 listener) and requests a rebind.
 * The constructor and invalidateAll set 0x8 for a full pass. executeBindings then updates only the
 * view groups whose mask is hit: 0x9 for the check icon and card colours, 0xa for the name and
 * facilities texts, and 0xc for the card's click listener. For example, calling only setProgram
 * leaves bit 0x2, so the colours and icon are not reloaded.
 */
package app.daycare.binding;

import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram;

import android.graphics.drawable.Drawable;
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
import com.google.android.material.card.MaterialCardView;

public class KioskProgramCardBindingImpl extends KioskProgramCardBinding {
  /**
   * Only the facility layout is found by id, into slot 4. Slots 0 to 3 hold the card, name text,
   * facilities text and check icon.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.facility_layout, 4);
  }

  /**
   * Holds the pending work bits. hasPendingBindings reports true while any bit is set.
   */
  public long mDirtyFlags = -1L;

  public KioskProgramCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the already mapped views so they can be handed to the super constructor.
  private KioskProgramCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (MaterialCardView) bindings[0]
        );
    this.checkIcon.setTag(null);
    this.facilitiesText.setTag(null);
    this.nameText.setTag(null);
    this.rootCard.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // A full pass runs first, so a card with no data yet shows the unchecked colours and icon,
        // the default facility label, no name text and no click listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /** Sets a bound variable by its binding id (the ids the setters notify). */
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Ids 17, 27 and 21 match what setChecked, setProgram and setClickListener notify. An
      // unknown id returns false and changes nothing.
      if (17 == variableId) {
          setChecked((Boolean) variable);
      } else if (27 == variableId) {
          setProgram((RespKioskProgram) variable);
      } else if (21 == variableId) {
          setClickListener((View.OnClickListener) variable);
      } else {
          return false;
      }
      return true;
  }

  /** Marks every binding dirty (the full pass the constructor starts with) and rebinds. */
  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x8L;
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
  public void setChecked(@Nullable Boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public void setProgram(@Nullable RespKioskProgram Program) {
    this.mProgram = Program;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot and reset under the lock, so later setter calls start a fresh set of bits and
        // their own pass.
        mDirtyFlags = 0;
    }
    Boolean mChecked = this.mChecked;
    RespKioskProgram mProgram = this.mProgram;
    View.OnClickListener mClickListener = this.mClickListener;
    boolean programFacilitiesEmpty = false;
    String facilitiesTextString = null;
    int rootCardBgColor;
    int rootCardStrokeColor;
    Drawable checkIconDrawable;

    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns a null Boolean into false, so a card whose checked flag was never set
      // draws as unchecked.
      boolean checked = ViewDataBinding.safeUnbox(mChecked);
      if ((dirtyFlags & 0x9L) != 0) {
        if (checked) {
          dirtyFlags |= 0x80L | 0x200L | 0x800L;
        } else {
          dirtyFlags |= 0x40L | 0x100L | 0x400L;
        }
      }
      // Checked picks the light blue fill and the blue stroke. Unchecked picks the transparent
      // fill and the gray stroke. Both come from colour resources resolved against the card.
      rootCardBgColor = ViewDataBinding.getColorFromResource(rootCard, checked ? R.color.bg_blue_light_10 : R.color.transparent);
      rootCardStrokeColor = ViewDataBinding.getColorFromResource(rootCard, checked ? R.color.divider_blue_light : R.color.divider_gray);
      // The check icon drawable follows the same flag and is loaded through AppCompatResources
      // with the icon's own context.
      checkIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), checked ? R.drawable.daycare_ic_program_checked : R.drawable.daycare_ic_program_unchecked);
    } else {
      rootCardBgColor = 0;
      rootCardStrokeColor = 0;
      checkIconDrawable = null;
    }
    String programName;
    String programFacilities;
    // 0xa means the program changed (0x2) or a full pass is due (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      // A null program leaves both the name and the facilities null.
      if (mProgram != null) {
        programFacilities = mProgram.getFacilities();
        programName = mProgram.getName();
      } else {
        programName = null;
        programFacilities = null;
      }
      // Empty covers both null and an empty string; either one gets the default label below.
      programFacilitiesEmpty = TextUtils.isEmpty(programFacilities);
      if ((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= programFacilitiesEmpty ? 0x20L : 0x10L;
      }
    } else {
      programName = null;
      programFacilities = null;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Fall back to the default facility label when the program lists none.
      facilitiesTextString = programFacilitiesEmpty ? facilitiesText.getResources().getString(R.string.facility_default_value) : programFacilities;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        checkIcon.setImageDrawable(checkIconDrawable);
        // The card's own background colour is set on each checked change.
        rootCard.setCardBackgroundColor(rootCardBgColor);
        // Fill and stroke are set in the same block, so they always follow the same checked value.
        rootCard.setStrokeColor(rootCardStrokeColor);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(facilitiesText, facilitiesTextString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, programName);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // 0xc means a new listener (0x4) or a full pass (0x8). A null listener is passed straight
        // through to the card.
        rootCard.setOnClickListener(mClickListener);
    }
  }
}
