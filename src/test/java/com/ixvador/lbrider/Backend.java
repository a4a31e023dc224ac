package com.ixvador.lbrider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.Login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

/**
 * Runs the stub backend for the tests on a free port of this machine, which the app's base-URL
 * setting points at, and drives the screens as a rider would.
 */
public final class Backend {
    /**
     * Chosen once when the class loads, so every restart in this JVM reuses the same port and the
     * base URL set below stays valid.
     */
    private static final int PORT = freePort();
    private static StubBackend stubBackend;

    static {
        // Set in the static initializer, so it takes effect only for reads made after Backend is
        // first used. Even Backend.stop() triggers it.
        System.setProperty("lbrider.baseUrl", "http://127.0.0.1:" + PORT + "/");
    }

    /**
     * (Re)starts the backend with fresh seed data.
     */
    public static void start() throws IOException {
        // Stopping first means a restart never leaves the earlier instance running next to the new
        // one.
        stop();
        stubBackend = StubBackend.start(PORT);
    }

    public static void stop() {
        if (stubBackend != null) {
            stubBackend.stop();
            stubBackend = null;
        }
    }

    /**
     * How many entries the last JSON body posted to this path carried in its list.
     */
    public static int postedEntries(String path, String list) {
        // Throws if nothing was posted to the path yet or the body lacks the named array.
        return new Gson().fromJson(stubBackend.lastPosted(path), JsonObject.class).getAsJsonArray(list).size();
    }

    private static int freePort() {
        // Port 0 lets the system pick an unused port. The socket closes on return so StubBackend
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the main looper deliver responses until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds with a 10 ms sleep each gives up after at least about 5 seconds.
        for (int i = 0; i < 500; i++) {
            // Callbacks land on the main looper, so queued tasks must run before each check of the
            // condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set. Later sleeps then throw at once, so the remaining
                // rounds run without pausing.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /**
     * Clicks the view that shows this text, as a rider's tap would.
     */
    public static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // The match is on contained text and ignores case, so another view that contains the text
        // can be found too.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Fails with the text as the message when nothing shows it. When several views match, only
        // the first is clicked.
        assertFalse(text, views.isEmpty());
        views.get(0).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text of the Snackbar that the screen shows, or null.
     */
    public static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * One row of a list, laid out as on screen.
     */
    public static View row(RecyclerView rows, int position) {
        // A RecyclerView creates view holders only for laid-out rows. Rows beyond the 480×2000 px
        // area give a null holder and throw here.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    /**
     * Logs in through the start screen and returns it once the answer is shown.
     */
    public static Activity login(String id, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_LoginId)).setText(id);
        ((TextView) login.findViewById(R.id.et_LoginPass)).setText(password);
        click(login, "Login");
        // Success finishes the login screen and failure shows a toast, so either outcome ends the
        // wait.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /**
     * Logs in as rider1, opens Home and taps one of its buttons; returns the screen it opened.
     */
    public static <T extends Activity> T openFromHome(String button, Class<T> screen) {
        // Reuses the intent that a successful login started, so Home gets whatever extras login
        // put in it.
        Intent home = shadowOf(login("rider1", "pass123")).getNextStartedActivity();
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        click(homeActivity, button);
        return started(homeActivity, screen);
    }

    /**
     * Builds and shows the activity that this one started, after checking its class.
     */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names so that a different screen fails with the intent in the message
        // rather than being built.
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
