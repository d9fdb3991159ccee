/*
 * Base screen: applies the cached module's screen-capture and night-mode settings on creation, and
 * offers toolbar setup, a back arrow that finishes the screen, and a progress dialog.
 */
package com.renrira.ssms.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.renrira.ssms.app.helper.AppContextHelper;

public class BaseActivity extends Activity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppContextHelper.isRestrictScreenCaptureFromModuleSettings(this)) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        getSystemService(UiModeManager.class).setApplicationNightMode(AppContextHelper.getNightModeFromModuleSettings(this));
    }

    protected void setupToolbar(String title, String subtitle, boolean showBack) {
        getActionBar().setTitle(title);
        getActionBar().setSubtitle(subtitle);
        getActionBar().setDisplayHomeAsUpEnabled(showBack);
    }

    @Override
    public boolean onNavigateUp() {
        finish();
        return true;
    }

    protected void showProgress(String message) {
        progressDialog = ProgressDialog.show(this, null, message);
    }

    protected void hideProgress() {
        // Needs an earlier showProgress; before that the field is null.
        progressDialog.dismiss();
    }
}
