/*
 * Robolectric tests that run the app against a local HTTP server, started per test as a child
 * process, signing users in from inline JSON and checking screens, cache contents and role rules.
 * Asynchronous work is awaited with waitFor, which idles the main looper so posted callbacks run.
 * signIn must come before any screen that reads the cached user or module settings.
 */
package com.renrira.ssms;

import static com.renrira.ssms.app.helper.AppContextHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.*;
import android.widget.*;

import com.google.gson.JsonParser;
import com.renrira.ssms.SweetAlert.UserLogoutDialog;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.student.StudentAppSetting;
import com.renrira.ssms.dashboard.*;
import com.renrira.ssms.user.model.*;
import com.renrira.ssms.util.Util;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements UserLogoutDialog.OnUserLogoutListener {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Logout listener calls in order, cleared by each logout.
     */
    private final List<String> events = new ArrayList<>();
    private Process server;
    private Activity screen;

    @Test
    public void aboutShowsTheInstituteOrOnlyHidesTheProgress() throws Exception {
        // First pass with the server up: waits for the partner image, which loads asynchronously,
        // then checks the shown institute data and the Facebook link intent.
        screen = Robolectric.setupActivity(AboutSchoolActivity.class);
        waitFor(() -> ((ImageView) screen.findViewById(R.id.academic_partner_img)).getDrawable() != null);
        assertEquals("Model School", text(R.id.school_name));
        assertEquals("12 Main Road\nEllenabad\nMob: 98000\n\nAffiliated to CBSE\nSchool Code: 7\n", text(R.id.address));
        assertEquals(1, ((Spanned) ((TextView) screen.findViewById(R.id.school_website_url)).getText()).getSpans(0, 1, UnderlineSpan.class).length);
        assertEquals(View.GONE, screen.findViewById(R.id.insta_button).getVisibility());
        assertEquals("Version 2.1", text(R.id.version_name));
        assertEquals("Copyright © " + Calendar.getInstance().get(Calendar.YEAR), text(R.id.copyright));
        screen.findViewById(R.id.fb_button).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://fb.example/school", link.getDataString());

        // Second pass with no server: the failed request must only hide the progress dialog,
        // leaving the default name; the @After call then waits on an ended process, which returns
        // at once.
        stopServer();
        screen = Robolectric.setupActivity(AboutSchoolActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("SSMS", text(R.id.school_name));
    }

    @Test
    public void logoutDropsTheUserOnlyWhenTheServerAgrees() throws Exception {
        // The test expects u2's logout to be refused, so u2 stays cached, while u1's succeeds and
        // removes the user and its permissions.
        logout("u2");
        assertNotNull(Util.getUser(app));
        User user = logout("u1");
        assertNull(Util.getUser(app));
        assertFalse(getUserPermissions(app, user).isPresent());
    }

    @Test
    public void signInBuildsTheContext() {
        AppContext context = signIn("Student", "s1");
        // The "about" quick menu is linked and its icon name becomes the JSON icon "info"; "fees"
        // has no local screen, so its app menu is null.
        assertEquals("info", context.getQuick_menus()[0].getAppMenu().getIconName());
        assertNull(context.getQuick_menus()[1].getAppMenu());
        assertEquals(ProfileActivity.class, context.getMenus()[0].getMenus()[0].getAppMenu().getTargetActivityClass());
        assertTrue(context.getSettings() instanceof StudentAppSetting);
        assertTrue(getUserPermissions(app, context.getUser()).get().get("fees"));
    }

    @Test
    public void staffSettingsAndRules() {
        signIn("staff", "t1");
        // Staff settings keep the transport part; the profile screen then applies the cached
        // secure flag and night mode 2.
        assertNotNull(getTransportSetting(app, "staff"));
        screen = Robolectric.setupActivity(ProfileActivity.class);
        assertNotEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(2, shadowOf(app.getSystemService(UiModeManager.class)).getApplicationNightMode());
        // Staff may change branch and session, student and guest may not, whatever the letter case
        // of the role name.
        assertTrue(allowBranchChange("Staff") && allowSessionChange("staff"));
        assertFalse(allowBranchChange("student") || allowSessionChange("guest"));
    }

    @Test
    public void profileOpensOnlyForARoleWithOne() {
        signIn("student", "s1");
        screen = Robolectric.setupActivity(DashboardActivity.class);
        // A student has a profile menu, so it opens; a guest parsed from lenient JSON has none, so
        // nothing starts.
        openCurrentUserProfile(screen);
        assertStarted(ProfileActivity.class);
        openProfile(screen, Util.convert("{role: guest}", User.class));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void dashboardOpensTheNotificationsScreen() {
        var notification = new NotificationInput("about", new HashMap<>(Map.of("notice", "7")));
        // Without a signed-in user no intent is built.
        assertNull(getDashboardActivityIntent(app, notification));
        signIn("student", "s1");
        Intent intent = getDashboardActivityIntent(app, notification);
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        // The intent must clear the task and start a new one, and the dashboard it launches must
        // forward the notice param to the about screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        screen = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        assertEquals("7", NotificationInput.fromIntent(assertStarted(AboutSchoolActivity.class)).getParams().get("notice"));
    }

    @Override
    public void beforeLogoutUser() {
        events.add("before");
    }

    @Override
    public void afterLogoutUser() {
        events.add("after");
    }

    /**
     * Signs in, shows the logout dialog on a dashboard and clicks OK, then waits for both listener
     * calls and checks their order; the server's answer decides whether the user is dropped.
     */
    private User logout(String userPk) throws Exception {
        events.clear();
        User user = signIn("student", userPk).getUser();
        var dialog = new UserLogoutDialog(Robolectric.setupActivity(DashboardActivity.class), user);
        dialog.setLogoutListener(this);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("before", "after"), events);
        return user;
    }

    private AppContext signIn(String role, String userPk) {
        // Values are inserted unquoted, which parses only because JsonParser reads leniently; the
        // role is passed through in the case given.
        AppContext context = populateUserContextModel(JsonParser.parseString(String.format("{user: {user_pk: %s, role: %s,"
                + " permissions: {fees: true}}, settings: {generalSetting: {night_mode: 2, restrict_screen_capture: true},"
                + " transportSetting: {}}, menus: [{id: general, menus: [{id: profile}]}],"
                + " quick_menus: [{id: about, icon: info}, {id: fees}]}", userPk, role)).getAsJsonObject());
        // Caches the user and permissions, then the settings under institute and role, which
        // screens read in onCreate.
        CacheHelper.addUserToCache(app, context);
        cacheModuleSettings(app, getInstituteId(app), role, context.getSettings());
        return context;
    }

    private Intent assertStarted(Class<?> target) {
        // Pops the next started activity, so each call checks a different start.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Before
    public void startServer() throws IOException {
        // Runs the stub server as a single-file Java program; reading its first line blocks until
        // it prints that it is serving.
        server = new ProcessBuilder("java", "stubs/ApiServer.java").start();
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        // Waiting frees the port before the next test starts its server.
        server.waitFor();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 400 times at 50 ms, about 20 s, idling the main looper each round so
        // runnables posted there, such as ApiHelper callbacks, run; the final assert fails on
        // timeout.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
