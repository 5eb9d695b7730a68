package app.setting.listener;

import android.view.View;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the controller captured at construction. Each click calls navigateUp() on it, whatever view was
 * clicked.
 */
public final class NavigateUpClickListener implements View.OnClickListener {

    public final NavController navController;

    public NavigateUpClickListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");

        navController.navigateUp();
    }
}
