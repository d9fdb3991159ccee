/*
 * Student settings: the general part plus a transportSetting object from the JSON.
 */
package com.renrira.ssms.app.model.student;

import com.renrira.ssms.user.helper.AppSetting;

public class StudentAppSetting extends AppSetting {

    private TransportSetting transportSetting;

    public TransportSetting getTransportSetting() { return transportSetting; }
}
