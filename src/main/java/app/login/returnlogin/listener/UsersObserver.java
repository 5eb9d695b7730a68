/*
 * Rebuilds the user list each time the observed list of users changes. It copies the users,
 * appends an empty-string entry, and makes a new UserListAdapter that keeps the selection mode of
 * the adapter stored in fragment.userNavigator. It wires row clicks to UserSelectedAction, delete
 * clicks to UserRemovedAction and root clicks to AddUserClickListener, then stores the adapter for
 * the next rebuild.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.ListBinding;
import app.user.model.User;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UsersObserver implements Observer {
    public final ReturnLoginFragment fragment;

    public UsersObserver(ReturnLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o1) {
        ReturnLoginFragment fragment = this.fragment;
        Iterable iterable = (List) o1;
        NavController controller = NavHostFragment.findNavController(fragment);
        List users = CollectionsKt.emptyList();
        // Elements are read as User; for example, three users give a four-item list with the empty
        // string last.
        for (User user : (Iterable<User>) iterable) {
            users = CollectionsKt.plus(users, user);
        }
        // The trailing empty string stands for the "new user" entry.
        List list = CollectionsKt.plus(users, "");
        UserListAdapter oldAdapter;
        // With no earlier adapter the list starts outside selection mode; otherwise a long press
        // survives the rebuild.
        UserListAdapter adapter = new UserListAdapter(list, (oldAdapter = fragment.userNavigator) == null ? false : oldAdapter.selectionMode);
        UserSelectedAction selectedAction = new UserSelectedAction(fragment, controller);
        adapter.onUserClick = selectedAction;
        UserRemovedAction removedAction = new UserRemovedAction(fragment);
        adapter.onAddClick = removedAction;
        ListBinding binding = fragment.binding;
        binding.recyclerView.setAdapter(adapter);
        ListBinding binding1 = fragment.binding;
        // Clicking the list's root ends selection mode on this adapter.
        binding1.root.setOnClickListener(new AddUserClickListener(adapter));
        fragment.userNavigator = adapter;
    }
}
