/*
 * Guest role: plain AppSetting, no profile menu, and branch and session changes off.
 */
package com.renrira.ssms.app.actions;

import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.user.helper.AppSetting;

public class GuestContextHelper extends BaseContextHelper {

    public GuestContextHelper() {
        super(Module.GUEST, AppSetting.class, false);
    }
}
