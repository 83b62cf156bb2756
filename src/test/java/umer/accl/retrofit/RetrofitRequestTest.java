/*
 * Tests the Retrofit request path against a local MockWebServer under Robolectric, starting either
 * from a RetrofitParamsDTO made by its builder or from BaseRetrofit directly. Each test queues
 * canned responses and runs a request. It then reads back what the server received and waits for
 * the shared Recorder to get onSuccess or onError. awaitCallback idles the main looper while it
 * polls, so callbacks posted there can run. Failures caught before anything is sent are checked
 * right after the call, with no waiting. A fresh server and Activity are made before each test,
 * and the server is shut down after it.
 */
package umer.accl.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import umer.accl.baseclasses.BaseRetrofit;
import umer.accl.interfaces.RetrofitInterface;
import umer.accl.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class RetrofitRequestTest {

    /**
     * The result class the requests map their answers into.
     */
    public static class Person {
        /**
         * Filled from the JSON answer by field name; the fields are package-private so the tests
         * can set and read them directly.
         */
        String name;
        int age;
    }

    /**
     * Records which callback came, with what.
     */
    static class Recorder implements RetrofitInterface {
        /**
         * All three stay null until a callback arrives; a test that reuses one Recorder must clear
         * errorId itself, or called() is already true and awaitCallback returns at once.
         */
        Object result;
        Integer successId;
        Integer errorId;

        @Override
        public void onSuccess(Object result, int serviceId) {
            this.result = result;
            successId = serviceId;
        }

        @Override
        public void onError(int serviceId) {
            errorId = serviceId;
        }

        boolean called() {
            return successId != null || errorId != null;
        }
    }

    private MockWebServer server;
    private Activity activity;
    private String baseUrl;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Ends in "/api/", so a relative path such as "people/7" reaches the server as
        // "/api/people/7".
        baseUrl = server.url("/api/").toString();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper each round so that callbacks posted to it
     * can run, and sleeping 10 ms between rounds; fails the test if neither callback has come by
     * the deadline.
     */
    private void awaitCallback() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!recorder.called() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback came", recorder.called());
    }

    private void execute(RetrofitParamsDTO dto) {
        // The DTO is handed to its own execute method, which makes the request it describes.
        dto.execute(dto);
    }

    private void noNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo, NetworkUtil.isNetworkAvailable returns false for the rest of
        // the test.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    @Test
    public void getShowsTheDialogAndDeliversTheMappedResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"Ann\",\"age\":31}"));
        ProgressDialog dialog = new ProgressDialog(activity);

        execute(new RetrofitParamsDTO.RetrofitBuilder<>(activity, baseUrl, null, Person.class, "people/7", 11,
                Constants.ApiMethods.GET_METHOD, recorder).setProgressDialog(dialog).setShowDialog(true).build());
        // The dialog is already showing when execute returns, before any response has been read.
        assertTrue(dialog.isShowing());

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("/api/people/7", request.getPath());
        awaitCallback();
        Person person = (Person) recorder.result;
        assertEquals("Ann", person.name);
        assertEquals(31, person.age);
        // The serviceId given to the builder, 11, comes back unchanged in onSuccess.
        assertEquals(Integer.valueOf(11), recorder.successId);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void postSendsTheBodyAndHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"Bo\",\"age\":4}"));
        Person requestObject = new Person();
        requestObject.name = "Bo";
        requestObject.age = 3;

        execute(new RetrofitParamsDTO.RetrofitBuilder<>(activity, baseUrl, requestObject, Person.class, "people", 12,
                Constants.ApiMethods.POST_METHOD, recorder).setRetrofitHeaderses(Arrays.asList(
                new RetrofitHeaders("Authorization", "Bearer t0k"), new RetrofitHeaders("X-Client", "accl"))).build());

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The body is the serialized requestObject with age 3, while the response says 4, so the
        // later check for 4 shows the result comes from the response and not from the object sent.
        assertEquals("{\"name\":\"Bo\",\"age\":3}", request.getBody().readUtf8());
        // Each RetrofitHeaders in the list becomes one request header.
        assertEquals("Bearer t0k", request.getHeader("Authorization"));
        assertEquals("accl", request.getHeader("X-Client"));
        awaitCallback();
        assertEquals(4, ((Person) recorder.result).age);
        assertEquals(Integer.valueOf(12), recorder.successId);
    }

    @Test
    public void failuresEndInOnError() throws Exception {
        // The 6-argument builder sets no base URL.
        Recorder noBaseUrl = new Recorder();
        execute(new RetrofitParamsDTO.RetrofitBuilder<>(activity, null, Person.class, "people", 21, noBaseUrl).build());
        // Checked without awaitCallback, so onError must have run before execute returned.
        assertEquals(Integer.valueOf(21), noBaseUrl.errorId);

        // A 500 status ends in onError even though its body would map into a Person.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"name\":\"x\"}"));
        execute(new RetrofitParamsDTO.RetrofitBuilder<>(activity, baseUrl, null, Person.class, "people", 22,
                Constants.ApiMethods.GET_METHOD, recorder).build());
        awaitCallback();
        assertEquals(Integer.valueOf(22), recorder.errorId);

        // Cleared so that called() is false again and awaitCallback waits for this request's own
        // callback; successId is still null from the 500 case.
        recorder.errorId = null;
        // A JSON array cannot be mapped into a Person, so a 200 status still ends in onError.
        server.enqueue(new MockResponse().setBody("[1,2]"));
        execute(new RetrofitParamsDTO.RetrofitBuilder<>(activity, baseUrl, null, Person.class, "people", 23,
                Constants.ApiMethods.GET_METHOD, recorder).build());
        awaitCallback();
        assertEquals(Integer.valueOf(23), recorder.errorId);
        assertNull(recorder.successId);

        // No active network: a toast, onError, and nothing more sent.
        noNetwork();
        execute(new RetrofitParamsDTO.RetrofitBuilder<>(activity, baseUrl, null, Person.class, "people", 24,
                Constants.ApiMethods.GET_METHOD, recorder).build());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        // errorId still held 23, so finding 24 here without waiting shows onError ran inside
        // execute.
        assertEquals(Integer.valueOf(24), recorder.errorId);
        // Only requests 22 and 23 reached the server; the missing base URL and the missing network
        // stopped the others before sending.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void baseRetrofitCallsThroughItsOwnServiceInterface() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"Cy\"}"));
        BaseRetrofit baseRetrofit = new BaseRetrofit();
        ProgressDialog dialog = new ProgressDialog(activity);

        RetrofitServiceInterface service = baseRetrofit.getRetrofitServiceInterfaceWithProgressDialog(activity, baseUrl, dialog, true);
        assertNotNull(service);
        // The dialog shows as soon as the service interface is created, before any call is made.
        assertTrue(dialog.isShowing());
        // callBack runs the call, delivers to the same Recorder with serviceId 31 and closes the
        // dialog.
        baseRetrofit.callBack(activity, service.getMethod("people/1"), recorder, 31, dialog, true);

        assertEquals("/api/people/1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        awaitCallback();
        // No result class is given on this path, and the answer arrives as a Map keyed by JSON
        // field name.
        assertEquals("Cy", ((java.util.Map) recorder.result).get("name"));
        assertEquals(Integer.valueOf(31), recorder.successId);
        assertFalse(dialog.isShowing());

        // A base URL the builder rejects (no trailing slash): null, and the dialog closed again.
        ProgressDialog rejectedDialog = new ProgressDialog(activity);
        assertNull(baseRetrofit.getRetrofitServiceInterfaceWithProgressDialog(activity, server.url("/api").toString(), rejectedDialog, true));
        assertFalse(rejectedDialog.isShowing());

        noNetwork();
        // With no network, no service interface is returned.
        assertNull(baseRetrofit.getRetrofitServiceInterfaceWithProgressDialog(activity, baseUrl, new ProgressDialog(activity), true));
    }
}
