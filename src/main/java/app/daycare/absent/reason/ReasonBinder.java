/*
 * Binds one absence-reason row for the LayoutAdapter. It sets the reason text, shows the check
 * image only on the row whose position equals selectedReasonIndex, and attaches a
 * ReasonClickListener for that position.
 */
package app.daycare.absent.reason;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivio.anetcheckin.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReasonBinder extends Lambda implements Function3 {
    public final AbsentReasonDialog fragment;

    public ReasonBinder(AbsentReasonDialog fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // The arguments arrive as itemView, item text and position, in that order.
        View view = (View) o;
        String item = (String) o2;
        int position = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView reasonText = (TextView) view.findViewById(R.id.reason_text_view);
        ImageView reasonCheck = (ImageView) view.findViewById(R.id.reason_check_image_view);
        reasonText.setText(item);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so unchecked rows keep the space of the check
        // image and the text does not shift.
        reasonCheck.setVisibility(position == this.fragment.selectedReasonIndex ? 0 : 4);
        AbsentReasonDialog fragment = this.fragment;
        // The position is captured at bind time; the rebind after notifyDataSetChanged refreshes
        // it.
        view.setOnClickListener(new ReasonClickListener(fragment, position));
        return Unit.INSTANCE;
    }
}
