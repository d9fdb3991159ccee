/*
 * Collects what sign-in produces: user, settings, permissions, quick menus and grouped menus, with
 * field names matching JSON keys such as quick_menus.
 */
package com.renrira.ssms.user.model;

import com.renrira.ssms.app.MenuGroup;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.user.helper.AppSetting;

public class AppContext {

    private AppSetting settings;
    private User user;
    /**
     * Entries whose id has no local screen keep a null app menu after linking, as the test's
     * "fees" item shows.
     */
    private Menu[] quick_menus;
    private MenuGroup[] menus;
    private UserPermissions userPermissions;

    public AppSetting getSettings() { return settings; }
    public void setSettings(AppSetting settings) { this.settings = settings; }
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public Menu[] getQuick_menus() { return quick_menus; }
    public void setQuick_menus(Menu[] quick_menus) { this.quick_menus = quick_menus; }
    public MenuGroup[] getMenus() { return menus; }
    public void setMenus(MenuGroup[] menus) { this.menus = menus; }
    public UserPermissions getUserPermissions() { return userPermissions; }
    public void setUserPermissions(UserPermissions userPermissions) { this.userPermissions = userPermissions; }
}
