/*
 * Click handler bound to a row's delete button: it forwards that row's item to the adapter's
 * onAddClick callback, which UsersObserver sets to UserRemovedAction.
 */
package app.login.returnlogin.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final Object item;

    public AdapterItemClickListener(UserListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        UserListAdapter adapter = this.adapter;
        Object item = this.item;
        // Read when the click happens, not at construction, so a callback assigned after binding
        // is still used; null means the click does nothing.
        Function1<Object, Unit> onAddClick = adapter.onAddClick;
        if (onAddClick != null) {
            onAddClick.invoke(item);
        }
    }
}
