/*
 * Base for a settings menu screen. It holds the list adapter and the highlighted row, routes
 * clicks to a destination, and brings rows back in line after an option changes. ItemClickAction
 * calls updateSelection, which moves the highlight and calls showOption. The observers call
 * onOptionSelected, which finds items in the adapter by type, copies state into them, calls
 * updateOption or applyToggleState, and redraws the rows it touched. settingMenuAdapter must be
 * assigned before any of these run, because every access throws
 * UninitializedPropertyAccessException while it is null.
 */
package app.settings.ui;

import anc.feature.user.api.data.NameDisplayStyle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.setting.viewholder.BaseViewHolder;
import app.setting.viewholder.ItemListAdapter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BaseSettingMenuFragment extends Fragment {
    /**
     * Adapter whose items list is searched by type. MenuListObserver replaces that list, so a
     * position found here only holds for the list in place at that moment.
     */
    public ItemListAdapter<MenuOption, BaseViewHolder> settingMenuAdapter;

    /**
     * Adapter position of the highlighted row, which view holders read through ItemSelectConfig.
     * updateSelection overwrites it on every click, even when selection is disabled.
     */
    public int selectedIndex = 3;

    /**
     * Called by UserClickAction when a UserMenuOption row is clicked.
     */
    public abstract void onUserSelected(UserMenuOption userMenuOption);

    /**
     * When false, updateSelection skips both row refreshes and ItemSelectConfig reports -1.
     */
    public abstract boolean isSelectionEnabled();

    /**
     * Receives the clicked option and the resource id that ItemClickAction chose from its type.
     */
    public abstract void showOption(MenuOption menuOption, int destinationId);

    /**
     * Receives the child watch checked state after onOptionSelected has synced the type-2 toggle
     * with it.
     */
    public abstract void applyToggleState(boolean checked);

    /**
     * onOptionSelected passes the list's own item for types 1 and 3, and the incoming option for
     * type 2.
     */
    public abstract void updateOption(MenuOption menuOption);

    /**
     * Moves the highlight from selectedIndex to position and opens the destination. With selection
     * enabled, the old row and the new row are both marked changed, so each rebinds and reads the
     * new selectedIndex. Example: with selectedIndex 3, a click at 1 rebinds rows 3 and 1 and
     * leaves selectedIndex at 1.
     */
    public static final void updateSelection(BaseSettingMenuFragment baseSettingMenuFragment, int position, MenuOption menuOption, int destinationId) {
        boolean isSelectionEnabled = baseSettingMenuFragment.isSelectionEnabled();
        if (isSelectionEnabled) {
            RecyclerView.Adapter adapter = baseSettingMenuFragment.settingMenuAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(baseSettingMenuFragment.selectedIndex);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                throw null;
            }
        }
        // Stored before showOption runs, so the subclass already sees the new position in
        // selectedIndex.
        baseSettingMenuFragment.selectedIndex = position;
        baseSettingMenuFragment.showOption(menuOption, destinationId);
        if (isSelectionEnabled) {
            RecyclerView.Adapter adapter2 = baseSettingMenuFragment.settingMenuAdapter;
            if (adapter2 != null) {
                adapter2.notifyItemChanged(position);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                throw null;
            }
        }
    }

    /**
     * Linear scan that returns the adapter position of the first item with the given type, or -1
     * when none matches. For types [5, 1, 2, 3, 4], indexOfType(2) returns 2.
     */
    public final int indexOfType(int type) {
        ItemListAdapter<MenuOption, BaseViewHolder> itemListAdapter = this.settingMenuAdapter;
        if (itemListAdapter != null) {
            int index = 0;
            Iterator<? extends MenuOption> it = itemListAdapter.items.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next().type == type) {
                        return index;
                    }
                    index++;
                } else {
                    return -1;
                }
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
            throw null;
        }
    }

    public final void onOptionSelected(MenuOption menuOption) {
        int position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuOption, "option");
        // Row of the incoming option's type, computed before the dispatch; only the type 1 branch
        // uses it.
        int indexOfType = indexOfType(menuOption.type);
        int type = menuOption.type;
        // Dispatch on type: 1 copies the name style, 2 is only forwarded, 3 syncs the toggles, and
        // 4 only redraws. Any other type is ignored.
        if (type != 1) {
            if (type == 2) {
                // Type 2 goes to updateOption without any row being redrawn.
                updateOption(menuOption);
                return;
            } else if (type == 3) {
                ItemListAdapter<MenuOption, BaseViewHolder> itemListAdapter = this.settingMenuAdapter;
                if (itemListAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                    throw null;
                }
                // First type-3 item in the list; NoSuchElementException is thrown if the list has
                // none.
                Iterator<? extends MenuOption> it = itemListAdapter.items.iterator();
                MenuOption menuOption2;
                while (true) {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    menuOption2 = it.next();
                    if (menuOption2.type == 3) {
                        break;
                    }
                }
                // Only a ChildWatchMenuOption is passed to updateOption; any other class that
                // carries type 3 is skipped here.
                ToggleMenuOption childWatchOption = null;
                if (menuOption2 instanceof ChildWatchMenuOption) {
                    childWatchOption = (ChildWatchMenuOption) menuOption2;
                }
                if (childWatchOption != null) {
                    updateOption(childWatchOption);
                }
                ItemListAdapter<MenuOption, BaseViewHolder> itemListAdapter2 = this.settingMenuAdapter;
                if (itemListAdapter2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                    throw null;
                }
                // First type-2 item. It throws if absent, so a list that holds a type-3 item must
                // also hold a type-2 item.
                Iterator<? extends MenuOption> it2 = itemListAdapter2.items.iterator();
                MenuOption menuOption3;
                while (true) {
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    menuOption3 = it2.next();
                    if (menuOption3.type == 2) {
                        break;
                    }
                }
                ToggleMenuOption toggleMenuOption = null;
                if (menuOption3 instanceof ToggleMenuOption) {
                    toggleMenuOption = (ToggleMenuOption) menuOption3;
                }
                int indexOfType2 = indexOfType(2);
                if (toggleMenuOption != null) {
                    boolean checked = toggleMenuOption.checked;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(childWatchOption);
                    boolean childWatchChecked = childWatchOption.checked;
                    // The type-2 toggle mirrors the child watch state, and its row is redrawn only
                    // when the value actually changes. Example: child watch true with toggle false
                    // sets the toggle to true and rebinds the toggle's row.
                    if (checked != childWatchChecked) {
                        toggleMenuOption.checked = childWatchChecked;
                        RecyclerView.Adapter adapter = this.settingMenuAdapter;
                        if (adapter != null) {
                            adapter.notifyItemChanged(indexOfType2);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                            throw null;
                        }
                    }
                }
                // Throws NullPointerException unless the type-3 item is a ChildWatchMenuOption;
                // otherwise the subclass receives its checked state.
                kotlin.jvm.internal.Intrinsics.checkNotNull(childWatchOption);
                applyToggleState(childWatchOption.checked);
                return;
            } else if (type != 4) {
                return;
            } else {
                // Type 4 only redraws the first type-4 row.
                position = indexOfType(4);
                RecyclerView.Adapter adapter2 = this.settingMenuAdapter;
                if (adapter2 != null) {
                    adapter2.notifyItemChanged(position);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                    throw null;
                }
            }
        } else {
            // The type 1 option must be a NameDisplayMenuOption; otherwise the cast throws
            // ClassCastException.
            NameDisplayStyle nameStyle = ((NameDisplayMenuOption) menuOption).nameStyle;
            ItemListAdapter<MenuOption, BaseViewHolder> itemListAdapter3 = this.settingMenuAdapter;
            if (itemListAdapter3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                throw null;
            }
            // First type-1 item in the list, which receives the incoming style; throws if there is
            // none.
            Iterator<? extends MenuOption> it3 = itemListAdapter3.items.iterator();
            MenuOption menuOption4;
            while (true) {
                if (!it3.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                menuOption4 = it3.next();
                if (menuOption4.type == 1) {
                    break;
                }
            }
            NameDisplayMenuOption nameDisplayMenuOption = null;
            if (menuOption4 instanceof NameDisplayMenuOption) {
                nameDisplayMenuOption = (NameDisplayMenuOption) menuOption4;
            }
            // The style is copied into the list's item before updateOption, so the subclass and
            // the redrawn row at indexOfType see the same value.
            if (nameDisplayMenuOption != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameStyle, "<set-?>");
                nameDisplayMenuOption.nameStyle = nameStyle;
                updateOption(nameDisplayMenuOption);
                RecyclerView.Adapter adapter3 = this.settingMenuAdapter;
                if (adapter3 != null) {
                    adapter3.notifyItemChanged(indexOfType);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                    throw null;
                }
            }
            ItemListAdapter<MenuOption, BaseViewHolder> itemListAdapter4 = this.settingMenuAdapter;
            if (itemListAdapter4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                throw null;
            }
            // A type-5 row must exist or this throws; that row is redrawn after every name style
            // change.
            Iterator<? extends MenuOption> it4 = itemListAdapter4.items.iterator();
            MenuOption menuOption5;
            while (true) {
                if (!it4.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                menuOption5 = it4.next();
                if (menuOption5.type == 5) {
                    break;
                }
            }
            UserMenuOption userMenuOption = null;
            if (menuOption5 instanceof UserMenuOption) {
                userMenuOption = (UserMenuOption) menuOption5;
            }
            if (userMenuOption != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameStyle, "<set-?>");
            }
            position = indexOfType(5);
            RecyclerView.Adapter adapter4 = this.settingMenuAdapter;
            if (adapter4 != null) {
                adapter4.notifyItemChanged(position);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
                throw null;
            }
        }
    }
}
