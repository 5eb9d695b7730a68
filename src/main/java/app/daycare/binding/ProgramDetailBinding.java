/*
 * Holds references to a program detail screen's views in final fields: a RecyclerView and a
 * SwipeRefreshLayout, empty-state text and container, and filter buttons. It also holds a tags
 * header and tags view, header and footer containers with a header image, a nested
 * SearchBarBinding, and title and subtitle text. Every field is assigned once, in the constructor,
 * and callers read them directly.
 */
package app.daycare.binding;

import anc.feature.daycare.ui.fragment.detail.filter.FilterButtonGroup;
import anc.feature.daycare.ui.fragment.detail.tags.ProgramDetailTagsView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgramDetailBinding {
    public final LinearLayout bottomContainer;
    public final FilterButtonGroup filterButtons;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TextView emptyText;
    public final LinearLayout footerContainer;
    public final LinearLayout headerContainer;
    public final ImageView headerImage;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final SearchBarBinding searchBar;
    public final View spacer;
    public final TextView subtitleText;
    public final RelativeLayout tagsHeader;
    public final ProgramDetailTagsView tagsView;
    public final TextView titleText;
    public final RelativeLayout emptyView;

    /**
     * Arguments are positional, and several share a type. headerContainer, footerContainer and
     * bottomContainer are all LinearLayouts; emptyText, titleText and subtitleText are TextViews;
     * tagsHeader and emptyView are RelativeLayouts; divider and spacer are plain Views. Swapping
     * two of them still compiles but puts the wrong view in a field.
     */
    public ProgramDetailBinding(ConstraintLayout rootLayout, RelativeLayout tagsHeader, ConstraintLayout contentLayout, RecyclerView recyclerView, TextView emptyText, RelativeLayout emptyView, FilterButtonGroup filterButtons, LinearLayout headerContainer, ImageView headerImage, SearchBarBinding searchBar, View divider, LinearLayout footerContainer, FrameLayout frameLayout, View spacer, LinearLayout bottomContainer, SwipeRefreshLayout refreshLayout, ProgramDetailTagsView tagsView, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.tagsHeader = tagsHeader;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.filterButtons = filterButtons;
        this.headerContainer = headerContainer;
        this.headerImage = headerImage;
        this.searchBar = searchBar;
        this.divider = divider;
        this.footerContainer = footerContainer;
        this.spacer = spacer;
        this.bottomContainer = bottomContainer;
        this.refreshLayout = refreshLayout;
        this.tagsView = tagsView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
