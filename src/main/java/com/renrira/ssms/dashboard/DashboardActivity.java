/*
 * Home screen titled with the cached user's name; when started from a notification it opens that
 * notification's screen right away, passing the notification extras on.
 */
package com.renrira.ssms.dashboard;

import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

public class DashboardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A signed-in user must be cached, as getName is called on the result directly.
        User user = Util.getUser(this);
        setupToolbar(user.getName(), null, false);
        NotificationInput notificationInput = NotificationInput.fromIntent(getIntent());
        Menu menu = AppContextHelper.getNotificationTargetMenu(this, user, notificationInput.getModuleName(), notificationInput.getParams());
        if (menu != null) {
            Intent intent = new Intent(this, menu.getAppMenu().getTargetActivityClass());
            // Forwards the same module name and params, so the target screen can read them with
            // fromIntent.
            notificationInput.putToIntent(intent);
            startActivity(intent);
        }
    }
}
