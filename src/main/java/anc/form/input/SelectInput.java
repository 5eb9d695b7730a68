/*
 * An edit text with two modes: in select mode typing is off, a dropdown icon shows and clicks go
 * to a SelectInputClickListener; in text mode the saved key listener, a focus listener and a
 * maxLength filter are put back. The constructor saves the original key listener before clearing
 * it, reads maxLength, and starts in select mode. The item list, selected position and value
 * listener are plain fields set and read through accessors.
 */
package anc.form.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.View;

import app.forms.input.SelectInputClickListener;
import app.forms.input.SelectInputFocusListener;
import app.forms.input.SelectInputTextWatcher;
import app.forms.input.SelectItemListener;
import app.forms.input.ValueChangeListener;
import app.select.ChoiceItem;

import com.pelvivio.anetcheckin.R;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

public class SelectInput extends AppCompatEditText {

  public int selectedPosition;

  public ValueChangeListener onValueChange;

  public List<? extends ChoiceItem> items;

  public Editable textInputValue;

  public KeyListener textInputKeyListener;

  public View.OnClickListener clickListener;

  public int maxLength;
  public static final int INITIAL_VALUE = 0;

  public SelectInput(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    maxLength = 10;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    // Must be saved before setKeyListener(null) runs in setSelectMode, otherwise text mode would
    // have no listener to restore.
    textInputKeyListener = getKeyListener();
    addTextChangedListener(
            new SelectInputTextWatcher(this)
    );
    if (attributeSet != null) {
      // The default applies when the attribute is absent: android:maxLength of 20 gives 20, no
      // attribute gives 10, and a null attribute set gives 1000.
      maxLength = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 10);
    } else {
      maxLength = 1000;
    }
    SelectItemListener selectedListener = new SelectItemListener(this);
    clickListener = new SelectInputClickListener(context, this, selectedListener);
    setSelectMode(true);
    setKeyListener(null);
  }

  public final void setSelectMode(boolean enabled) {
    int padding;
    if (enabled) {
      setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.form_ic_select_down, 0);
      // Density is kept fractional while scaling, so 2.625 gives 26 px of padding.
      padding = (int) (10 * getContext().getResources().getDisplayMetrics().density + 0.5f);
    } else {
      setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      padding = 0;
    }
    setCompoundDrawablePadding(padding);
    // setFilters replaces the whole filter array, including any length filter set from XML, so
    // each mode installs its own cap: a fixed 1000 in select mode and maxLength in text mode.
    InputFilter.LengthFilter[] filterArr;
    if (enabled) {
      // Select mode: no typing, clicks open the item chooser
      setKeyListener(null);
      setOnClickListener(clickListener);
      setOnFocusChangeListener(null);
      filterArr = new InputFilter.LengthFilter[]{
              new InputFilter.LengthFilter(1000)
      };
    } else {
      setKeyListener(textInputKeyListener);
      setOnClickListener(null);
      setOnFocusChangeListener(new SelectInputFocusListener(this));
      filterArr = new InputFilter.LengthFilter[]{
              new InputFilter.LengthFilter(maxLength)
      };
    }
    setFilters(filterArr);
  }

  public final List<ChoiceItem> getItems() {
    // Unchecked cast that only widens the wildcard type; it returns the same list object.
    return (List) items;
  }

  public final ValueChangeListener getOnValueChange() {
    return onValueChange;
  }

  public final int getSelectedPosition() {
    return selectedPosition;
  }

  public final KeyListener getTextInputKeyListener() {
    return textInputKeyListener;
  }

  public final Editable getTextInputValue() {
    return textInputValue;
  }

  public final void setItems(List<? extends ChoiceItem> list) {
    items = list;
  }

  public final void setOnValueChange(ValueChangeListener listener) {
    onValueChange = listener;
  }

  public final void setSelectedPosition(int position) {
    selectedPosition = position;
  }

  public final void setTextInputKeyListener(KeyListener keyListener) {
    textInputKeyListener = keyListener;
  }

  public final void setTextInputValue(Editable editable) {
    textInputValue = editable;
  }
}
