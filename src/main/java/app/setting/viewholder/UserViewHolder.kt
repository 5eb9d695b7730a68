/*
 * Binds the user row of the settings menu. For a UserMenuOption it shows the session user's avatar
 * and display name and makes the avatar clickable; other item types leave the views untouched.
 */
package app.setting.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.settings.ui.UserMenuOption
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R
import lib.core.module.registry.ModuleRegistry
import lib.core.logger.TimberLogger

class UserViewHolder(
    itemView: View, itemSelectConfig: ItemSelectConfig, @JvmField val itemAction: ItemClickAction
) : BaseViewHolder(itemView, itemSelectConfig) {

    private var avatarView: ImageView = itemView.requireViewById(R.id.user_avatar)
    private var usernameView: TextView = itemView.requireViewById(R.id.tv_username)

    override fun bind(item: Any) {
        if (item is UserMenuOption) {
            val user = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                    .session?.user
            // With no session or no user, a warning is logged and the row keeps whatever it showed
            // before.
            if (user == null) {
                TimberLogger.forClass(UserViewHolder::class.java)
                        .warn("Null user when get user in session.")
                return
            }
            ImageLoader.loadUserAvatar(
                    itemView.context, avatarView, user, R.drawable.user_img_default_avatar
            )
            usernameView.text = user.getDisplayName(itemView.context)

            // The listener receives both this holder and the bound item.
            avatarView.setOnClickListener(ActionClickListener(this, item))
        }
    }
}
