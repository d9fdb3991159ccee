/*
 * Supplies the behavior shared by the role helpers: JSON parsing of permissions and settings,
 * linking server menus to local screens by id, and module settings kept in preferences. appMenus,
 * filled once in the constructor, is the id-to-screen table that getAppMenu, getMyProfile,
 * populateMenus and getNotificationMenu all read. Subclasses choose the module, the settings
 * class, whether a profile entry exists, and the branch and session flags.
 */
package com.renrira.ssms.app.actions;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrira.ssms.AboutSchoolActivity;
import com.renrira.ssms.ProfileActivity;
import com.renrira.ssms.app.MenuGroup;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.helper.IContextHelper;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.AppMenuGroup;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.dashboard.DashboardActivity;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.util.Util;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseContextHelper implements IContextHelper {

    private final Module module;
    private final Class<? extends AppSetting> settingsClass;
    /**
     * Only ids in this map get an AppMenu; any other id, such as "fees", resolves to null.
     */
    private final Map<String, Class<? extends Activity>> appMenus = new HashMap<>();

    protected BaseContextHelper(Module module, Class<? extends AppSetting> settingsClass, boolean hasProfile) {
        this.module = module;
        this.settingsClass = settingsClass;
        appMenus.put("about", AboutSchoolActivity.class);
        if (hasProfile) {
            appMenus.put("profile", ProfileActivity.class);
        }
    }

    @Override
    public UserPermissions loadPermissions(JsonObject permissions) {
        return Util.convert(permissions.toString(), UserPermissions.class);
    }

    @Override
    public AppSetting loadSettings(JsonObject settings) {
        // Parses into the subclass's settings type, so role-specific parts such as
        // transportSetting are kept.
        return Util.convert(settings.toString(), settingsClass);
    }

    @Override
    public MenuGroup[] populateMenus(MenuGroup[] menuGroups) {
        // Fills the parsed groups in place and returns the same array; every group needs a
        // non-null menus array.
        for (MenuGroup group : menuGroups) {
            group.setAppMenuGroup(getAppMenuGroup(group.getId()));
            for (Menu menu : group.getMenus()) {
                menu.setAppMenu(getAppMenu(menu.getId()));
            }
        }
        return menuGroups;
    }

    @Override
    public AppSetting getModuleSettings(Context context, String key) {
        // The key is the enum name joined to key, e.g. STUDENT and "x" give "STUDENTx"; with
        // nothing stored, the null string converts to a null setting.
        return Util.convert(CacheHelper.getPreferences(context).getString(module + key, null), settingsClass);
    }

    @Override
    public void cacheModuleSettings(Context context, String key, AppSetting appSetting) {
        // Gson writes the object's runtime class, so subclass fields survive and read back as
        // settingsClass in getModuleSettings.
        CacheHelper.getPreferences(context).edit().putString(module + key, new Gson().toJson(appSetting)).apply();
    }

    @Override
    public boolean enableBranchChange() {
        return false;
    }

    @Override
    public boolean enableSessionChange() {
        return false;
    }

    @Override
    public AppMenu getMyProfile() {
        return getAppMenu("profile");
    }

    @Override
    public Class<? extends BaseActivity> getDashboard(int dashboardLayout) {
        return getDefaultDashboard();
    }

    @Override
    public Class<? extends BaseActivity> getDefaultDashboard() {
        return DashboardActivity.class;
    }

    @Override
    public AppMenu getAppMenu(String id) {
        // A new AppMenu each call, as callers change its icon name.
        Class<? extends Activity> target = appMenus.get(id);
        // The icon name starts as the id, e.g. "about" gives icon name "about" and target
        // AboutSchoolActivity.
        return target == null ? null : new AppMenu(id, target);
    }

    @Override
    public AppMenuGroup getAppMenuGroup(String groupId) {
        return "general".equals(groupId) ? new AppMenuGroup("General") : null;
    }

    @Override
    public Menu getNotificationMenu(Context context, User user, String moduleName, Map<String, String> params) {
        AppMenu appMenu = getAppMenu(moduleName);
        if (appMenu == null) {
            return null;
        }
        Menu menu = new Menu();
        menu.setAppMenu(appMenu);
        return menu;
    }
}
