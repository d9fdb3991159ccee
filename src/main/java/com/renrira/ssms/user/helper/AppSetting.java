/*
 * Role settings parsed from JSON; the snake_case fields match the keys, and missing ones default
 * to 0 or false.
 */
package com.renrira.ssms.user.helper;

public class AppSetting {

    /**
     * Null when the JSON has no generalSetting object.
     */
    private GeneralSetting generalSetting;

    public GeneralSetting getGeneralSetting() { return generalSetting; }

    public static class GeneralSetting {

        private int dashboard_layout;
        private int night_mode;
        private boolean restrict_screen_capture;

        public int getDashboard_layout() { return dashboard_layout; }
        public int getNight_mode() { return night_mode; }
        public boolean isRestrict_screen_capture() { return restrict_screen_capture; }
    }
}
