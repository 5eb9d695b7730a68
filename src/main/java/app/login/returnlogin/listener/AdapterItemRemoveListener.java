/*
 * Click handler for a whole row: it takes the adapter out of selection mode, redraws every row,
 * then passes the row's item to onUserClick, which UsersObserver sets to UserSelectedAction.
 */
package app.login.returnlogin.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdapterItemRemoveListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final Object item;

    public AdapterItemRemoveListener(UserListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        UserListAdapter adapter = this.adapter;
        Object item = this.item;
        adapter.selectionMode = false;
        // A full refresh, so every delete button goes back to INVISIBLE before the callback runs.
        adapter.notifyDataSetChanged();
        Function1<Object, Unit> onUserClick = adapter.onUserClick;
        if (onUserClick != null) {
            onUserClick.invoke(item);
        }
    }
}
