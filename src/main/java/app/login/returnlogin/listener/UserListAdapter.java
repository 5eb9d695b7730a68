/*
 * RecyclerView adapter for the return-login list, whose items are User objects plus a String entry
 * for adding a new user. Each bind installs new click listeners that read the adapter's callbacks
 * and selectionMode when they fire, so UsersObserver can assign onUserClick and onAddClick after
 * construction. selectionMode is shared mutable state: a long press sets it, a row or root click
 * clears it, and each change is followed by notifyDataSetChanged so every delete button is
 * redrawn.
 */
package app.login.returnlogin.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.ui.binding.UserCardBinding;
import app.user.model.User;

import com.pelvivio.anetcheckin.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserListAdapter extends RecyclerView.Adapter {
    /**
     * Items are User or String; any other type binds no text or image but still gets the row
     * listeners.
     */
    public final List<Object> users;
    /**
     * Called with a row's item on a plain row click; may be null.
     */
    public Function1<Object, Unit> onUserClick;
    /**
     * Called with a User when its delete button is clicked; may be null.
     */
    public Function1<Object, Unit> onAddClick;
    public boolean selectionMode;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        UserCardBinding binding = UserCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_logined_user_item, parent, false));
        return new UserViewHolder(binding);
    }

    public UserListAdapter(List<? extends Object> userList, boolean selectionMode) {
        // Unchecked cast; the adapter only reads from the list.
        this.users = (List<Object>) userList;
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserViewHolder holder = (UserViewHolder) viewHolder;
        Object obj = this.users.get(position);
        // 8 is View.GONE, used for the trainer chip unless the user's organization is a trainer,
        // where it becomes 0, View.VISIBLE.
        int i = 8;
        if (obj instanceof User) {
            TextView textView = holder.binding.nameText;
            Context itemContext = holder.itemView.getContext();
            textView.setText(((User) obj).getDisplayName(itemContext));
            Context context = holder.binding.avatar.getContext();
            ImageView imageView = holder.binding.avatar;
            ImageLoader.loadUserAvatar(context, imageView, (User) obj, R.drawable.user_img_default_avatar);
            TextView textView2 = holder.binding.trainerChip;
            if (((User) obj).organization.trainer) {
                i = 0;
            }
            textView2.setVisibility(i);
            // In selection mode the button is VISIBLE (0), otherwise INVISIBLE (4), so it keeps
            // its space in the layout.
            holder.binding.deleteButton.setVisibility(!(this.selectionMode) ? 4 : 0);
            holder.binding.deleteButton.setOnClickListener(new AdapterItemClickListener(this, obj));
        } else if (obj instanceof String) {
            TextView textView3 = holder.binding.nameText;
            textView3.setText(textView3.getContext().getResources().getString(R.string.user_new_user));
            holder.binding.avatar.setImageResource(R.drawable.user_img_new_user);
            holder.binding.trainerChip.setVisibility(8);
            holder.binding.localChip.setVisibility(8);
            holder.binding.deleteButton.setVisibility(8);
        }
        // Set for both item kinds; clicking a row also ends selection mode.
        holder.binding.root.setOnClickListener(new AdapterItemRemoveListener(this, obj));
        holder.binding.root.setOnLongClickListener(new UserLongClickListener(this));
    }

    /**
     * Holds the inflated row binding so onBindViewHolder reaches its views directly.
     */
    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public final UserCardBinding binding;

        public UserViewHolder(UserCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
