/*
 * Staff settings: the general part plus a transportSetting object read from the same JSON.
 */
package com.renrira.ssms.app.model.staff;

import com.renrira.ssms.app.model.student.TransportSetting;
import com.renrira.ssms.user.helper.AppSetting;

public class StaffAppSetting extends AppSetting {

    private TransportSetting transportSetting;

    public TransportSetting getTransportSetting() { return transportSetting; }
}
