package app.forms.input;

import anc.form.input.SelectInput;

import app.daycare.main.databinding.ProfileEditBinding;
import app.daycare.main.databinding.ProfileEditBindingImpl;
import app.daycare.main.generated.callback.ValueChangeCallback;
import app.daycare.kid.profile.edit.ProfileEditViewModel;
import app.daycare.kid.profile.edit.ProfileForm;
import app.select.ChoiceItem;
import app.select.SelectListener;

import java.util.Objects;

/**
 * Applies a chosen item to the select input, then reports it to the form's value-change callback.
 */
public final class SelectItemListener implements SelectListener<ChoiceItem> {
    public final SelectInput selectInput;

    public SelectItemListener(SelectInput selectInput) {
        this.selectInput = selectInput;
    }

    @Override
    public void onSelect(ChoiceItem choiceItem, int position) {
        // The position is stored before the text; a null item passes null as the text.
        this.selectInput.setSelectedPosition(position);
        this.selectInput.setText(choiceItem == null ? null : choiceItem.getLabel());
        ValueChangeListener onValueChange = this.selectInput.getOnValueChange();
        if (onValueChange != null) {
            // the binding callback tells by its source id which of the form's choices changed
            ValueChangeCallback callback = (ValueChangeCallback) onValueChange;
            ValueChangeCallback.Listener listener = callback.listener;
            int sourceId = callback.sourceId;
            // The callback's listener must be the profile edit binding, or this cast throws
            // ClassCastException.
            ProfileEditBinding binding = (ProfileEditBindingImpl) listener;
            Objects.requireNonNull(binding);
            // A null item or label leaves the view model text empty rather than null.
            String text = "";
            // Source id 1 updates the first choice and sends id 4, and source id 2 updates the
            // second choice and sends id 3. Any other id only updates the input.
            if (sourceId != 1) {
                if (sourceId == 2) {
                    ProfileEditViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        // Without a current form the position is not stored and no id is sent, but
                        // the text is still set.
                        ProfileForm form = viewModel.form.d();
                        if (form != null) {
                            form.secondChoicePosition = position;
                            viewModel.select(3);
                        }
                        if (choiceItem != null) {
                            String label = choiceItem.getLabel();
                            if (label != null) {
                                text = label;
                            }
                        }
                        viewModel.setSecondChoiceText(text);
                    }
                }
            } else {
                ProfileEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    ProfileForm form = viewModel.form.d();
                    if (form != null) {
                        form.firstChoicePosition = position;
                        viewModel.select(4);
                    }
                    if (choiceItem != null) {
                        String label = choiceItem.getLabel();
                        if (label != null) {
                            text = label;
                        }
                    }
                    viewModel.setFirstChoiceText(text);
                }
            }
        }
    }
}
