/*
 * Maps permission names to flags, as parsed from JSON; absent names give null.
 */
package com.renrira.ssms.user.model;

import java.util.HashMap;

public class UserPermissions extends HashMap<String, Boolean> {
}
