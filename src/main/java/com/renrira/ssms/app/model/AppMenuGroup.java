/*
 * Holds only a display title, e.g. "General" for the "general" group.
 */
package com.renrira.ssms.app.model;

public class AppMenuGroup {

    private final String title;

    public AppMenuGroup(String title) {
        this.title = title;
    }
}
