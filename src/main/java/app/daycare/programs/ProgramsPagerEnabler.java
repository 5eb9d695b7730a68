/*
 * Works as a two-argument function of two Booleans that switches the pager's icon, bottom bar,
 * title and swipe input together, reading each view from ProgramsFragment's PagerBinding.
 */
package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

import app.daycare.binding.PagerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Enables the pager controls only when both flags are true.
 */
public final class ProgramsPagerEnabler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final ProgramsFragment fragment;

    public ProgramsPagerEnabler(ProgramsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Unboxing makes a null argument throw NullPointerException; (true, true) enables
        // everything, and (true, false), (false, true) and (false, false) all disable it.
        boolean online = (Boolean) o1;
        boolean valid = (Boolean) o2;
        boolean enabled;
        if (online && valid) {
            enabled = true;
        } else {
            enabled = false;
        }

        // The binding is read again before each view and must be non-null; if fragment.binding is
        // null, checkNotNull throws.
        PagerBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.pagerItem.icon.setEnabled(enabled);

        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.pagerItem.bottomBar.setEnabled(enabled);

        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.pagerItem.titleText.setEnabled(enabled);

        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Besides the enabled look of the controls, this stops the user from swiping between pages
        // while disabled.
        binding.viewPager.setUserInputEnabled(enabled);

        return kotlin.Unit.INSTANCE;
    }
}
