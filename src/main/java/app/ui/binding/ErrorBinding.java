/*
 * Binds an error layout by locating its message TextView under a LinearLayout root and keeping
 * both for the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivio.anetcheckin.R;

public final class ErrorBinding {


    
    public final LinearLayout root;


    
    public final TextView messageText;

    public ErrorBinding(LinearLayout rootView, TextView messageText) {
        this.root = rootView;
        this.messageText = messageText;
    }

    /**
     * Throws NullPointerException naming the missing id when error_message is absent; a root that
     * is not a LinearLayout throws ClassCastException.
     */
    public static ErrorBinding bind(View rootView) {
        int id;
    missingId: {
            id = R.id.error_message;
            final TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            return new ErrorBinding((LinearLayout) rootView, messageText);
        }
        // getResourceName turns the numeric id into a readable name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
