/*
 * Checks the data models' rules in JVM tests run under Robolectric. A Gson with the snake_case
 * naming policy parses JSON into the models, and status ids and result flags map to enum statuses.
 * Models survive a write and read through an Android Parcel, and constructors with an extra int
 * argument keep or drop fields. The last test starts a local HTTP server, builds Retrofit over the
 * same Gson and calls two suspend interfaces, recording each request. The shared gson field serves
 * both the direct parsing and the Retrofit converter, so both read the same wire names.
 */
package anc.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn;
import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckInItem;
import anc.feature.daycare.repository.service.resp.Address;
import anc.feature.daycare.repository.service.resp.AttendanceVO;
import anc.feature.daycare.repository.service.resp.DatetimeRangeVO;
import anc.feature.daycare.repository.service.resp.FirstContact;
import anc.feature.daycare.repository.service.resp.NoteAlertSummary;
import anc.feature.daycare.repository.service.resp.PickUpPerson;
import anc.feature.daycare.repository.service.resp.ProgramProcessStatus;
import anc.feature.daycare.repository.service.resp.ProgramVO;
import anc.feature.daycare.repository.service.resp.RespProfile;
import anc.feature.user.api.data.CustomerOptions;
import anc.foundation.restclient.Resp;
import app.daycare.api.ProgramApi;
import app.user.login.UserApi;
import app.dashboard2.DashboardMenuItem;
import app.daycare.api.result.CheckResultHolder;
import app.daycare.batch.BulkOperationStatus;

/** The rules the data models hold: wire names under ApiFactory's Gson, computed statuses, parcels, default masks. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * The policy maps a camelCase field such as sessionDateId to the key session_date_id, which is
     * why every JSON literal here uses snake_case keys.
     */
    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /**
     * Parses JSON that omits some keys and checks the derived values, then the statuses a kiosk
     * check-in response computes from its contents.
     */
    @Test
    public void snakeCaseJsonFillsTheModelsAndStatusIdsMapToStatuses() {
        ProgramVO program = gson.fromJson("{\"id\":7,\"session_date_id\":70,\"name\":\"Swim\",\"facility_name\":\"Pool\","
                + "\"super_visor_first_name\":\"Ann\",\"process_status_id\":3,\"process_status\":\"In progress\","
                + "\"datetime_range\":{\"begin_time\":\"09:00 AM\",\"date\":\"2024-05-01\",\"end_time\":\"10:00 AM\"},"
                + "\"attendance\":{\"checkin_count\":2,\"registration_count\":5}}", ProgramVO.class);
        assertEquals(70L, program.getSessionDateId());
        assertEquals("Ann", program.getSuperVisorFirstName());
        // The JSON has no description key, yet the getter returns an empty string rather than
        // null.
        assertEquals("", program.getDescription());
        // The status comes from process_status_id, not the process_status text: 3 gives
        // IN_PROGRESS here.
        assertEquals(ProgramProcessStatus.IN_PROGRESS, program.getProcessStatusType());
        // The full end string joins date and end_time with one space: "2024-05-01" + " " + "10:00
        // AM".
        assertEquals("2024-05-01 10:00 AM", program.getDatetimeRange().getFullEndDateTimeStr());
        assertEquals(5, program.getAttendance().getRegistrationCount());
        // Both an id above the known ones (5) and a negative id (-1) give UNKNOWN instead of
        // failing the parse.
        assertEquals(ProgramProcessStatus.UNKNOWN, gson.fromJson("{\"process_status_id\":5}", ProgramVO.class).getProcessStatusType());
        assertEquals(ProgramProcessStatus.UNKNOWN, gson.fromJson("{\"process_status_id\":-1}", ProgramVO.class).getProcessStatusType());

        // The policy also applies inside list elements: country_list fills countryList.
        CustomerOptions options = gson.fromJson("{\"country_list\":[{\"label\":\"Canada\",\"value\":\"CA\"}]}", CustomerOptions.class);
        assertEquals("CA", options.getCountryList().get(0).getValue());

        RespKioskCheckInItem item = new RespKioskCheckInItem(1, "Swim", null, "10:00", "09:00", "Kim");
        // The status depends on the item list and the boolean: an empty list gives ALL_FAIL, one
        // item with true gives PARTIAL_SUCCESS, and one item with false gives ALL_SUCCESS.
        assertEquals(BulkOperationStatus.ALL_FAIL, new RespKioskCheckIn(Collections.emptyList(), false).getCheckInResultType());
        assertEquals(BulkOperationStatus.PARTIAL_SUCCESS, new RespKioskCheckIn(Collections.singletonList(item), true).getCheckInResultType());
        assertEquals(BulkOperationStatus.ALL_SUCCESS, new RespKioskCheckIn(Collections.singletonList(item), false).getCheckInResultType());
    }

    /**
     * Each model is written to a Parcel and read back through its CREATOR. Equality only holds if
     * every field, nested lists included, is read in the order it was written.
     */
    @Test
    public void parcelsGiveBackEqualModels() {
        ProgramVO program = new ProgramVO(new AttendanceVO(1, 0, 3), new DatetimeRangeVO("09:00", "2024-05-01", "10:00"),
                "Laps", "Pool", 7, "Swim", "Upcoming", 2, 70, "Ann", "Lee", "Class");
        assertEquals(program, roundTrip(program, ProgramVO.CREATOR));

        // The profile mixes empty strings, a null inside NoteAlertSummary and a two-element list,
        // so the round trip covers each of these cases.
        RespProfile profile = new RespProfile(5, "Kim", "Park", "2019-01-01", "", "", "", "P1", 1f, 0f, 1f, 2f, 2f,
                Arrays.asList(new PickUpPerson(11, "Ann", "Park"), new PickUpPerson(12, "Bo", "Park")),
                new NoteAlertSummary(null, 1, 0), new FirstContact("Ann", "Park", "555"),
                new Address("1 Main", "", "US", "Town", "CA", "90000"));
        assertEquals(profile, roundTrip(profile, RespProfile.CREATOR));
    }

    @Test
    public void defaultMasksKeepTheValuesGiven() {
        // The four-argument constructor keeps the message it is given, while the no-argument
        // constructor leaves message null.
        CheckResultHolder failed = new CheckResultHolder(null, -1, "Kid already checked in", 1);
        assertEquals("Kid already checked in", failed.message);
        assertNull(new CheckResultHolder().message);

        // The child uses the seven-argument form. The parent's eighth argument decides items: 0
        // keeps the child list, and 0x40 leaves items null.
        DashboardMenuItem child = new DashboardMenuItem(2, 0, "daycare", "Programs", "programs", 0, null);
        assertEquals(Collections.singletonList(child),
                new DashboardMenuItem(1, 0, "daycare", "Daycare", "daycare", 0, Collections.singletonList(child), 0).items);
        assertNull(new DashboardMenuItem(1, 0, "daycare", "Daycare", "daycare", 0, Collections.singletonList(child), 0x40).items);
    }

    @Test
    public void retrofitRunsTheSuspendInterfacesAgainstTheEnvelope() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system choose a free port. The real port is read back from getAddress
        // when building the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request is recorded as method, URI and Authorization header. Each gets the same
        // envelope: a headers block with response_code "0000" and a body holding a program with
        // process_status_id 2.
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] out = ("{\"headers\":{\"response_code\":\"0000\",\"response_message\":\"\"},"
                    + "\"body\":{\"id\":7,\"session_date_id\":70,\"name\":\"Swim\",\"process_status_id\":2}}").getBytes(StandardCharsets.UTF_8);
            // The declared length equals the byte count, so the client reads exactly this
            // envelope.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        try {
            // Retrofit requires the base URL to end with '/', so the interface paths resolve under
            // it.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create(gson)).build();
            ProgramApi programs = retrofit.create(ProgramApi.class);
            // runBlocking drives the suspend method from Java. The lambda receives the scope and
            // the continuation, passes the continuation as the last argument, and the call blocks
            // until the decoded Resp returns.
            Resp<ProgramVO> resp = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> programs.getSessionProgram(7, 70, "org1", "Bearer t", cont));
            // "0000" makes isSuccess true, and the body's process_status_id 2 gives UPCOMING.
            assertEquals(true, resp.getHeaders().isSuccess());
            assertEquals(ProgramProcessStatus.UPCOMING, resp.getBody().getProcessStatusType());
            UserApi users = retrofit.create(UserApi.class);
            // Only the request logout sends matters here; its result is not checked.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> users.logout("Bearer t", "org1", cont));
            // The recorded lines follow call order. The GET path is built from the org id, program
            // id 7 and session date id 70, and both calls carry the token in Authorization.
            assertEquals(Arrays.asList("GET /org1/rest/v1/programs/7/sessiondates/70 Bearer t",
                    "POST /org1/rest/v1/authentication/logout Bearer t"), seen);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Writes the value, rewinds, reads a new instance with the creator and always recycles the
     * parcel.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Without rewinding to 0, createFromParcel would start reading past the written data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
