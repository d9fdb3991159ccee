/*
 * Server menu item with id and icon from JSON; appMenu is transient, so only code sets it.
 */
package com.renrira.ssms.app.model;

public class Menu {

    private String id;
    private String icon;
    private transient AppMenu appMenu;

    public String getId() { return id; }
    public String getIcon() { return icon; }
    public AppMenu getAppMenu() { return appMenu; }
    public void setAppMenu(AppMenu appMenu) { this.appMenu = appMenu; }
}
