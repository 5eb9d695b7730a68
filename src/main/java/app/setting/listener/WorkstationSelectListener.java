/*
 * Records a workstation chosen in the list on the workstation settings fragment. It reloads the
 * site from the fragment's arguments and finds the center whose workstation list holds the chosen
 * item. It then stores site, center and workstation on the fragment and asks it to reset its
 * selection. Items of any other type are ignored.
 */
package app.setting.listener;

import anc.feature.user.repository.service.resp.RespCenter;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.repository.service.resp.RespWorkstation;
import anc.feature.user.view.setting.item.SettingWorkstationFragment;

import android.os.Bundle;

import app.recycler.ItemCallback;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class WorkstationSelectListener implements ItemCallback {
  public final SettingWorkstationFragment fragment;
  public WorkstationSelectListener(SettingWorkstationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemAction(int i, Object item, int extra) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item instanceof RespWorkstation) {
      Bundle bundle = this.fragment.getArguments();
      // The site is read from the "site" argument on every call, not from the fragment's current
      // field; no arguments give a null site.
      RespSite newSite = bundle == null ? null : (RespSite) bundle.getParcelable("site");
      SettingWorkstationFragment fragment = this.fragment;
      fragment.site = newSite;
      Object matchedCenter = null;
      if (newSite != null) {
        Iterable iterable = newSite.getCenters();
        if (iterable != null) {
          Iterator it = iterable.iterator();
          while (true) {
            if (it.hasNext()) {
              Object next = it.next();
              // Matching uses contains, so the item's equals decides; the first matching center in
              // iteration order wins, and a null site, null centers or no match leave the center
              // null.
              if (((RespCenter) next).getWorkstationList().contains(item)) {
                matchedCenter = next;
                break;
              }
            } else {
              break;
            }
          }
          matchedCenter = (RespCenter) matchedCenter;
        }
      }
      fragment.center = (RespCenter) matchedCenter;
      this.fragment.workstation = (RespWorkstation) item;
      // Called after all three fields are set, so the reset sees the new values.
      this.fragment.resetSelection();
    }
  }
}
