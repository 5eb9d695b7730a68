/*
 * Loads dashboard menu items through a suspending call and keeps the id of the selected menu
 * entry.
 */
package app.dashboard.data;

import app.core.Resource;
import app.dashboard2.DashboardMenuItem;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MenuDataSource {

    public Object loadMenuItems(Continuation<? super Resource<? extends List<DashboardMenuItem>>> cont);
    public void setSelectedId(int id);
    public int getSelectedId();

}
