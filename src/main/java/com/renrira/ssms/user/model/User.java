/*
 * Signed-in user read from JSON by field name; logout posts to "users/<pk>/logout", e.g.
 * "users/u1/logout", and parses the reply as CallResponse.
 */
package com.renrira.ssms.user.model;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.ApiHelper;
import com.renrira.ssms.model.CallResponse;

public class User {

    private String name;
    private String user_pk;
    private String role;

    public String getName() { return name; }
    public String getUser_pk() { return user_pk; }
    public String getRole() { return role; }

    /**
     * Needs a user with a user_pk; a null pk yields "users/null/logout".
     */
    public static void logout(Context context, User user, Callback<CallResponse> callback) {
        ApiHelper.call(context, "POST", "users/" + user.getUser_pk() + "/logout", CallResponse.class, callback);
    }
}
