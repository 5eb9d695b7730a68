/*
 * Holds two string callbacks for ProgramsFragment, chosen by kind. Kind 0 forwards the string as
 * the date text to the ProgramListFragment on the pager's current page, which it looks up through
 * the child fragment manager. Kind 1 tells the fragment's tabs view model whether the query is
 * empty. Other kinds throw.
 */
package unnamed;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.daycare.binding.PagerBinding;
import app.daycare.programs.ProgramListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramsQueryHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ProgramListFragment programListFragment;
        boolean z = false;
        switch (this.kind) {
            case 0:
                String str2 = (String) obj;
                ProgramsFragment programsFragment = (ProgramsFragment) this.owner;
                PagerBinding pagerBinding = programsFragment.binding;
                // binding must be non-null here or checkNotNull throws, so this branch may only
                // run while the fragment holds its binding.
                Intrinsics.checkNotNull(pagerBinding);
                ViewPager2 viewPager2 = pagerBinding.viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.programViewPager");
                // The pager's page fragments are tagged "f" + position
                Fragment findFragmentByTag = programsFragment.getChildFragmentManager().findFragmentByTag("f" + viewPager2.getCurrentItem());
                // If no fragment carries the tag yet, or it is of another type, the date is
                // dropped; String.valueOf turns a null date into the text "null".
                if (findFragmentByTag instanceof ProgramListFragment) {
                    programListFragment = (ProgramListFragment) findFragmentByTag;
                } else {
                    programListFragment = null;
                }
                if (programListFragment != null) {
                    programListFragment.getSharedViewModel().getDateText().postValue(String.valueOf(str2));
                }
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) obj;
                // Both null and "" count as empty; for example, "a" leaves z false.
                if (str3 == null || str3.length() == 0) {
                    z = true;
                }
                ProgramsFragment.getTabsViewModel((ProgramsFragment) this.owner).setQueryEmpty(z);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ProgramsQueryHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }
}
