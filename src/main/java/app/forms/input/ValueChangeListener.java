package app.forms.input;

/**
 * The value-change callback a form binding hands to a SelectInput; SelectItemListener reports picks
 * through it.
 */
public interface ValueChangeListener {
}
