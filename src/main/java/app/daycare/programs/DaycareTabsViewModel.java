package app.daycare.programs;

import d.v.c0;
import d.v.p0;

import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import app.logging.impl.DefaultLogger;

import o.q.b.j;

/**
 * Tab bar visibility starts as shown (true).
 */
public final class DaycareTabsViewModel extends p0 {

    public final c0<Boolean> tabBarVisible = new c0<>(true);

    public final void notifyTabBar(boolean visible) {
        // LoggerFactory must return a DefaultLogger here, or the cast below throws
        // ClassCastException.
        LoggerSink loggerSink = LoggerFactory.getInstance();
        String message = j.j("notifyTabBar ", visible);
        ((DefaultLogger) loggerSink).log(DaycareTabsViewModel.class, message);
        // The log entry is written before the value changes.
        this.tabBarVisible.j(visible);
    }
}
