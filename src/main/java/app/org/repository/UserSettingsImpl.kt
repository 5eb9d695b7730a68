/*
 * Turns stored user preferences into the settings menu and writes menu changes back. loadItems
 * reads the name style and child watch flag through getItemById and builds the option list from
 * them. saveItem writes a changed option under the same keys that getItemById and getItemLabel
 * read, copies it into the session user's settings, and then saves that user. The store keys must
 * stay the same across these methods, or saved values will not load back.
 */
package app.org.repository

import android.content.Context
import anc.feature.user.api.data.NameDisplayStyle
import app.core.Resource
import app.core.Status
import app.prefs.KeyValueStore
import app.settings.ui.ChildWatchMenuOption
import app.settings.ui.LabeledMenuOption
import app.settings.ui.MenuOption
import app.settings.ui.NameDisplayMenuOption
import app.settings.ui.ToggleMenuOption
import app.settings.ui.UserMenuOption
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R
import lib.core.module.registry.ModuleRegistry

class UserSettingsImpl(private val context: Context,
                       private val dataDao: KeyValueStore,
                       private val userRepository: UserRepository) : ItemRepository {

    /**
     * The labels are resolved once, from the registry's context, when the companion is first
     * loaded. saveItem matches parent-location toggle labels against these exact strings.
     */
    companion object {
        @JvmField val cardioRoomLabel = getLocalizedString(R.string.user_settings_label_parent_location_cardio_room)
        @JvmField val groupFitnessLabel = getLocalizedString(R.string.user_settings_label_parent_location_group_fitness)
        @JvmField val lobbyLabel = getLocalizedString(R.string.user_settings_label_parent_location_lobby)
        @JvmField val swimmingPoolLabel = getLocalizedString(R.string.user_settings_label_parent_location_swimming_pool)
        @JvmField val workoutAreaLabel = getLocalizedString(R.string.user_settings_label_parent_location_workout_area)
        @JvmField val remoteLabel = getLocalizedString(R.string.user_settings_label_parent_location_remote)

        private fun getLocalizedString(labelRes: Int): String {
            return ModuleRegistry.appModule.context.getString(labelRes)
        }
    }

    /**
     * The menu order is fixed: the user header, a blank labeled row, name display, about, child
     * watch, parent locations and feedback. It requires an active session, and the casts depend on
     * getItemById returning a NameDisplayStyle for 1 and a Boolean for 3.
     */
    override suspend fun loadItems(): Resource<List<MenuOption>> {
        val api = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
        val user = api.session!!.user

        val nameStyle = getItemById(1) as NameDisplayStyle

        val options = mutableListOf<MenuOption>()
        options.add(UserMenuOption(5, user, nameStyle))
        options.add(LabeledMenuOption(4,"", ""))
        options.add(NameDisplayMenuOption(1, context.getString(R.string.user_settings_label_name_display), nameStyle))
        options.add(LabeledMenuOption(0, context.getString(R.string.user_settings_label_about), null))
        val childWatch = getItemById(3) as Boolean
        options.add(ChildWatchMenuOption(context.getString(R.string.user_settings_label_child_watch), childWatch))
        // The parent-locations toggle shows the child watch flag as its checked state.
        options.add(ToggleMenuOption(2, context.getString(R.string.user_settings_label_parent_locations), childWatch))
        options.add(LabeledMenuOption(6, context.getString(R.string.user_settings_label_feedback), context.getString(R.string.user_settings_value_feedback)))

        return Resource(Status.SUCCESS, options, null)
    }


    /**
     * Only types 1, 3 and 2 are handled, and each casts the option to the class that loadItems
     * uses for that row.
     */
    override fun saveItem(option: MenuOption) {
        val api = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
        val user = api.session!!.user
        when (option.type) {
            1 -> {
                val value = (option as NameDisplayMenuOption).nameStyle

                dataDao.put("display_name", value)
                user.settings.nameDisplay = value
            }
            3 -> {
                val value = (option as ChildWatchMenuOption).checked

                dataDao.put("child_watch", value)
                user.settings.childWatchEnabled = value
            }
            2 -> {
                val pl = option as ToggleMenuOption
                // The key adds the label to "parent_location_", the same key getItemLabel reads
                // for type 2. If the label matches none of the companion labels, the value is
                // stored but no settings field changes.
                dataDao.put("parent_location_${pl.label}", pl.checked)

                val label = pl.label
                val checked = pl.checked

                user.settings.parentLocations.apply {
                    when (label) {
                        cardioRoomLabel -> cardioRoomEnabled = checked
                        lobbyLabel -> lobbyEnabled = checked
                        workoutAreaLabel -> workoutAreaEnabled = checked
                        swimmingPoolLabel -> swimmingPoolEnabled = checked
                        groupFitnessLabel -> groupFitnessEnabled = checked
                        remoteLabel -> remoteEnabled = checked
                    }
                }
            }
            else -> return
        }
        // This is reached only for types 1, 2 and 3, because any other type returns before
        // persisting anything.
        userRepository.saveUser(user)
    }


    /**
     * For option 2, this reads a parent location's flag and defaults to true when nothing is
     * stored. Any other option gives false.
     */
    override fun getItemLabel(option: Int, optionLabel: String): Any {
        return when (option) {
            2 -> dataDao.get("parent_location_$optionLabel", Boolean::class.java)
                    ?: true
            else -> false
        }
    }

    /**
     * Option 1 gives the stored name style, or FirstLast when none is stored. Option 3 gives the
     * child watch flag, or false when none is stored. Any other option gives false.
     */
    override fun getItemById(option: Int): Any {
        return when (option) {
            1 -> dataDao.get("display_name", NameDisplayStyle::class.java)
                    ?: NameDisplayStyle.FirstLast
            3 -> dataDao.get("child_watch", Boolean::class.java) ?: false
            else -> false
        }
    }
}
