/*
 * Maps a list item to a view type, 1 for a workstation and 2 for anything else, through one shared
 * stateless instance usable as a two-argument function.
 */
package app.setting.listener;

import anc.feature.user.repository.service.resp.RespWorkstation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkstationTypeResolver extends Lambda implements Function2 {
  public static final WorkstationTypeResolver INSTANCE = new WorkstationTypeResolver();

  public WorkstationTypeResolver() {
    super(2);
  }

  @Override
  public Object invoke(Object item, Object position) {
    ((Number) position).intValue();
    Intrinsics.checkNotNullParameter(item, "item");
    if (item instanceof RespWorkstation) {
      return 1;
    }
    return 2;
  }
}
