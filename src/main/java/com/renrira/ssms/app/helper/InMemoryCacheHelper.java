/*
 * Memoizes user permissions per preferences key in one process-wide map, loading a missing key
 * from the "cache" preferences on first read.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;

import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class InMemoryCacheHelper {

    private static final InMemoryCacheHelper instance = new InMemoryCacheHelper();
    private final Map<String, UserPermissions> permissions = new HashMap<>();

    public static InMemoryCacheHelper get() { return instance; }

    public Optional<UserPermissions> getUserPermissions(Context context, String key, Module module) {
        // When nothing is stored the loader yields null, which computeIfAbsent does not record, so
        // the next call reads preferences again.
        return Optional.ofNullable(permissions.computeIfAbsent(key,
                k -> Util.convert(CacheHelper.getPreferences(context).getString(k, null), UserPermissions.class)));
    }

    void remove(String key) {
        permissions.remove(key);
    }
}
