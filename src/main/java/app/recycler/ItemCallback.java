package app.recycler;

/**
 * Callback listener.
 */
public interface ItemCallback {
    /**
     * Item action listener
     *
     * @param position position
     * @param item     item
     * @param action   action
     */
    void onItemAction(int position, Object item, int action);
}
