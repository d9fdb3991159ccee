/*
 * Student role: settings parsed as StudentAppSetting and a profile menu; branch and session
 * changes stay off.
 */
package com.renrira.ssms.app.actions;

import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.app.model.student.StudentAppSetting;

public class StudentContextHelper extends BaseContextHelper {

    public StudentContextHelper() {
        super(Module.STUDENT, StudentAppSetting.class, true);
    }
}
