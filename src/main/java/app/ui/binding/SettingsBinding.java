/*
 * Connects a settings layout to a LoginHomeBaseActivity view state and a LoginViewModel with
 * AndroidX data binding. Setters and LiveData change callbacks only OR bits into dirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits,
 * re-reads just the LiveData whose bits are set, moves its observers onto them, and pushes
 * visibility, enabled, checked and icon values to the views. The switch also writes back into
 * viewModel.switchChecked through an inverse listener, so its checked state flows both ways.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import anc.feature.user.view.login2.LoginHomeBaseActivity;
import anc.feature.user.view.login2.LoginViewModel;

import app.livedata.DistinctLiveData;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Objects;

public class SettingsBinding extends SettingsBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives nav_host_fragment slot 6, so mapBindings stores that view at bindings[6], where the
   * constructor casts it to FragmentContainerView for the base class.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_fragment, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Runs when the switch's checked state changes; it is installed in executeBindings only on the
   * full-invalidation pass. It copies isChecked() into viewModel.switchChecked, and when viewModel
   * or its switchChecked is null the new state is dropped.
   */
  private InverseBindingListener switchListener = new InverseBindingListener() {
    @Override
    public void onChange() {        // Inverse of data.switchChecked.setValue((Boolean) value)
        //         is data.switchChecked.getValue()
        boolean dataSwitchCheckedGet = enableSwitch.isChecked();
        // data.switchChecked != null
        boolean dataSwitchCheckedJavaLangObjectNull = false;
        // data
        LoginViewModel data = viewModel;
        // data.switchChecked
        app.livedata.DistinctLiveData<java.lang.Boolean> dataSwitchChecked = null;
        // data != null
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            dataSwitchChecked = data.switchChecked;

            dataSwitchCheckedJavaLangObjectNull = (dataSwitchChecked) != (null);
            if (dataSwitchCheckedJavaLangObjectNull) {






                // setValue notifies the observer in registration slot 3, which marks 0x8 and
                // schedules a rebind that sets the switch to the value it already shows, ending
                // the round trip.
                dataSwitchChecked.setValue(((boolean) (dataSwitchCheckedGet)));
            }
        }
    }
};
  /* dirty flags:
      0x1L: viewModel.switchEnabled
      0x2L: viewState.resultFlag
      0x4L: viewState.loadingFlag
      0x8L: viewModel.switchChecked
      0x10L: viewState.errorFlag
      0x20L: viewState
      0x40L: viewModel
      0x80L: all (listeners) */
  private long dirtyFlags = -1;
  /**
   * Finds the views for seven binding slots, 0 through 6, in one pass over root, then hands the
   * resulting array to the private constructor.
   */
  public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of LiveData registration slots, 0 to 4, matching the cases in onFieldChange.
    // The array indices pick the views: 3 back button, 4 header, 6 nav host, 2 switch, 1 footer.
    super(bindingComponent, root, 5
        , (ImageButton) bindings[3]
        , (LinearLayout) bindings[4]
        , (FragmentContainerView) bindings[6]
        , (SwitchMaterial) bindings[2]
        , (LinearLayout) bindings[1]
        );
    // Clears the view tags that mapBindings matched these views by.
    this.backButton.setTag(null);
    this.headerLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // the included layout at index 5 is only checked, not kept
    if (bindings[5] != null) {
      Objects.requireNonNull((View) bindings[5], "rootView");
    }
    this.enableSwitch.setTag(null);
    this.footerLayout.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces the flags with 0x80 rather than ORing into them. Because 0x80 is in every mask
    // tested by executeBindings, the next pass recomputes every value and also installs the switch
    // listeners.
    synchronized(this) {
            dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a rebind is still owed; executeBindings clears the field to 0 under the
    // same lock.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was not applied.
    boolean variableSet = true;
    // 1 is the binding id of viewState, 34 that of viewModel
    if (1 == variableId) {
      setViewState((LoginHomeBaseActivity) variable);
    }
    else if (34 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x20 is part of the 0xa2, 0xa4 and 0xb0 masks, so replacing the view state re-reads and
   * re-registers its resultFlag, loadingFlag and errorFlag. notifyPropertyChanged(1) tells
   * listeners on this binding that viewState changed.
   */
  public void setViewState(@Nullable LoginHomeBaseActivity ViewState) {
    this.viewState = ViewState;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  /**
   * Bit 0x40 is in the 0xc1, 0xc0 and 0xc8 masks, so a new view model refreshes the switch's
   * enabled and checked state and the back button icon.
   */
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and each slot sets its own
    // bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10. Returning true asks ViewDataBinding
    // for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSwitchEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewStateResultFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewStateLoadingFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelSwitchChecked((app.livedata.DistinctLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewStateErrorFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSwitchEnabled(LiveData<Boolean> ViewModelSwitchEnabled, int fieldId) {
    // Only fieldId 0, the LiveData's own value changing, marks the flag; any other id leaves
    // dirtyFlags alone and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateResultFlag(LiveData<Boolean> ViewStateResultFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateLoadingFlag(LiveData<Boolean> ViewStateLoadingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSwitchChecked(DistinctLiveData<Boolean> ViewModelSwitchChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateErrorFlag(LiveData<Boolean> ViewStateErrorFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots the flags and zeroes them in one locked step. A change that arrives while this
    // pass runs then sets fresh bits and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LoginHomeBaseActivity viewState = this.viewState;
    LoginViewModel viewModel = this.viewModel;
    int viewStateResultFlagViewVISIBLEViewGONE = 0;
    int viewStateLoadingFlagViewVISIBLEViewGONE = 0;
    int viewStateErrorFlagViewVISIBLEViewGONE = 0;
    boolean unboxViewModelSwitchEnabled = false;
    Drawable backButtonDrawable = null;
    boolean unboxViewModelSwitchChecked = false;

    // 0xb6 is the union of the three view-state masks 0xa2, 0xa4 and 0xb0. Each of those masks is
    // its own flag bit plus 0x20 (viewState) and 0x80 (all).
    if ((dirtyFlags & 0xb6L) != 0) {

        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewStateResultFlag = null;
            if (viewState != null) {
                // read viewState.resultFlag
                viewStateResultFlag = viewState.resultFlag;
            }
            // Moves the slot-1 observer to the current resultFlag, or drops it when viewState is
            // null, so an old view state no longer triggers rebinds.
            updateLiveDataRegistration(1, viewStateResultFlag);

            // read viewState.resultFlag.getValue()
            boolean unboxViewStateResultFlag = ViewDataBinding.safeUnbox(viewStateResultFlag != null ? viewStateResultFlag.getValue() : null);
            if ((dirtyFlags & 0xa2L) != 0) {
                if (unboxViewStateResultFlag) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // A null view state, null LiveData or null value unboxes to false, which hides the
            // header. For example, no viewState gives GONE, while resultFlag true gives VISIBLE.
            viewStateResultFlagViewVISIBLEViewGONE = unboxViewStateResultFlag ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewStateLoadingFlag = null;
            if (viewState != null) {
                // read viewState.loadingFlag
                viewStateLoadingFlag = viewState.loadingFlag;
            }
            updateLiveDataRegistration(2, viewStateLoadingFlag);

            // read viewState.loadingFlag.getValue()
            boolean unboxViewStateLoadingFlag = ViewDataBinding.safeUnbox(viewStateLoadingFlag != null ? viewStateLoadingFlag.getValue() : null);
            if ((dirtyFlags & 0xa4L) != 0) {
                if (unboxViewStateLoadingFlag) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            viewStateLoadingFlagViewVISIBLEViewGONE = unboxViewStateLoadingFlag ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewStateErrorFlag = null;
            if (viewState != null) {
                // read viewState.errorFlag
                viewStateErrorFlag = viewState.errorFlag;
            }
            updateLiveDataRegistration(4, viewStateErrorFlag);

            // read viewState.errorFlag.getValue()
            boolean unboxViewStateErrorFlag = ViewDataBinding.safeUnbox(viewStateErrorFlag != null ? viewStateErrorFlag.getValue() : null);
            if ((dirtyFlags & 0xb0L) != 0) {
                if (unboxViewStateErrorFlag) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            viewStateErrorFlagViewVISIBLEViewGONE = unboxViewStateErrorFlag ? View.VISIBLE : View.GONE;
        }
    }
    // 0xc9 joins the view-model masks 0xc1, 0xc0 and 0xc8, each built from its bit plus 0x40 and
    // 0x80. 0xc0 has no bit of its own because isSwitchingUser is not observed.
    if ((dirtyFlags & 0xc9L) != 0) {

        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSwitchEnabled = null;
            if (viewModel != null) {
                // read viewModel.switchEnabled
                viewModelSwitchEnabled = viewModel.switchEnabled;
            }
            updateLiveDataRegistration(0, viewModelSwitchEnabled);

            // read viewModel.switchEnabled.getValue()
            unboxViewModelSwitchEnabled = ViewDataBinding.safeUnbox(viewModelSwitchEnabled != null ? viewModelSwitchEnabled.getValue() : null);
        }
        // isSwitchingUser is a plain field, not LiveData, so it is read only when the view model
        // is replaced or everything is invalidated. A later change to it shows only after
        // setViewModel or invalidateAll.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean viewModelIsSwitchingUser = false;
            if (viewModel != null) {
                // read viewModel.isSwitchingUser
                viewModelIsSwitchingUser = viewModel.isSwitchingUser;
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModelIsSwitchingUser) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // A switching-user view model gets the close icon, otherwise the back icon; both are
            // loaded with the back button's own context.
            backButtonDrawable = viewModelIsSwitchingUser
                    ? AppCompatResources.getDrawable(backButton.getContext(), R.drawable.ic_close_white)
                    : AppCompatResources.getDrawable(backButton.getContext(), R.drawable.user_ic_back);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            app.livedata.DistinctLiveData<java.lang.Boolean> viewModelSwitchChecked = null;
            if (viewModel != null) {
                // read viewModel.switchChecked
                viewModelSwitchChecked = viewModel.switchChecked;
            }
            updateLiveDataRegistration(3, viewModelSwitchChecked);

            // read viewModel.switchChecked.getValue()
            unboxViewModelSwitchChecked = ViewDataBinding.safeUnbox(viewModelSwitchChecked != null ? viewModelSwitchChecked.getValue() : null);
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc0L) != 0) {
            // Each update below runs only when its mask matches. With flags 0x4 (only loadingFlag
            // changed), just the 0xa4 test passes, so backButton's visibility is touched and the
            // icon, switch and layouts stay as they are.
            this.backButton.setImageDrawable(backButtonDrawable);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
            this.backButton.setVisibility(viewStateLoadingFlagViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xa2L) != 0) {
            this.headerLayout.setVisibility(viewStateResultFlagViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
            // CompoundButtonBindingAdapter.setChecked writes only when the state differs from the
            // current one, so a rebind caused by the switch itself does not toggle it again.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, unboxViewModelSwitchChecked);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
            this.enableSwitch.setEnabled(unboxViewModelSwitchEnabled);
    }
    if ((dirtyFlags & 0x80L) != 0) {
            // Installed only on the full pass marked by 0x80, with no plain checked-change
            // listener and with switchListener as the inverse listener that pushes user toggles to
            // the view model.
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, (CompoundButton.OnCheckedChangeListener) null, switchListener);
    }
    if ((dirtyFlags & 0xb0L) != 0) {
            this.footerLayout.setVisibility(viewStateErrorFlagViewVISIBLEViewGONE);
    }
  }
}
