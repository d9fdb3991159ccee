/*
 * Defines what each role's helper supplies: parsing of permissions and settings, menu linking,
 * module settings storage, branch and session flags, dashboard choice and notification targets.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.app.MenuGroup;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.AppMenuGroup;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;

import java.util.Map;

public interface IContextHelper {

    UserPermissions loadPermissions(JsonObject permissions);

    AppSetting loadSettings(JsonObject settings);

    /**
     * Attaches local app menus and groups to server menus; BaseContextHelper does this in place
     * and returns the same array.
     */
    MenuGroup[] populateMenus(MenuGroup[] menuGroups);

    AppSetting getModuleSettings(Context context, String key);

    void cacheModuleSettings(Context context, String key, AppSetting appSetting);

    boolean enableBranchChange();

    boolean enableSessionChange();

    AppMenu getMyProfile();

    Class<? extends BaseActivity> getDashboard(int dashboardLayout);

    Class<? extends BaseActivity> getDefaultDashboard();

    AppMenu getAppMenu(String id);

    AppMenuGroup getAppMenuGroup(String groupId);

    /**
     * Gives the menu to open for a notification, or null when the module has no local screen.
     */
    Menu getNotificationMenu(Context context, User user, String moduleName, Map<String, String> params);
}
