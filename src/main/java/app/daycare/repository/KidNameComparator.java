/*
 * Orders KidVO records by name for sorting. It uses last name then first name, or first name then
 * last, as chosen at construction. Kids missing a name go last. Within each key, names starting
 * with a non-letter go after names starting with a letter; otherwise names compare
 * case-insensitively.
 */
package app.daycare.repository;

import anc.feature.daycare.repository.service.resp.KidVO;

import java.util.Comparator;

import kotlin.text.StringsKt;

public final class KidNameComparator implements Comparator {
    /**
     * True makes last name the primary key and first name the tie-breaker; false swaps them.
     */
    public final boolean lastFirst;

    public KidNameComparator(boolean lastFirst) {
        this.lastFirst = lastFirst;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        KidVO kidVO = (KidVO) first;
        KidVO kidVO2 = (KidVO) second;
        // Both names of each kid are checked for emptiness before any charAt(0), which would
        // otherwise throw. A first kid missing either name returns 1, or 0 when the second kid
        // is missing a name too.
        if (kidVO.getFirstName().length() == 0 || kidVO.getLastName().length() == 0) {
            return (kidVO2.getFirstName().length() == 0 || kidVO2.getLastName().length() == 0) ? 0 : 1;
        }
        // When the second kid is missing a name, this block is skipped and the final -1 is
        // reached, so the complete first kid sorts ahead.
        if (kidVO2.getFirstName().length() != 0 && kidVO2.getLastName().length() != 0) {
            boolean otherPrimaryNotLetter = false;
            boolean primaryNotLetter = !Character.isLetter((this.lastFirst ? kidVO.getLastName() : kidVO.getFirstName()).charAt(0));
            if (!Character.isLetter((this.lastFirst ? kidVO2.getLastName() : kidVO2.getFirstName()).charAt(0))) {
                otherPrimaryNotLetter = true;
            }
            if (primaryNotLetter && !otherPrimaryNotLetter) {
                return 1;
            }
            // Reached when both primary names start with a letter or neither does. The mixed case
            // where only the second starts with a non-letter falls to -1. Example with lastFirst
            // true: Lee against 9x gives -1, so Lee sorts first.
            if (primaryNotLetter || !otherPrimaryNotLetter) {
                int primaryComparison = StringsKt.compareTo(this.lastFirst ? kidVO.getLastName() : kidVO.getFirstName(), this.lastFirst ? kidVO2.getLastName() : kidVO2.getFirstName(), true);
                if (primaryComparison != 0) {
                    return primaryComparison;
                }
                // The primary names are equal ignoring case, so the secondary name is compared
                // under the same letter-first rule.
                boolean otherSecondaryNotLetter = false;
                boolean secondaryNotLetter = !Character.isLetter((this.lastFirst ? kidVO.getFirstName() : kidVO.getLastName()).charAt(0));
                if (!Character.isLetter((this.lastFirst ? kidVO2.getFirstName() : kidVO2.getLastName()).charAt(0))) {
                    otherSecondaryNotLetter = true;
                }
                if (secondaryNotLetter && !otherSecondaryNotLetter) {
                    return 1;
                }
                return (secondaryNotLetter || !otherSecondaryNotLetter) ? StringsKt.compareTo(this.lastFirst ? kidVO.getFirstName() : kidVO.getLastName(), this.lastFirst ? kidVO2.getFirstName() : kidVO2.getLastName(), true) : -1;
            }
        }
        return -1;
    }
}
