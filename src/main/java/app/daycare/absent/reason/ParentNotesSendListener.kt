/*
 * Click handler that hides the keyboard, reads the typed notes, shows a loading dialog and then
 * hands the kid and notes to the dialog's view model to start the update.
 */
package app.daycare.absent.reason

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import anc.feature.daycare.repository.service.resp.KidVO
import app.dialog.LoadingDialogFragment
import com.pelvivio.anetcheckin.R

internal class ParentNotesSendListener(val fragment: ParentNotesDialog, val editMsgView: EditText?,
                                       val nextFocusView: View?, val customer: KidVO?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val DEFAULT_INDEX = ParentNotesDialog.DEFAULT_INDEX

        val context = fragment.requireContext()
        // Focus is cleared and the keyboard hidden before focus moves on to nextFocusView.
        editMsgView?.run {
            clearFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
        }
        nextFocusView?.requestFocus()
        val notes = editMsgView?.text.toString()
        // When customer is null, no dialog is shown and nothing is sent.
        customer?.run {
            LoadingDialogFragment().also {
                it.arguments = Bundle().apply { putString("message", fragment.getString(R.string.daycare_loading_update_parent_notes)) }
                // The fragment keeps this reference, replacing any earlier dialog it held.
                fragment.loadingDialog = it
                it.show(fragment.parentFragmentManager, "loading")
            }
            // The dialog is shown before the trigger is set, so it is up when the request starts.
            fragment.viewModel.parentNotesTrigger.value = ParentNotesParams(this, notes)
        }
    }
}
