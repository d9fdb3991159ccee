/*
 * Roles; from maps "Student" to STUDENT and throws for unknown names.
 */
package com.renrira.ssms.app.model;

import java.util.Locale;

public enum Module {
    STUDENT, STAFF, GUEST;

    public static Module from(String role) {
        return valueOf(role.toUpperCase(Locale.ROOT));
    }
}
