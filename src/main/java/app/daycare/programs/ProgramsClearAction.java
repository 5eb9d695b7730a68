package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

/**
 * Make dateText null
 */
public final class ProgramsClearAction extends o.q.b.k_2 implements o.q.a.a {

    public final ProgramsFragment fragment;

    public ProgramsClearAction(ProgramsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        // Observers of dateText receive null, not an empty string.
        fragment.getViewModel().dateText.j(null);
        return o.l_2.a;
    }
}
