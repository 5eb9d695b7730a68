/*
 * Click handler on the list's root view that only leaves selection mode and redraws all rows,
 * hiding their delete buttons; it passes no item on.
 */
package app.login.returnlogin.listener;

import android.view.View;

public final class AddUserClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;

    public AddUserClickListener(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        UserListAdapter adapter = this.adapter;
        adapter.selectionMode = false;
        adapter.notifyDataSetChanged();
    }
}
