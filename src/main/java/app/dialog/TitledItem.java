package app.dialog;

/**
 * Supplies a display title, which CheckableItem reads once.
 */
public interface TitledItem {
    String getTitle();
}
