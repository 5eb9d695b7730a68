/*
 * Declares the abstract data binding for the settings layout. It holds the four views a subclass
 * updates, as final fields set from constructor arguments, and the viewState and viewModel
 * variables the subclass reads on each binding pass. Subclasses implement the two setters so that
 * storing a new variable also marks its dirty bit and requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import anc.feature.user.view.login2.LoginHomeBaseActivity;
import anc.feature.user.view.login2.LoginViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SwitchMaterial enableSwitch;

  @NonNull
  public final LinearLayout footerLayout;

  @Bindable
  public LoginHomeBaseActivity viewState;

  @Bindable
  public LoginViewModel viewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable registration
   * slots the subclass may use.
   */
  public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, LinearLayout headerLayout, FragmentContainerView nav_host_fragment,
      SwitchMaterial enableSwitch, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.enableSwitch = enableSwitch;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewState(@Nullable LoginHomeBaseActivity viewState);

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
