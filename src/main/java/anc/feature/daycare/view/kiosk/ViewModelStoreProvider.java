/*
 * Supplies the ViewModelStore for one of KioskProgramSetupActivity's lazy view models, so all four
 * share the activity's store. Kinds 0 to 2 cast the owner to ResourceActivity and kind 3 to
 * ComponentActivity; any other kind throws a NullPointerException.
 */
package anc.feature.daycare.view.kiosk;

import androidx.activity.ComponentActivity;

import app.resource.viewmodel.ResourceActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final int kind;
  public final Object owner;

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0:
      return ((ResourceActivity) this.owner).getViewModelStore();
    case 1:
      return ((ResourceActivity) this.owner).getViewModelStore();
    case 2:
      return ((ResourceActivity) this.owner).getViewModelStore();
    case 3:
      return ((ComponentActivity) this.owner).getViewModelStore();
    default:
      throw null;
    }
  }

  public ViewModelStoreProvider(int kind, Object owner) {
    // Arity 0 matches Function0, whose invoke takes no arguments.
    super(0);
    this.kind = kind;
    this.owner = owner;
  }
}
