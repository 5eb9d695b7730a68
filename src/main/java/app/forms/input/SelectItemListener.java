/*
 * Applies a choice from the select dialog. The position and label are first stored in the
 * SelectInput. Then, if the input has a value-change callback, the ProfileEditViewModel reached
 * through it is updated. That callback must be a CheckInViewHolder whose host is an
 * AddressFormBinding, because both are cast without checks.
 */
package app.forms.input;

import anc.form.input.SelectInput;

import app.daycare.binding.AddressFormBinding;
import app.daycare.ui.checkin.click.CheckInViewHolder;
import app.daycare.kid.profile.edit.ProfileEditViewModel;
import app.daycare.kid.profile.edit.ProfileForm;
import app.select.ChoiceItem;
import app.select.SelectListener;

import java.util.Objects;

public final class SelectItemListener implements SelectListener<ChoiceItem> {
    public final SelectInput selectInput;

    public SelectItemListener(SelectInput selectInput) {
        this.selectInput = selectInput;
    }

    @Override
    public void onSelect(ChoiceItem choiceItem, int position) {
        // The position and label are set before any callback runs; a null item clears the text but
        // still records the position.
        this.selectInput.setSelectedPosition(position);
        this.selectInput.setText(choiceItem == null ? null : choiceItem.getLabel());
        ValueChangeListener onValueChange = this.selectInput.getOnValueChange();
        if (onValueChange != null) {
            // the binding callback tells by its source id which of the form's choices changed
            CheckInViewHolder callback = (CheckInViewHolder) onValueChange;
            CheckInViewHolder.Owner listener = callback.host;
            int sourceId = callback.position;
            AddressFormBinding binding = (AddressFormBinding) listener;
            // Throws if the host is null, before the handler is read.
            Objects.requireNonNull(binding);
            // Stays as the text passed to the view model when the item or its label is null.
            String text = "";
            // Source id 1 updates the state choice and sends id 4, and source id 2 updates the
            // country choice and sends id 3. Any other id only updates the input.
            if (sourceId != 1) {
                if (sourceId == 2) {
                    ProfileEditViewModel viewModel = binding.handler;
                    if (viewModel != null) {
                        ProfileForm form = viewModel.profileState.getValue();
                        if (form != null) {
                            // The position is written into the current form before select(3)
                            // notifies observers, so they read the new value. With no current
                            // form, neither step happens.
                            form.addressCountryPosition = position;
                            viewModel.select(3);
                        }
                        if (choiceItem != null) {
                            String label = choiceItem.getLabel();
                            if (label != null) {
                                text = label;
                            }
                        }
                        // The label is still passed on here even when no form was present.
                        viewModel.setKidName(text);
                    }
                }
            } else {
                ProfileEditViewModel viewModel = binding.handler;
                if (viewModel != null) {
                    ProfileForm form = viewModel.profileState.getValue();
                    if (form != null) {
                        // The state choice follows the same order: position first, then select(4),
                        // then the label goes to setReason.
                        form.addressStatePosition = position;
                        viewModel.select(4);
                    }
                    if (choiceItem != null) {
                        String label = choiceItem.getLabel();
                        if (label != null) {
                            text = label;
                        }
                    }
                    viewModel.setReason(text);
                }
            }
        }
    }
}
