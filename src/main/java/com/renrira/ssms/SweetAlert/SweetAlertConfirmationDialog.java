/*
 * Adds a "Cancel" button that only dismisses, beside the inherited OK button.
 */
package com.renrira.ssms.SweetAlert;

import android.content.Context;

public class SweetAlertConfirmationDialog extends AbstractSweetAlertDialog {

    public SweetAlertConfirmationDialog(Context context) {
        super(context);
        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> dismiss());
    }
}
