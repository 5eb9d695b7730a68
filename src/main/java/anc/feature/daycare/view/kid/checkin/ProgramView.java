/*
 * Displays one program as three text lines in a vertical layout inflated in the constructor: a
 * title, a begin–end time range and a reformatted date. Program is an immutable holder whose
 * fields setProgram copies into the text views, skipping any view the layout did not provide. The
 * date goes through a Timezone that is fetched from DefaultFactoryProvider only on first use.
 */
package anc.feature.daycare.view.kid.checkin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.daycare.checkin.DefaultFactoryProvider;

import app.restclient.Timezone;

import com.pelvivio.anetcheckin.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramView extends LinearLayoutCompat {
    /**
     * Resolved on the first getTimezone call, so a view that never receives a program never
     * creates a Timezone.
     */
    public final Lazy timezoneLazy = LazyKt.lazy(DefaultFactoryProvider.INSTANCE);
    public TextView titleText;
    public TextView timeText;
    public TextView dateText;

    public ProgramView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.daycare_layout_check_program, this);
        this.titleText = (TextView) this.findViewById(R.id.program_title_tv);
        this.timeText = (TextView) this.findViewById(R.id.program_time_begin_end_tv);
        this.dateText = (TextView) this.findViewById(R.id.program_date_tv);
        // 1 is the VERTICAL orientation constant of LinearLayout.
        this.setOrientation(1);
    }

    private final Timezone getTimezone() {
        return (Timezone) this.timezoneLazy.getValue();
    }

    public final void setProgram(ProgramView.Program program) {
        TextView textView = this.titleText;
        if (textView != null) {
            textView.setText((CharSequence) program.title);
        }

        textView = this.timeText;
        if (textView != null) {
            Object[] args = new Object[]{program.beginTimeText, program.endTimeText};
            // Example: begin "9:00" and end "10:30" give "9:00 - 10:30"; a null part is printed as
            // "null".
            String timeRange = String.format("%s - %s", Arrays.copyOf(args, 2));
            textView.setText((CharSequence) timeRange);
        }

        textView = this.dateText;
        if (textView != null) {
            // Reads dateText as a yyyy-MM-dd date and rewrites it in the MMM d, yyyy pattern, with
            // the month as a short name; what convert gives for other input depends on Timezone.
            textView.setText((CharSequence) this.getTimezone().convert(program.dateText, "yyyy-MM-dd", "MMM d, yyyy"));
        }

    }

    public static final class Program {
        public final String title;
        public final String beginTimeText;
        public final String endTimeText;
        public final String dateText;

        public Program(String title, String beginTimeText, String endTimeText, String dateText) {
            this.title = title;
            this.beginTimeText = beginTimeText;
            this.endTimeText = endTimeText;
            this.dateText = dateText;
        }

        @Override
        public String toString() {
            return "Program(title=" + this.title + ", beginTimeText=" + this.beginTimeText + ", endTimeText=" + this.endTimeText + ", dateText=" + this.dateText + ')';
        }

        @Override
        public int hashCode() {
            // Folds the four fields in declaration order with the usual multiplier 31, over the
            // same fields that equals compares.
            int result = this.title.hashCode() * 31;
            result = (this.beginTimeText.hashCode() + result) * 31;
            result = (this.endTimeText.hashCode() + result) * 31;
            return this.dateText.hashCode() + result;
        }

        @Override
        public boolean equals(Object other) {
            // The same reference is equal at once; otherwise only another Program whose four
            // fields all match, with nulls compared by areEqual, is equal.
            if (this != other) {
                if (other instanceof ProgramView.Program) {
                    ProgramView.Program program = (ProgramView.Program) other;
                    if (Intrinsics.areEqual(this.title, program.title) && Intrinsics.areEqual(this.beginTimeText, program.beginTimeText) && Intrinsics.areEqual(this.endTimeText, program.endTimeText) && Intrinsics.areEqual(this.dateText, program.dateText)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
