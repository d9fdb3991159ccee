/*
 * Staff role: settings parsed as StaffAppSetting, a profile menu, and the only shown role allowing
 * branch and session changes.
 */
package com.renrira.ssms.app.actions;

import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.app.model.staff.StaffAppSetting;

public class StaffContextHelper extends BaseContextHelper {

    public StaffContextHelper() {
        super(Module.STAFF, StaffAppSetting.class, true);
    }

    @Override
    public boolean enableBranchChange() {
        return true;
    }

    @Override
    public boolean enableSessionChange() {
        return true;
    }
}
