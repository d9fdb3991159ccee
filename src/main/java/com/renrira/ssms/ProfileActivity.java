/*
 * Shows the cached user's name as the title and "Profile" as the subtitle, with a back arrow that
 * finishes the screen.
 */
package com.renrira.ssms;

import android.os.Bundle;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.util.Util;

public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(Util.getUser(this).getName(), "Profile", true);
    }
}
