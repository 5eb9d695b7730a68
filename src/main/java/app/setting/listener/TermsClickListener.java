/*
 * Opens the terms-of-use web page, in whichever app handles a VIEW intent for that address, when
 * the about screen's terms row is clicked.
 */
package app.setting.listener;

import anc.feature.user.view.setting.item.SettingAboutFragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements View.OnClickListener {
  public final SettingAboutFragment owner;
  public TermsClickListener(SettingAboutFragment owner) { this.owner = owner; }
  @Override
  public final void onClick(View view) {
    SettingAboutFragment item = this.owner;

    Intrinsics.checkNotNullParameter(item, "this$0");
    // The target address is fixed in code, not read from resources.
    Intent intent = new Intent("android.intent.action.VIEW",
            Uri.parse(
                    "http://www.vendor.example/information/terms-of-use"));
    item.startActivity(intent);
  }
}
