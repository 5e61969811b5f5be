package com.zalbevik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbevik.app.db.AppDatabase;
import com.zalbevik.app.model.general.Data;
import com.zalbevik.app.model.general.ProfileItem;
import com.zalbevik.app.network.Apis;
import com.zalbevik.app.network.AppRetrofit;
import com.zalbevik.app.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Plays the part of the Android system that hosts the app: starts the shop server replacement
 * on a free localhost port, points the app at it, launches the activity the manifest declares
 * MAIN/LAUNCHER and then each activity the app starts. Run alone (README) it prints every screen
 * the start goes through; the job tests start the app through it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public ShopServer server;
    public Activity current;
    /** Each launched activity and the one in front when it started: who started whom. */
    private final Map<Activity, Activity> starters = new HashMap<>();

    @Test
    public void run() throws IOException {
        start();
        do {
            waitFor(3, () -> false);
            System.out.println(screen(current));
        } while (next(30) != null);
        server.stop();
    }

    /**
     * Starts a fresh server, then the launcher activity; returns this host. The base URL is read
     * once per class loader, so every run in this JVM reuses the first run's port; the database
     * is one per process, so a new run starts from an empty one, as a new install would.
     */
    public AppHost start() throws IOException {
        String url = System.getProperty("shop.base.url");
        server = ShopServer.start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty("shop.base.url", server.baseUrl());
        try {
            Field instance = AppDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // The file can outlive the instance within one JVM, so its rows are cleared too.
            Thread clear = new Thread(AppDatabase.getDatabase(RuntimeEnvironment.getApplication())::clearAllTables);
            clear.start();
            clear.join();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        launch(launcher);
        return this;
    }

    /**
     * Signs the seed user (+993 61234567) in through the app's own Apis, with the code the server
     * issued, and stores the session as EnterOtpCodeActivity does; returns the stored token.
     */
    public String logIn() throws IOException {
        Apis apis = new AppRetrofit(RuntimeEnvironment.getApplication()).getApis();
        apis.signIn(Map.of("username", "+99361234567", "firebase_token", "")).execute();
        Data data = apis.checkOtp(Map.of("username", "+99361234567", "code", server.lastCode("61234567")))
                .execute().body().getData();
        PreferenceUtil preference = new PreferenceUtil(RuntimeEnvironment.getApplication());
        preference.setLoggedIn(true);
        preference.setAccessToken("Bearer " + data.getToken());
        ProfileItem profile = apis.profileData(preference.getAccessToken()).execute().body().getResult();
        preference.setUserData(profile.getUser());
        preference.setProfileData(profile);
        return preference.getAccessToken();
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    public Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity starter = current;
            current = Robolectric.buildActivity(type, intent).setup().get();
            starters.put(current, starter);
            idle();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands a finished activity's result on as the system does: to the activity that started it,
     * or, while the starts carried FLAG_ACTIVITY_FORWARD_RESULT, to the one their first starter
     * answers to.
     */
    public void deliverResult(Activity finished) {
        Activity started = finished;
        while ((started.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
            started = starters.get(started);
        }
        shadowOf(starters.get(started)).receiveResult(started.getIntent(),
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Waits up to the given seconds for the app to start an activity, and launches it. */
    public Activity next(int seconds) {
        Intent[] started = new Intent[1];
        waitFor(seconds, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return started[0] == null ? null : launch(started[0]);
    }

    /** Runs the main looper (with its delayed tasks) until the condition holds or time is up. */
    public static boolean waitFor(int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's title and the texts of its visible views, one screen per call. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + ": "
                + activity.getTitle() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
