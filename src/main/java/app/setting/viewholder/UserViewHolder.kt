package app.setting.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.settings.ui.UserMenuOption
import app.user.auth.UserFeatureApi
import com.pelvivio.anetcheckin.R
import app.logging.api.LoggerFactory
import framework.core.module.registry.ModuleRegistry
import logging.Logger

class UserViewHolder(
    itemView: View, itemSelectConfig: ItemSelectConfig, private val itemAction: ItemClickAction
) : BaseViewHolder(itemView, itemSelectConfig) {

    private var avatarView: ImageView = itemView.findViewById(R.id.user_avatar)
    private var usernameView: TextView = itemView.findViewById(R.id.tv_username)

    override fun bind(item: Any) {
        // Items of any other type leave the row untouched.
        if (item is UserMenuOption) {
            // Without a user in the session, binding stops here and the row keeps whatever it
            // showed before.
            val user = (ModuleRegistry.ServiceLocator!!.getModule("UserFeatureApi") as UserFeatureApi)
                    .session?.user
            if (user == null) {
                (LoggerFactory.get() as Logger).forClass(UserViewHolder::class.java)
                        .warn("Null user when get user in session.")
                return
            }
            ImageLoader.load(
                    itemView.context, avatarView, user, R.drawable.user_img_default_avatar
            )
            usernameView.text = user.getDisplayName(itemView.context)

            // The click goes to the avatar only, not to the whole row.
            avatarView.setOnClickListener(ActionClickListener(this, item))
        }
    }
}
