package app.recycler;

import android.view.ViewGroup;

/**
 * Factory for the view holders in {@link MultiTypeAdapter#viewHolderFactories}.
 */
public abstract class ViewHolderFactory<T> {

    /**
     * Create new view holder, implemented
     * by child-class
     * @param parent need create new view
     * @param viewType view type to initialize xml
     * @param listener call back to use listener
     */
    public abstract BaseViewHolder<T> createViewHolder(
            ViewGroup parent,
            int viewType,
            ItemCallback listener);
}
