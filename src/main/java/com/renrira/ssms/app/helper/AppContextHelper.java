/*
 * Static entry point that routes role-dependent behaviour to per-module helpers. A role string is
 * mapped to a Module, and the registry supplies the student, staff or guest helper for it.
 * populateUserContextModel turns the user-context JSON into an AppContext, parsing permissions,
 * settings and menus through the role's helper. Most other methods read the current user via
 * Util.getUser and that role's module settings. From these they derive the dashboard class, night
 * mode, screen-capture restriction and transport settings, falling back to null, 0, false or a
 * default when there is no user or no settings.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.MenuGroup;
import com.renrira.ssms.app.actions.GuestContextHelper;
import com.renrira.ssms.app.actions.StaffContextHelper;
import com.renrira.ssms.app.actions.StudentContextHelper;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.AppMenuGroup;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.app.model.student.StudentAppSetting;
import com.renrira.ssms.app.model.student.TransportSetting;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.dashboard.NotificationInput;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.util.Util;

import java.util.Optional;

import java.util.HashMap;
import java.util.Map;

public class AppContextHelper {

    /**
     * Filled once when the class loads, with one helper per module. A lookup for any Module not
     * put here returns null.
     */
    private final static Map<Module, IContextHelper> registry = new HashMap<Module, IContextHelper>() {
        {
            put(Module.STUDENT, new StudentContextHelper());
            put(Module.STAFF, new StaffContextHelper());
            put(Module.GUEST, new GuestContextHelper());
        }
    };

    /**
     * Expects a response holding a "user" object that contains a "permissions" object, plus
     * "settings", "menus" and "quick_menus". Permissions are removed from the user JSON before
     * conversion, so User is built without them, and they are parsed by the role helper instead.
     */
    public static AppContext populateUserContextModel(JsonObject response) {
        JsonObject user = response.getAsJsonObject("user");
        JsonObject permissions = user.remove("permissions").getAsJsonObject();
        JsonObject settings = response.getAsJsonObject("settings");
        JsonArray menus = response.getAsJsonArray("menus");
        JsonArray quick_menus = response.getAsJsonArray("quick_menus");
        User userObject = Util.convert(user.toString(), User.class);

        // The helper is chosen from the role of the parsed user, so the permission and setting
        // types depend on that role.
        IContextHelper contextHelper = getContextHelper(userObject.getRole());

        UserPermissions userPermissions = contextHelper.loadPermissions(permissions);
        AppSetting appSettings = contextHelper.loadSettings(settings);

        // Each quick menu is matched to a local AppMenu by its id. On a match, the icon name sent
        // by the server is copied onto the AppMenu. Without a match, the menu stays in the array
        // with a null AppMenu.
        Menu[] quickMenuArray = Util.convert(quick_menus.toString(), Menu[].class);
        for (Menu m : quickMenuArray) {
            AppMenu appMenu = AppContextHelper.getAppMenu(userObject.getRole(), m.getId());
            if (appMenu != null) {
                appMenu.setIconName(m.getIcon());
            }
            m.setAppMenu(appMenu);
        }
        MenuGroup[] menuGroups = Util.convert(menus.toString(), MenuGroup[].class);
        AppContext appContext = new AppContext();
        appContext.setSettings(appSettings);
        appContext.setUser(userObject);
        appContext.setQuick_menus(quickMenuArray);
        // The role helper turns the raw menu groups into the final menu structure stored on the
        // context.
        appContext.setMenus(contextHelper.populateMenus(menuGroups));
        appContext.setUserPermissions(userPermissions);
        return appContext;
    }

    public static AppSetting getModuleSettings(Context context, String role) {
        // Settings are looked up per institute id from the string resource together with the
        // role's module.
        return getContextHelper(role).getModuleSettings(context, getInstituteId(context));
    }

    public static void cacheModuleSettings(Context context, String key, String role, AppSetting appSetting) {
        getContextHelper(role).cacheModuleSettings(context, key, appSetting);
    }

    private static IContextHelper getContextHelper(String role) {
        Module module = Module.from(role);
        return registry.get(module);
    }

    public static boolean allowBranchChange(String role) {
        return getContextHelper(role).enableBranchChange();
    }

    public static boolean allowSessionChange(String role) {
        return getContextHelper(role).enableSessionChange();
    }

    public static String getInstituteId(Context context) {
        return context.getString(R.string.institute_id);
    }

    /**
     * Only the staff and student modules yield transport settings, each read from its own settings
     * type via a cast; any other module returns null.
     */
    public static TransportSetting getTransportSetting(Context context, String role) {
        Module module = Module.from(role);
        if (module.equals(Module.STAFF)) {
            StaffAppSetting staffAppSetting = (StaffAppSetting) AppContextHelper.getModuleSettings(context, role);
            return staffAppSetting.getTransportSetting();
        }
        if (module.equals(Module.STUDENT)) {
            StudentAppSetting studentAppSetting = (StudentAppSetting) AppContextHelper.getModuleSettings(context, role);
            return studentAppSetting.getTransportSetting();
        }
        return null;
    }

    public static Optional<UserPermissions> getUserPermissions(Context context, User user) {
        String instituteId = context.getString(R.string.institute_id);
        String role = user.getRole();
        // The permission cache key combines the institute id and the user's primary key. The
        // module tells the in-memory cache which permission type to read.
        return InMemoryCacheHelper.get().getUserPermissions(context, CacheHelper.getUserPermissionKey(instituteId, user.getUser_pk()), Module.from(role));
    }

    public static AppMenu getProfileMenu(User user) {
        return AppContextHelper.getContextHelper(user.getRole()).getMyProfile();
    }

    public static void openCurrentUserProfile(Context context) {
        openProfile(context, Util.getUser(context));
    }

    public static void openProfile(Context context, User user) {
        AppMenu appMenu = AppContextHelper.getProfileMenu(user);
        // A role without a profile menu starts nothing.
        if (appMenu != null) {
            context.startActivity(new Intent(context, appMenu.getTargetActivityClass()));
        }
    }

    public static void startDashboardActivity(Context context) {
        // Defaults to an empty notification input and a new task that clears the back stack.
        startDashboardActivity(context, NotificationInput.EMPTY, true);
    }

    public static void startDashboardActivity(Context context, NotificationInput notificationInput, boolean newTask) {
        Intent intent = AppContextHelper.getDashboardActivityIntent(context, notificationInput, newTask);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static Class<? extends BaseActivity> getDashboardActivityClassType(Context context) {
        User user = Util.getUser(context);
        if (user == null) return null;
        IContextHelper contextHelper = getContextHelper(user.getRole());
        AppSetting setting = getModuleSettings(context, user.getRole());
        // The dashboard_layout value from the general settings selects the dashboard class.
        // Without settings or general settings, the role's default dashboard is used. Without a
        // user, the result is null.
        return setting != null && setting.getGeneralSetting() != null ? contextHelper.getDashboard(setting.getGeneralSetting().getDashboard_layout()) : contextHelper.getDefaultDashboard();
    }

    public static Intent getDashboardActivityIntent(Context context, NotificationInput notificationInput) {
        return getDashboardActivityIntent(context, notificationInput, true);
    }

    public static Intent getDashboardActivityIntent(Context context, NotificationInput notificationInput, boolean newTask) {
        Class<? extends BaseActivity> dashboard = AppContextHelper.getDashboardActivityClassType(context);
        // No user means no dashboard class, so a null intent is returned and
        // startDashboardActivity starts nothing.
        if (dashboard == null) return null;
        Intent intent = new Intent(context, dashboard);
        if (newTask) {
            // CLEAR_TASK together with NEW_TASK makes the dashboard the root of a fresh task, so
            // back does not return to earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (notificationInput != null) {
            notificationInput.putToIntent(intent);
        }
        return intent;
    }

    public static int getNightModeFromModuleSettings(Context context) {
        User user = Util.getUser(context);
        // 0 is returned when no user is logged in or no general settings are cached.
        if (user == null) return 0;
        AppSetting setting = getModuleSettings(context, user.getRole());
        return setting != null && setting.getGeneralSetting() != null ? setting.getGeneralSetting().getNight_mode() : 0;
    }

    public static boolean isRestrictScreenCaptureFromModuleSettings(Context context) {
        User user = Util.getUser(context);
        if (user == null) return false;
        AppSetting setting = getModuleSettings(context, user.getRole());
        // False unless a user exists, their settings and general settings are present, and the
        // restriction flag is set.
        return setting != null && setting.getGeneralSetting() != null && setting.getGeneralSetting().isRestrict_screen_capture();
    }

    public static AppMenu getAppMenu(String role, String id) {
        return AppContextHelper.getContextHelper(role).getAppMenu(id);
    }

    public static AppMenuGroup getAppMenuGroup(String role, String groupId) {
        return getContextHelper(role).getAppMenuGroup(groupId);
    }

    /**
     * The role helper maps the notification's module name and parameters to the menu that should
     * open.
     */
    public static Menu getNotificationTargetMenu(Context context, User user, String moduleName, Map<String, String> params) {
        IContextHelper contextHelper = getContextHelper(user.getRole());
        return contextHelper.getNotificationMenu(context, user, moduleName, params);
    }
}
