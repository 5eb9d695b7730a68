/*
 * Turns a trigger LiveData into reloads of the settings menu. Each new trigger value starts a
 * coroutine block that loads the items once and emits the result, and switchMap follows only the
 * latest block.
 */
package app.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.core.Resource
import app.org.repository.ItemRepository

/** The settings menu rows, loaded from the user's settings on each trigger value. */
fun loadSettingItems(trigger: LiveData<Any?>, repository: ItemRepository): LiveData<Resource<List<MenuOption>>> =
    trigger.switchMap {
        liveData {
            emit(repository.loadItems() as Resource<List<MenuOption>>)
        }
    }
