/*
 * Tests the row binders of the list choice dialogs without a dialog: a row is inflated by hand and
 * bound, clicks are made on its root, and the state passed to the binder is checked. Single choice
 * keeps the current row in one ObjectRef and its position in another, and notifies the adapter at
 * the old position. Multi choice keeps a list of checked items. The confirm and submit actions
 * then read that same state.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;
import app.ui.list.MultiTypeAdapter;

import com.pelvivio.anetcheckin.R;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J17/J18/J41: rows of the single- and multi-choice list dialogs and what Done hands on. */
@RunWith(RobolectricTestRunner.class)
public class ListDialogSelectionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A minimal titled item whose title the row shows as its label.
     */
    private static final class Center implements TitledItem {
        final String name;

        Center(String name) {
            this.name = name;
        }

        @Override
        public String getTitle() {
            return name;
        }
    }

    /**
     * Inflates one choice row without attaching it, since the FrameLayout only supplies layout
     * params, and wraps it in an ItemBinding.
     */
    private ItemBinding row() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_choice_item_view, new FrameLayout(context), false);
        return new ItemBinding(null, view);
    }

    @Test
    public void singleChoiceMovesTheCheckAndDoneStoresTheItem() {
        Center a = new Center("A");
        Center b = new Center("B");
        CheckableItem<Center> rowA = new CheckableItem<>(a, false);
        CheckableItem<Center> rowB = new CheckableItem<>(b, true);
        // The ObjectRef cells hold the shared selection the way Kotlin's captured variables do.
        // Row B starts selected at position 1.
        ObjectRef<Object> selected = new ObjectRef<>();
        selected.element = rowB;
        ObjectRef<Integer> lastSelected = new ObjectRef<>();
        lastSelected.element = 1;

        // The adapter's own click callback does nothing, so only the binder's click handling is
        // tested.
        MultiTypeAdapter<CheckableItem<Center>> adapter = new MultiTypeAdapter<>(R.layout.dialog_list_choice_item_view,
                Arrays.asList(rowA, rowB), (v, item, pos) -> Unit.INSTANCE);
        List<Integer> changed = new ArrayList<>();
        // Records the start of every item-range change, to show which positions the binder asks to
        // redraw.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changed.add(positionStart);
            }
        });

        ItemBinding binding = row();
        // Binds row A at position 0. Because A is unchecked, its check icon is INVISIBLE and keeps
        // its space.
        new BindSelectableItem(selected, lastSelected).invoke(binding, 0, rowA, adapter);
        binding.executePendingBindings();
        assertEquals("A", binding.label.getText().toString());
        assertEquals(View.INVISIBLE, binding.icon.getVisibility());

        // Clicking A checks it and unchecks B. It moves both refs to A and 0, and notifies a
        // change only at B's old position 1.
        binding.getRoot().performClick();
        binding.executePendingBindings();
        assertTrue(rowA.checked);
        assertFalse(rowB.checked);
        assertSame(rowA, selected.element);
        assertEquals(Integer.valueOf(0), lastSelected.element);
        assertEquals(Arrays.asList(1), changed);
        assertEquals(View.VISIBLE, binding.icon.getVisibility());

        // Clicking the checked row changes nothing.
        binding.getRoot().performClick();
        assertTrue(rowA.checked);
        // Re-clicking the selected row adds no notification.
        assertEquals(1, changed.size());

        // A ValueHolder backed by another ObjectRef receives what confirm stores.
        ObjectRef<Object> stored = new ObjectRef<>();
        ValueHolder<Object> holder = new ValueHolder<Object>() {
            @Override public Object getValue() {
                return stored.element;
            }

            @Override public void setValue(Object value) {
                stored.element = value;
            }
        };
        new ConfirmSelectionAction(holder, selected).invoke();
        // Confirm stores the wrapped item a, not the row wrapper rowA.
        assertSame(a, holder.getValue());
    }

    @Test
    public void multiChoiceTogglesTheCheckedListAndDoneHandsItOn() {
        Center a = new Center("A");
        CheckableItem<Center> rowA = new CheckableItem<>(a, false);
        List<Object> checked = new ArrayList<>();

        MultiTypeAdapter<CheckableItem<Center>> adapter = new MultiTypeAdapter<>(R.layout.dialog_list_choice_item_view,
                Arrays.asList(rowA), (v, item, pos) -> Unit.INSTANCE);
        ItemBinding binding = row();
        // The multi-choice binder adds the wrapped item to the given list when the row is checked,
        // and removes it when the row is unchecked.
        new BindCheckableItem(checked).invoke(binding, 0, rowA, adapter);
        binding.executePendingBindings();
        binding.getRoot().performClick();
        assertTrue(rowA.checked);
        assertEquals(Arrays.asList(a), checked);
        binding.getRoot().performClick();
        assertFalse(rowA.checked);
        assertTrue(checked.isEmpty());

        // A third click checks A again, so the list holds a when Submit hands it on.
        binding.getRoot().performClick();
        List<Object> received = new ArrayList<>();
        // The callback copies what it is given into received with addAll.
        new SubmitItemsAction(items -> received.addAll(items), checked).invoke();
        assertEquals(Arrays.asList(a), received);
    }
}
