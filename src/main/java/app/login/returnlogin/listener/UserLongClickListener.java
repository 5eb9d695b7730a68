/*
 * Long-press handler that puts the adapter into selection mode and redraws every row so the delete
 * buttons appear; returning true consumes the event, so no click fires after it.
 */
package app.login.returnlogin.listener;

import android.view.View;

public final class UserLongClickListener implements View.OnLongClickListener {
    public final UserListAdapter adapter;

    public UserLongClickListener(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        UserListAdapter userListAdapter = this.adapter;
        userListAdapter.selectionMode = true;
        userListAdapter.notifyDataSetChanged();
        return true;
    }
}
