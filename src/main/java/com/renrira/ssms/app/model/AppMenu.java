/*
 * Links a menu to the activity it opens; the icon name can be replaced after creation, the target
 * cannot.
 */
package com.renrira.ssms.app.model;

import android.app.Activity;

public class AppMenu {

    /**
     * Starts as the menu id when built by getAppMenu.
     */
    private String iconName;
    private final Class<? extends Activity> targetActivityClass;

    public AppMenu(String iconName, Class<? extends Activity> targetActivityClass) {
        this.iconName = iconName;
        this.targetActivityClass = targetActivityClass;
    }

    public String getIconName() { return iconName; }
    public void setIconName(String iconName) { this.iconName = iconName; }
    public Class<? extends Activity> getTargetActivityClass() { return targetActivityClass; }
}
