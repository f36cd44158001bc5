package com.garvoto.masterofnotification;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.garvoto.masterofnotification.bean.LoginBean;
import com.garvoto.masterofnotification.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers the tests share: the backend replacement, waiting for replies, following intents.
 */
public class TestApp {
    static final int PORT = 8866;
    /**
     * Seeded from the clock and kept below 1,000,000, so each run starts at a different mobile;
     * for example 4217 gives 13900004217.
     */
    private static int nextMobile = (int) (System.nanoTime() % 1000000);

    static BackendServer backend() throws IOException {
        // Returns the server already running on this port if there is one, so all tests in the JVM
        // share one backend and its accounts. This is why each test needs a fresh mobile.
        return BackendServer.start(PORT);
    }

    /** A new 11-digit mobile for each account a test makes. */
    static synchronized String newMobile() {
        // "139" plus eight padded digits makes the 11 digits the backend's mobile check requires.
        return String.format("139%08d", nextMobile++);
    }

    /** Runs the main looper until the condition holds, as replies arrive from other threads. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Replies come in on other threads and are posted to the main looper, so run the queue
            // before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The latest toast goes into the failure message because it may show the error text the
        // app displayed.
        fail("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the manifest names as the launcher. */
    static Class<? extends Activity> launcher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match and throws if the manifest declares no launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    /** Starts the activity that the given one started last, as the system would. */
    static <A extends Activity> A next(Activity from, Class<A> expected) {
        // This takes the intent off the started queue, so a second call on the same activity gives
        // the next started activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the very intent, so extras reach the new screen as they would on a device.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and runs what the tap posts (the binders' debouncing lets the next tap through then). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app and signs in on the login screen with this mobile and password. */
    static LoginActivity login(String mobile, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.tvBtn_login);
        return login;
    }

    /** Posts a form to the backend replacement, as the app's Api does. */
    static JsonObject post(String path, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            // Fields alternate name and value, so an odd count throws. Only values are encoded;
            // names must already be form-safe.
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // The backend answers 200 with JSON even when it refuses, so callers must check
            // "success".
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Registers an account with this mobile and password on the backend. */
    static void register(String mobile, String password) throws IOException {
        post("api/user/sendCode", "mobile", mobile, "source", "register");
        // The code is only readable after sendCode, and register consumes it, so these two posts
        // must come in this order.
        post("api/user/register", "mobile", mobile, "code", backend().codeSentTo(mobile), "password", password);
    }

    /**
     * Makes an account with this name on the backend and stores it as the signed-in user, as a
     * finished login would; returns its mobile.
     */
    static String signedIn(String name) throws IOException {
        String mobile = newMobile();
        register(mobile, "secret");
        JsonObject user = post("api/user/doLogin", "mobile", mobile, "password", "secret").getAsJsonObject("returnValue");
        // The profession must be one of the ids the backend loads, or the update is refused.
        post("api/user/updateUserInfo", "id", user.get("id").getAsString(), "user", user.get("user").getAsString(),
                "token", user.get("token").getAsString(), "name", name, "profession", "1");
        // The login reply came before the name was set, so the name is added here before it is
        // stored.
        user.addProperty("name", name);
        AppUtils.saveUserInfo(new Gson().fromJson(user, LoginBean.ReturnValue.class));
        return mobile;
    }

    /**
     * Starts the backend replacement and the app from its launcher with storage granted; returns
     * the first screen past the splash.
     */
    static <A extends Activity> A start(Class<A> expected) throws Exception {
        backend();
        MyApp.setUserInfo(null); // a new process reads the stored user afresh
        // Granted before the splash is built, so its permission check passes without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(launcher()).setup().get();
        // With storage granted, the splash finishes on its own and has started login by then.
        waitUntil(splash::isFinishing);
        LoginActivity login = next(splash, LoginActivity.class);
        // For any other screen, login must have started it itself; next fails if it did not.
        return login.getClass() == expected ? expected.cast(login) : next(login, expected);
    }
}
