/*
 * Holds a menu group read from JSON by id with its menus; the transient app group is set by code
 * and never parsed.
 */
package com.renrira.ssms.app;

import com.renrira.ssms.app.model.AppMenuGroup;
import com.renrira.ssms.app.model.Menu;

public class MenuGroup {

    private String id;
    private Menu[] menus;
    private transient AppMenuGroup appMenuGroup;

    public String getId() { return id; }
    public Menu[] getMenus() { return menus; }
    public void setAppMenuGroup(AppMenuGroup appMenuGroup) { this.appMenuGroup = appMenuGroup; }
}
