/*
 * Supplies the current pixel height of a view in a ProgramDetailActivity's binding, boxed as an
 * Integer: kind 0 reads tagsView and kind 1 reads bottomContainer. Each must be called after
 * binding is assigned, because before that it throws the uninitialized-property exception naming
 * binding.
 */
package unnamed;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import app.daycare.binding.ProgramDetailBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramDetailHeightProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public ProgramDetailHeightProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProgramDetailBinding programDetailBinding = ((ProgramDetailActivity) this.owner).binding;
                if (programDetailBinding != null) {
                    // View.getHeight returns 0 until the view has been laid out, so a call made
                    // before layout yields 0 rather than failing.
                    return Integer.valueOf(programDetailBinding.tagsView.getHeight());
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                ProgramDetailBinding programDetailBinding2 = ((ProgramDetailActivity) this.owner).binding;
                if (programDetailBinding2 != null) {
                    return Integer.valueOf(programDetailBinding2.bottomContainer.getHeight());
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                throw null;
        }
    }
}
