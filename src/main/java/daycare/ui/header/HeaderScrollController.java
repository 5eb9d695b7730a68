/*
 * Moves a header view up as a RecyclerView scrolls and reports whether the header has fully
 * scrolled out. The scroll listener compares the list's vertical offset with a limit from one of
 * two height suppliers and sets the header's translationY to match. It passes false to
 * scrollCallback while within the limit and true past it. The layout listener sets the list's top
 * padding to the header height once.
 */
package daycare.ui.header;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderScrollController {
    public final View headerView;
    public final Function0<Integer> scrollOutHeight;
    public final Function0<Integer> scrollOutHeightDisabled;
    public final RecyclerView recyclerView;
    public final Function1<Boolean, Unit> scrollCallback;
    /**
     * Chooses both which height supplier gives the limit and whether the header is moved at all,
     * while the callback fires either way.
     */
    public boolean headerTranslates;
    public final RecyclerView.OnScrollListener scrollListener;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public HeaderScrollController(View headerView, Function0<Integer> scrollOutHeight,
                                  Function0<Integer> scrollOutHeightDisabled, RecyclerView recyclerView, Function1<? super Boolean, Unit> scrollCallback) {
        Intrinsics.checkNotNullParameter(headerView, "headerView");
        Intrinsics.checkNotNullParameter(scrollOutHeight, "scrollOutHeight");
        Intrinsics.checkNotNullParameter(scrollOutHeightDisabled, "scrollOutHeightDisabled");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.headerView = headerView;
        this.scrollOutHeight = scrollOutHeight;
        this.scrollOutHeightDisabled = scrollOutHeightDisabled;
        this.recyclerView = recyclerView;
        this.scrollCallback = (Function1<Boolean, Unit>) scrollCallback;
        this.headerTranslates = true;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                Function1<Boolean, Unit> function1;
                Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                // Total pixels the content has scrolled from its top.
                int computeVerticalScrollOffset = recyclerView2.computeVerticalScrollOffset();
                // The limit is read again on every scroll event, so the suppliers can return
                // changing values.
                int intValue = ((Number) (HeaderScrollController.this.headerTranslates ? HeaderScrollController.this.scrollOutHeight : HeaderScrollController.this.scrollOutHeightDisabled).invoke()).intValue();
                // Example with limit 120: offset 50 moves the header to -50 and reports false, and
                // offset 200 clamps the header at -120 and reports true.
                if (computeVerticalScrollOffset <= intValue) {
                    HeaderScrollController headerScrollController = HeaderScrollController.this;
                    if (headerScrollController.headerTranslates) {
                        headerScrollController.headerView.setTranslationY((float) (0 - computeVerticalScrollOffset));
                    }
                    function1 = HeaderScrollController.this.scrollCallback;
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                    } else {
                        // A null callback simply ends the handler after the translation.
                        return;
                    }
                } else if (computeVerticalScrollOffset > intValue) {
                    HeaderScrollController headerScrollController2 = HeaderScrollController.this;
                    if (headerScrollController2.headerTranslates) {
                        headerScrollController2.headerView.setTranslationY((float) (0 - intValue));
                    }
                    function1 = HeaderScrollController.this.scrollCallback;
                    if (function1 != null) {
                        function1.invoke(Boolean.TRUE);
                    } else {
                        return;
                    }
                }
            }
        };
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public final void onGlobalLayout() {
                // The header's measured height becomes the list's top padding, so the first rows
                // start below the overlaid header.
                int h = HeaderScrollController.this.headerView.getHeight();
                HeaderScrollController.this.recyclerView.setPadding(0, h, 0, 0);
                // Removing itself after the first layout means the padding is set once, and later
                // header height changes are not applied.
                HeaderScrollController.this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
    }
}
