/*
 * A text field with an optional leading icon, a clear button and a progress indicator, configured
 * from XML attributes. The constructor first copies the attributes into fields, then inflates
 * view_input and applies only the values that were set, and last registers the text, editor-action
 * and clear listeners. Typing toggles the clear button and forwards the text to
 * OnTextChangedListener. The configured IME action hides the keyboard and reports the text to
 * OnActionDoneListener, and setInProgress locks the field while work runs.
 */
package anc.foundation.resources.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.core.AttrIds;
import app.ui.search.ClearTextClickListener;

import com.pelvivio.anetcheckin.R;

public class InputView extends FrameLayout {
    public View clearButton;
    public EditText editText;
    public ImageView iconView;
    public View progressView;

    public String hint;
    public int iconRes;
    public int iconSize;
    public int inputType;
    public int maxLength;
    /**
     * This is the default IME action, kept when the XML sets none, and it is also the action id
     * that triggers actionDoneListener.
     */
    public int imeOptions = EditorInfo.IME_ACTION_DONE;
    public View.OnFocusChangeListener focusChangeListener;
    public OnTextChangedListener textChangedListener;
    public OnActionDoneListener actionDoneListener;

    public int textColor;
    public int hintColor;
    public int textSize;
    public int fontRes;

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
    public interface OnActionDoneListener {
        void onActionDone(String text);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.attrsSecondary, 0, 0);
        if (a != null) {
            try {
                int count = a.getIndexCount();
                // Only attributes set in XML are visited, so an unset one leaves its field at 0 or
                // null. The fallbacks passed to the getters never apply to absent attributes, and
                // imeOptions keeps its initial IME_ACTION_DONE. Index numbers are positions in
                // AttrIds.attrsSecondary.
                for (int i = 0; i < count; i++) {
                    int attr = a.getIndex(i);
                    if (7 == attr) {
                        iconRes = a.getResourceId(7, 0);
                    } else if (9 == attr) {
                        maxLength = a.getInteger(9, 0);
                    } else if (6 == attr) {
                        hint = a.getString(6);
                    } else if (3 == attr) {
                        inputType = a.getInt(attr, 0);
                    } else if (4 == attr) {
                        imeOptions = a.getInt(attr, EditorInfo.IME_ACTION_DONE);
                    } else if (0 == attr) {
                        textSize = a.getDimensionPixelSize(attr, 0);
                    } else if (2 == attr) {
                        hintColor = a.getColor(attr, 0);
                    } else if (1 == attr) {
                        textColor = a.getColor(attr, 0);
                    } else if (5 == attr) {
                        fontRes = a.getResourceId(attr, 0);
                    } else if (8 == attr) {
                        iconSize = (int) a.getDimension(attr, 0);
                    }
                }
            } finally {
                a.recycle();
            }
        }
        LayoutInflater.from(context).inflate(R.layout.view_input, this, true);
        iconView = findViewById(R.id.input_icon);
        editText = findViewById(R.id.edit_text);
        // iconSize only takes effect together with an icon; a size without iconRes changes
        // nothing.
        if (iconRes != 0) {
            Resources resources = context.getResources();
            int i2 = iconRes;
            // Passing a null theme resolves the drawable without theme attributes.
            Drawable drawable = resources.getDrawable(i2, null);
            if (iconSize != 0) {
                iconView.getLayoutParams().width = iconSize;
                iconView.getLayoutParams().height = iconSize;
            }
            iconView.setImageDrawable(drawable);
        }
        if (maxLength > 0) {
            // Replaces any filters from the layout with a single length cap; for example,
            // maxLength 10 stops input at 10 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // The hint is set even when no hint attribute exists, in which case it is null.
        editText.setHint(hint);
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
        editText.setImeOptions(imeOptions);
        if (textColor != 0) {
            editText.setTextColor(textColor);
        }
        if (hintColor != 0) {
            editText.setHintTextColor(hintColor);
        }
        if (textSize > 0) {
            // Unit 0 is pixels, which matches the pixel size read from the attribute, so the size
            // is not scaled a second time.
            editText.setTextSize(0, (float) textSize);
        }
        if (fontRes != 0) {
            Typeface font = ResourcesCompat.getFont(context, fontRes);
            editText.setTypeface(font);
        }
        // The text watcher shows and hides clearButton, so both views are looked up before the
        // listeners are registered.
        clearButton = findViewById(R.id.input_clear);
        progressView = findViewById(R.id.progress);
        setEditListeners(editText);
        setClearListener(clearButton);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public Editable getText() {
        return editText.getText();
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        focusChangeListener = onFocusChangeListener;
        if (onFocusChangeListener != null) {
            editText.setOnFocusChangeListener(onFocusChangeListener);
        }
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        textChangedListener = onTextChangedListener;
    }

    public void setOnActionDoneListener(OnActionDoneListener onActionDoneListener) {
        actionDoneListener = onActionDoneListener;
    }

    public void setHint(String hint2) {
        hint = hint2;
        editText.setHint(hint2);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the edit text is enabled or disabled; the layout's own enabled state stays as it
        // was.
        editText.setEnabled(enabled);
    }

    private void setClearListener(View view) {
        view.setOnClickListener(new ClearTextClickListener(this));
    }


    public static void setClearButtonShown(InputView view, boolean shown) {
        view.setShowClearButton(shown);
    }

    /**
     * Takes focus off the field, hides the soft keyboard for the field's window, then asks for
     * focus on this layout instead.
     */
    public void dismissInput() {
        Context context = editText.getContext();
        editText.clearFocus();
        if (context != null) {
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        requestFocus();
    }

    /**
     * While in progress, the spinner shows, typing is blocked and the clear button is hidden.
     * Ending progress shows the clear button again whatever the text is.
     */
    public void setInProgress(boolean inProgress) {
        progressView.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        editText.setEnabled(!inProgress);
        setShowClearButton(!inProgress);
    }

    private void setEditListeners(EditText editText2) {
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i2, int i3) {
                // The clear button is visible exactly when the field has text; deleting the last
                // character hides it.
                InputView.setClearButtonShown(InputView.this, sequence.toString().length() > 0);
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(sequence.toString());
                }
            }
        });
        editText2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // This fires only for the action id equal to imeOptions and only when a listener
                // is set. The keyboard is hidden before the text is reported.
                if (imeOptions == i && actionDoneListener != null) {
                    dismissInput();
                    actionDoneListener.onActionDone(textView.getText().toString());
                }
                // Returning false lets the edit text still run its default handling of the action.
                return false;
            }
        });
        if (focusChangeListener != null) {
            editText2.setOnFocusChangeListener(focusChangeListener);
        }
    }

    private void setShowClearButton(boolean shouldShow) {
        clearButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }
}
