package anc.feature.user.api.data

import androidx.annotation.Keep

import app.user.auth.UserManager

import lib.core.module.registry.ModuleRegistry

@Keep
enum class NameDisplayStyle {
    FirstLast,
    LastFirst
    ;

    companion object {
        /**
         * Resolve display style based from user's settings.
         *
         * @return NameDisplayStyle enum
         */
        fun resolveDisplayStyle(): NameDisplayStyle {
            // The cast throws when no UserManager is registered under this key.
            val session = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session
            val settings = session?.user?.settings
            // A missing session, user, settings or preference falls back to FirstLast.
            return settings?.nameDisplay ?: FirstLast
        }

        /**
         * Format full name based on firstname and lastname based on user's name display style settings.
         *
         * @param firstName
         * @param lastName
         */
        fun formatFullName(firstName: String, lastName: String): String {
            // For example, Ann and Lee give "Ann Lee", or "Lee, Ann" for LastFirst.
            return if(resolveDisplayStyle() == FirstLast) {
                "$firstName $lastName"
            } else {
                "$lastName, $firstName"
            }
        }
    }

}
