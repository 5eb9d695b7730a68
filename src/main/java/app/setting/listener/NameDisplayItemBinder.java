/*
 * Binds one name-display option row. The label shows last-first or first-last order according to
 * the row's style, the selection mark takes the row's selected flag, and a click listener carrying
 * the row's index back to the fragment is installed.
 */
package app.setting.listener;

import anc.feature.user.api.data.NameDisplayStyle;
import anc.feature.user.view.setting.item.SettingNameDisplayFragment;

import android.view.View;
import android.widget.TextView;

import app.settings.ui.NameDisplayState;

import com.pelvivio.anetcheckin.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameDisplayItemBinder extends Lambda
        implements Function3 {

    public final SettingNameDisplayFragment fragment;

    public NameDisplayItemBinder(SettingNameDisplayFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        View itemView = (View) o;
        NameDisplayState item = (NameDisplayState) o2;
        // The index arrives boxed as a Number. It is the value handed to NameDisplayClickListener.
        int itemIndex = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(item, "item");

        TextView labelView = itemView.findViewById(R.id.tv_label);
        // A missing view is skipped instead of failing, so a layout without a label or a mark
        // still binds. Any style other than LastFirst gets the first-last label.
        if (null != labelView) {
            labelView.setText(
                    item.style == NameDisplayStyle.LastFirst
                            ? R.string.user_settings_last_first
                            : R.string.user_settings_first_last);
        }

        boolean selected = item.selected;
        View selectionMark = itemView.findViewById(R.id.selected_mark);
        if (null != selectionMark) {
            selectionMark.setSelected(selected);
        }

        SettingNameDisplayFragment fragment = this.fragment;
        // Each bind replaces the previous listener, so a recycled view always reports its current
        // index.
        itemView.setOnClickListener(new NameDisplayClickListener(fragment, itemIndex));

        return Unit.INSTANCE;
    }
}
