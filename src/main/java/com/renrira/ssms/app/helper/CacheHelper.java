/*
 * Keeps the signed-in user in a private "cache" preferences file under three kinds of keys:
 * "user_<pk>" for the user JSON, "current_user" for the active pk, and a per-institute permissions
 * key. addUserToCache writes all three in one apply, getUser follows current_user to the user
 * entry, and removeUserFromCache drops entries plus the matching in-memory permissions.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

public class CacheHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static String getUserPermissionKey(String instituteId, String userPk) {
        // E.g. institute "i1" and user "s1" give "permissions_i1_s1".
        return "permissions_" + instituteId + "_" + userPk;
    }

    public static void addUserToCache(Context context, AppContext appContext) {
        User user = appContext.getUser();
        getPreferences(context).edit()
                .putString("user_" + user.getUser_pk(), new Gson().toJson(user))
                .putString("current_user", user.getUser_pk())
                .putString(getUserPermissionKey(AppContextHelper.getInstituteId(context), user.getUser_pk()),
                        new Gson().toJson(appContext.getUserPermissions()))
                .apply();
    }

    public static User getUser(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // With no current user the key becomes "user_null", finds nothing, and the null string
        // converts to a null User; current_user is left in place on removal, but its user entry is
        // gone, so this still gives null.
        return Util.convert(preferences.getString("user_" + preferences.getString("current_user", null), null), User.class);
    }

    public static void removeUserFromCache(Context context, String userPk, boolean clearPermissions) {
        String permissionKey = getUserPermissionKey(AppContextHelper.getInstituteId(context), userPk);
        SharedPreferences.Editor editor = getPreferences(context).edit().remove("user_" + userPk);
        if (clearPermissions) {
            editor.remove(permissionKey);
        }
        editor.apply();
        // Cleared even when stored permissions stay, so the next read reloads them from
        // preferences.
        InMemoryCacheHelper.get().remove(permissionKey);
    }
}
