package settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.app.core.module.ModuleRegistry;
import app.environment.config.EnvironmentConfig;
import net.ellazo.RetrofitApi;

import d.y.i;

import java.util.Collections;
import java.util.Objects;

/**
 * Builds the settings screen for switching environments.
 */
public class EnvironmentSettingsFragment extends d.y.f {

  public EnvChangeCallback listener;
  public EnvironmentConfig environment;

  /**
   * Builds the screen in code: one list preference filled from the current environment config,
   * then added and installed by hand.
   */
  @Override public void M0(Bundle bundle, String rootKey) {

    Context context = this.e0.a;
    // The RetrofitClientApi module must be registered before the screen is built, or this lookup
    // fails.
    environment = ((RetrofitApi) ModuleRegistry.ServiceLocator
        .getModule("RetrofitClientApi")).getConfig();

    i manager = this.e0;
    Objects.requireNonNull(manager);
    PreferenceScreen screen = new PreferenceScreen(context, null);
    screen.E(manager);
    ListPreference lp = new ListPreference(context, null);
    lp.r = "pref.switch-environment";
    if (lp.w && !lp.z()) {
      if (TextUtils.isEmpty(lp.r)) {
        throw new IllegalStateException("Preference does not have a key assigned.");
      }
      lp.w = true;
    }
    lp.V(com.pelvivio.anetcheckin.R.string.f_retrofitrc_preference_env_label);
    // Entries and values are paired by index, so both resource arrays need the same length and
    // order.
    lp.a0 = lp.g.getResources().getTextArray(environment
        .resourceIds.entries);
    lp.Z = lp.g.getResources().getTextArray(environment
        .resourceIds.values);
    lp.a0(environment.getCurrentEnvironmentName());
    lp.U(environment.getCurrentEnvironment().id);
    lp.k = new EnvChangeListener(this);

    // add the list preference to the screen
    boolean screenChanged = false;
    // Adding the same preference twice does nothing.
    if (!screen.U.contains(lp)) {
      if (lp.r != null) {
        PreferenceGroup root = screen;
        // Walks up to the topmost group so the duplicate-key check covers the whole tree. A
        // duplicate is only logged, not rejected.
        while (true) {
          PreferenceGroup parent = root.O;
          if (parent == null) {
            break;
          }
          root = parent;
        }
        String key = lp.r;
        if (root.Y(key) != null) {
          Log.e("PreferenceGroup", "Found duplicated key: \"" + key + "\". This can cause unintended behaviour, please use unique keys for every preference.");
        }
      }

      // Integer.MAX_VALUE means no order was set; the screen's counter then supplies one.
      if (lp.m_3 == Integer.MAX_VALUE) {
        if (screen.V) {
          lp.T(screen.W++);
        }

        if ((Object) lp instanceof PreferenceGroup) {
          ((PreferenceGroup) (Object) lp).V = screen.V;
        }
      }

      // binarySearch returns -(insertion point) - 1 when there is no match, and this turns it back
      // into the insertion point. For example, -3 becomes 2.
      int index = Collections.binarySearch(screen.U, lp);
      if (index < 0) {
        index = index * -1 - 1;
      }

      lp.L(screen.W());

      synchronized (screen) {
        screen.U.add(index, lp);
      }

      i screenManager = screen.h;
      String key = lp.r;
      long id;
      // An id remembered for this key is reused and dropped from the map. Otherwise the manager's
      // counter hands out the next id, e.g. 5, leaving 6.
      if (key != null && (screen.T.g(key) >= 0 ? 1 : 0) != 0) {
        id = screen.T.getOrDefault(key, null).longValue();
        screen.T.remove(key);
      } else {
        synchronized (screenManager) {
          id = screenManager.b;
          screenManager.b = 1L + id;
        }
      }

      lp.i_2 = id;
      // The flag is raised only around the attach call and is reset in finally even if that call
      // throws.
      lp.j = true;

      try {
        lp.E(screenManager);
      } finally {
        lp.j = false;
      }

      // A preference may belong to only one parent.
      if (lp.O != null) {
        throw new IllegalStateException("This preference already has a parent. You must remove the existing parent before assigning a new one.");
      }

      lp.O = screen;
      if (screen.X) {
        lp.D();
      }

      // Removing and then reposting keeps at most one pending update, so several changes collapse
      // into one run.
      Preference.c_2 changeListener = screen.M;
      if (changeListener != null) {
        d.y.g adapter = (d.y.g) changeListener;
        adapter.h.removeCallbacks(adapter.i);
        adapter.h.post(adapter.i);
      }
    }

    // install the screen on the preference manager
    i currentManager = this.e0;
    PreferenceGroup current = currentManager.e;
    // Setting the same screen again changes nothing. Replacing a different root calls I() on the
    // old one first.
    if (screen != current) {
      if (current != null) {
        current.I();
      }
      currentManager.e = screen;
      screenChanged = true;
    }

    if (screenChanged) {
      g0 = true;
      // Message 1 is queued only when none is already pending, so repeated calls bind the screen
      // once.
      if (h0 && !j0.hasMessages(1)) {
        j0.obtainMessage(1).sendToTarget();
      }
    }
  }

  @Override public void O(Context context) {
    super.O(context);
    // A context that doesn't implement EnvChangeCallback leaves listener unchanged, possibly null.
    if (context instanceof EnvChangeCallback) {
      listener = ((EnvChangeCallback) context);
    }
  }
}
