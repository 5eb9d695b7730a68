/*
 * Orders pick-up people by a primary name and then a secondary name, with sortByLastName choosing
 * which is which. At each level, names whose first character is not a letter go after names that
 * start with a letter. Names in the same group are then compared case-insensitively through
 * StringsKt.compareTo with ignoreCase set.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.repository.service.resp.PickUpPerson;

import java.util.Comparator;

import kotlin.text.StringsKt;

public final class PickUpPersonComparator implements Comparator<PickUpPerson> {
    /**
     * True sorts by last name and then first name; false sorts by first name and then last name.
     */
    public final boolean sortByLastName;

    public PickUpPersonComparator(boolean sortByLastName) {
        this.sortByLastName = sortByLastName;
    }

    // Persons with a missing name go last; names not starting with a letter go after those that do.
    @Override
    public final int compare(PickUpPerson a, PickUpPerson b) {
        boolean aIncomplete = a.getFirstName().isEmpty() || a.getLastName().isEmpty();
        boolean bIncomplete = b.getFirstName().isEmpty() || b.getLastName().isEmpty();
        if (aIncomplete) {
            return bIncomplete ? 0 : 1;
        }
        if (bIncomplete) {
            return -1;
        }
        // Both names are non-empty here because incomplete entries returned above, so charAt(0)
        // always finds a character.
        boolean hasNonLetterA = !Character.isLetter((sortByLastName ? a.getLastName() : a.getFirstName()).charAt(0));
        boolean hasNonLetterB = !Character.isLetter((sortByLastName ? b.getLastName() : b.getFirstName()).charAt(0));
        // With sortByLastName true, a last name of 1st sorts after Lee whatever the first names
        // are.
        if (hasNonLetterA && !hasNonLetterB) {
            return 1;
        }
        if (!hasNonLetterA && hasNonLetterB) {
            return -1;
        }
        // Example with sortByLastName true: "Ann Smith" and "bob smith" tie on last name ignoring
        // case, so the first names decide and Ann sorts first.
        int order = sortByLastName
                ? StringsKt.compareTo(a.getLastName(), b.getLastName(), true)
                : StringsKt.compareTo(a.getFirstName(), b.getFirstName(), true);
        if (order != 0) {
            return order;
        }
        // Reached only on a case-insensitive tie of the primary name; the secondary name gets the
        // same letter-first rule before its own comparison.
        boolean hasNonLetter2A = !Character.isLetter((sortByLastName ? a.getFirstName() : a.getLastName()).charAt(0));
        boolean hasNonLetter2B = !Character.isLetter((sortByLastName ? b.getFirstName() : b.getLastName()).charAt(0));
        if (hasNonLetter2A && !hasNonLetter2B) {
            return 1;
        }
        if (!hasNonLetter2A && hasNonLetter2B) {
            return -1;
        }
        return sortByLastName
                ? StringsKt.compareTo(a.getFirstName(), b.getFirstName(), true)
                : StringsKt.compareTo(a.getLastName(), b.getLastName(), true);
    }
}
