/*
 * Translates a program registration's status code and date into the status number that
 * RegistrationState reads. Dates are parsed as yyyy-MM-dd through Timezone.current(), and a null
 * parse result never counts as today or as before today. Traced results: code 1 gives 4 if the
 * date is before today, otherwise 6; code 2 gives 2; code 3 gives 1 if the date is today,
 * otherwise 3; code 4 gives 5; any other code is logged and gives 6.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.api.data.ProgramRegistration;

import app.core.AppUtilsKt;
import app.daycare.repository.KidCheckInRepositoryImpl;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import app.restclient.Timezone;

import java.util.Date;

public final class RegistrationStatusMapper {
    public static final int mapStatus(ProgramRegistration programRegistration) {
        int statusCode = programRegistration.getStatusCode();
        if (statusCode != 1) {
            if (statusCode == 2) {
                return 2;
            }
            if (statusCode == 3) {
                Date date = Timezone.current().parse(programRegistration.getDate(), "yyyy-MM-dd");
                return date != null && AppUtilsKt.isToday(date) ? 1 : 3;
            }
            if (statusCode == 4) {
                return 5;
            }
            // Unknown status codes are logged and treated like the default status
            LoggerSink sink = LoggerFactory.getInstance();
            // The log entry is tagged with the KidCheckInRepositoryImpl class.
            String message = new StringBuilder("status code:")
                    .append(programRegistration.getStatusCode())
                    .append(" ex.")
                    .toString();
            sink.log(KidCheckInRepositoryImpl.class, message);
        } else {
            Date date = Timezone.current().parse(programRegistration.getDate(), "yyyy-MM-dd");
            if (date != null && AppUtilsKt.isBeforeToday(date)) {
                return 4;
            }
        }
        return 6;
    }
}
