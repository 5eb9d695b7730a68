/*
 * Declares storage of MenuOption items: saving one, loading all as a suspending Resource result,
 * and fetching an entry by id or by id and label.
 */
package app.org.repository;

import app.core.Resource;
import app.settings.ui.MenuOption;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ItemRepository {
    void saveItem(MenuOption item);

    Object loadItems(Continuation<? super Resource<? extends List<? extends MenuOption>>> $completion);

    Object getItemById(int id);

    Object getItemLabel(int id, String label);
}
