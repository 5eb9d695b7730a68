package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

import app.daycare.binding.PagerBinding;

import o.q.b.j;

/**
 * Enables the pager controls only when both flags are true.
 */
public final class ProgramsPagerEnabler extends o.q.b.k_2 implements o.q.a.p_2 {

    public final ProgramsFragment fragment;

    public ProgramsPagerEnabler(ProgramsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    /**
     * One flag drives the buttons, the tabs and swipe input, so they are never left in different
     * states.
     */
    @Override
    public Object m(Object o1, Object o2) {
        boolean online = (Boolean) o1;
        boolean valid = (Boolean) o2;
        boolean enabled;
        if (online && valid) {
            enabled = true;
        } else {
            enabled = false;
        }

        // fragment.binding must be set on every call. It is read again before each control is
        // updated.
        PagerBinding binding = fragment.binding;
        j.c(binding);
        binding.pagerItem.prevButton.setEnabled(enabled);

        binding = fragment.binding;
        j.c(binding);
        binding.pagerItem.nextButton.setEnabled(enabled);

        binding = fragment.binding;
        j.c(binding);
        binding.pagerItem.tabs.setEnabled(enabled);

        binding = fragment.binding;
        j.c(binding);
        binding.viewPager.setUserInputEnabled(enabled);

        return o.l_2.a;
    }
}
