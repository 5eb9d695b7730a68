/*
 * Groups a check-in screen's views: a root RelativeLayout plus the action, person, history, parent
 * notes, program and signature views. The constructor fills all seven final fields once.
 */
package app.daycare.binding;

import anc.feature.daycare.view.kid.checkin.ActionView;
import anc.feature.daycare.view.kid.checkin.ParentNotesView;
import anc.feature.daycare.view.kid.checkin.ProgramView;
import anc.feature.daycare.view.kid.checkin.history.HistoryView;
import anc.feature.daycare.view.kid.checkin.person.PersonView;
import anc.foundation.resources.widget.view.AppSignatureView;

import android.widget.RelativeLayout;

public final class CheckInBinding {
    public final ActionView actionView;
    public final HistoryView historyView;
    public final ParentNotesView parentNotesView;
    public final PersonView personView;
    public final ProgramView programView;
    public final RelativeLayout rootLayout;
    public final AppSignatureView signatureView;

    /**
     * Arguments come in the order root, action, person, history, parent notes, program, signature,
     * which differs from the field declaration order.
     */
    public CheckInBinding(RelativeLayout relativeLayout, ActionView actionView, PersonView personView, HistoryView historyView, ParentNotesView parentNotesView, ProgramView programView, AppSignatureView appSignatureView) {
        this.rootLayout = relativeLayout;
        this.actionView = actionView;
        this.personView = personView;
        this.historyView = historyView;
        this.parentNotesView = parentNotesView;
        this.programView = programView;
        this.signatureView = appSignatureView;
    }
}
