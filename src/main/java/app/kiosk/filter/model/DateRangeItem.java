/*
 * Value type giving a range an id, a day count and a month count, with equals and hashCode over
 * all three.
 */
package app.kiosk.filter.model;

public final class DateRangeItem {
    public final long id;
    public final long days;
    public final long months;

    public DateRangeItem(long id, long days, long months) {
        this.id = id;
        this.days = days;
        this.months = months;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DateRangeItem)) return false;

        DateRangeItem _o = (DateRangeItem)other;
        if (id != _o.id) return false;
        else if (days != _o.days) return false;
        else if (months != _o.months) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three longs in order; e.g. (0, 7, 0) gives 0, then 31*0+7 = 7, then 31*7+0
        // = 217.
        int result = Long.hashCode(id);
        result = 31 * result + Long.hashCode(days);
        result = 31 * result + Long.hashCode(months);
        return result;
    }

    @Override
    public String toString() {
        // Prints all three fields, e.g. "DateRangeItem(id=2, days=0, months=1)".
        return "DateRangeItem(id=" + id +", days=" + days +", months=" + months +')';
    }
}
