/*
 * Has no fields; any JSON object, even {}, gives a non-null instance.
 */
package com.renrira.ssms.app.model.student;

public class TransportSetting {
}
