/*
 * Carries a notification's module name and params between intents as two extras, written by
 * putToIntent and read back by fromIntent.
 */
package com.renrira.ssms.dashboard;

import android.content.Intent;

import java.util.HashMap;

public class NotificationInput {

    public static final NotificationInput EMPTY = new NotificationInput(null, new HashMap<>());

    private static final String EXTRA_MODULE_NAME = "notification_module_name";
    private static final String EXTRA_PARAMS = "notification_params";

    private final String moduleName;
    /**
     * Typed as HashMap, not Map, since putExtra needs a Serializable value.
     */
    private final HashMap<String, String> params;

    public NotificationInput(String moduleName, HashMap<String, String> params) {
        this.moduleName = moduleName;
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public static NotificationInput fromIntent(Intent intent) {
        return new NotificationInput(intent.getStringExtra(EXTRA_MODULE_NAME),
                (HashMap<String, String>) intent.getSerializableExtra(EXTRA_PARAMS));
    }

    public String getModuleName() { return moduleName; }
    public HashMap<String, String> getParams() { return params; }

    public void putToIntent(Intent intent) {
        intent.putExtra(EXTRA_MODULE_NAME, moduleName);
        intent.putExtra(EXTRA_PARAMS, params);
    }
}
