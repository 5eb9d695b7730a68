/*
 * Holds the RecyclerView of a layout whose root is itself a RecyclerView; only the list is kept.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {

    public final RecyclerView list;

    public RecyclerBinding(RecyclerView rootView, RecyclerView list) {
        this.list = list;
    }
}
