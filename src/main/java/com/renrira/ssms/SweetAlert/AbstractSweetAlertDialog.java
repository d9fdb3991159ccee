/*
 * Wraps a platform AlertDialog with an "OK" button that forwards to one optional confirm listener,
 * plus title and message setters.
 */
package com.renrira.ssms.SweetAlert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public abstract class AbstractSweetAlertDialog extends AlertDialog {

    private OnSweetClickListener confirmClickListener;

    public AbstractSweetAlertDialog(Context context) {
        super(context);
        // The lambda reads the field at click time, so a listener set after construction still
        // applies; with none set, OK just closes the dialog.
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            }
        });
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    public void setContentText(String text) {
        setMessage(text);
    }

    public void setConfirmClickListener(OnSweetClickListener listener) {
        this.confirmClickListener = listener;
    }

    public interface OnSweetClickListener {
        void onClick(Dialog dialog);
    }
}
