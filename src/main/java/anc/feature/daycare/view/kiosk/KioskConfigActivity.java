/*
 * Inflates the kiosk configuration layout and installs it only after five required views are
 * found, failing with the missing view's resource name otherwise. On a successful create it clears
 * the stored fast-mode flag in the "app.daycare" shared preferences and gives the fast-mode switch
 * a shared listener. The done handler forwards whatever extras started this screen to the barcode
 * scanner screen, so the program id list put there by the program setup screen travels on.
 */
package anc.feature.daycare.view.kiosk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.daycare.kiosk.ui.FastModeSwitchListener;
import app.core.AppUtilsKt;

import com.pelvivio.anetcheckin.R;

import lib.core.module.registry.ModuleRegistry;

public final class KioskConfigActivity extends AppCompatActivity {
  public static final int DEFAULT_FLAGS = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = this.getLayoutInflater();
    // Inflated without a parent, so nothing is attached to the window until setContentView below.
    View view = layoutInflater.inflate(R.layout.daycare_activity_kiosk_config, null, false);
    // Id of the first required view that is missing from the inflated layout
    int missingId = R.id.cancel_tv;
    // Checks run in order cancel_tv, fast_mode, fast_mode_switch, tips, toolbar, and missingId is
    // advanced just before each one, so a failure leaves the first absent id; for example, if tips
    // is absent, missingId is R.id.tips.
    if (view.findViewById(R.id.cancel_tv) != null) {
      missingId = R.id.fast_mode;
      if (view.findViewById(R.id.fast_mode) != null) {
        missingId = R.id.fast_mode_switch;
        SwitchCompat fastModeSwitch = view.findViewById(R.id.fast_mode_switch);
        if (fastModeSwitch != null) {
          missingId = R.id.tips;
          if (view.findViewById(R.id.tips) != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
              // The cast requires the layout root to be a CoordinatorLayout; any other root throws
              // ClassCastException here.
              this.setContentView((CoordinatorLayout) view);
              this.setSupportActionBar(toolbar);
              ActionBar actionBar = this.getSupportActionBar();
              if (actionBar != null) {
                actionBar.setTitle("");
              }

              String name = "app.daycare";
              Context context = ModuleRegistry.INSTANCE.getAppModule().context;
              SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
              // Fast mode is stored as off on every creation, before the switch listener is
              // attached.
              sharedPreferences.edit().putBoolean("SP_FAST_MODE_OPEN", false).apply();
              fastModeSwitch.setOnCheckedChangeListener(FastModeSwitchListener.INSTANCE);
              return;
            }
          }
        }
      }
    }
    // Reached only when one of the checks failed.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onResume() {
    Window window = this.getWindow();
    // Edge-to-edge is applied on every resume, before the superclass call.
    AppUtilsKt.enableEdgeToEdge(window);
    super.onResume();
  }

  public final void onBackBtnClicked(View view) {
    // Routes through the dispatcher so registered back callbacks run as they would for the system
    // back action.
    getOnBackPressedDispatcher().onBackPressed();
  }

  public final void onDoneClicked(View view) {
    Bundle extras = this.getIntent().getExtras();
    // Without extras nothing happens, so the scanner never opens without the forwarded parameters.
    if (extras != null) {
      Intent intent = new Intent(this, KioskBarcodeScannerActivity.class);
      intent.putExtras(extras);
      this.startActivity(intent);
    }
  }
}
