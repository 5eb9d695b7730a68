/*
 * Formats the text of a roster button from a filter's kid list.
 */
package app.helpers;

import app.daycare.repository.KidStatusFilter;
import app.daycare.repository.ProgramData;

/**
 * Label helpers of the program roster: a filter button reads its prefix followed by the number of kids it shows.
 */
public final class ServiceLocator {

    public static String formatLabel(ProgramData data, KidStatusFilter filter, String prefix) {
        // With the prefix "Present " and three matching kids this gives "Present 3", so the prefix
        // must bring its own separator.
        return prefix + data.getKids(filter).size();
    }
}
