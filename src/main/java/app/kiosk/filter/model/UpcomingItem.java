/*
 * FilterItem for an upcoming period: its id comes from the DateRangeItem, its title names the
 * span, and its key is the end date, today plus the range, formatted as yyyy-MM-dd in the zone
 * from Timezone.current, fetched lazily on first use.
 */
package app.kiosk.filter.model;

import app.restclient.Timezone;

import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpcomingItem implements FilterItem {
    public final DateRangeItem dateRange;
    public final Lazy<Timezone> formatter;

    public UpcomingItem(DateRangeItem dateRangeItem) {
        Intrinsics.checkNotNullParameter(dateRangeItem, "dateRangeItem");
        this.dateRange = dateRangeItem;
        formatter = LazyKt.lazy(() -> Timezone.current());
    }

    @Override
    public String getKey() {
        // The key is recomputed on every call, so it moves forward as the current date changes.
        Calendar calendar = Calendar.getInstance();
        DateRangeItem dateRange = UpcomingItem.this.dateRange;

        // Months win whenever positive: (2, 0, 1) moves one month ahead, (0, 7, 0) seven days.
        if (dateRange.months > 0) {
            // The long is narrowed to int, so counts beyond int range wrap.
            calendar.add(Calendar.MONTH, (int)dateRange.months);
        } else {
            calendar.add(Calendar.DATE, (int)dateRange.days);
        }

        Date date = calendar.getTime();
        Timezone zone = (Timezone)formatter.getValue();
        Intrinsics.checkNotNullExpressionValue(date, "date");
        String format = zone.format(date, "yyyy-MM-dd");
        return format;
    }

    @Override
    public long getId() {
        return dateRange.id;
    }

    @Override
    public String getTitle() {
        // Exactly one month gives "Upcoming 1 month"; otherwise days are shown, e.g. (1, 15, 0)
        // gives "Upcoming 15 days".
        if (dateRange.months == 1) {
            return "Upcoming "+ dateRange.months +" month";
        } else {
            return "Upcoming "+ dateRange.days +" days";
        }
    }
}
