/*
 * Confirmation dialog that logs a given user out. The constructor sets the title and a message
 * naming the user, and registers the dialog itself as the confirm listener. On confirm, onClick
 * notifies the listener before calling User.logout and again after either outcome. The cached user
 * is removed only when the server reports success.
 */
package com.renrira.ssms.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.user.model.User;

import java.lang.ref.WeakReference;

public class UserLogoutDialog extends SweetAlertConfirmationDialog
        implements AbstractSweetAlertDialog.OnSweetClickListener {

    private final User user;
    /**
     * Held weakly so the dialog does not keep its owner alive; each use checks get() because the
     * owner may already be collected.
     */
    private WeakReference<OnUserLogoutListener> logoutListener;

    public UserLogoutDialog(Context context, User user) {
        super(context);
        this.user = user;
        this.setTitleText("Are you sure you want to logout ?");
        this.setContentText("this will also logout '" + user.getName() + "' from your device");
        this.setConfirmClickListener(this);
    }

    public void setLogoutListener(OnUserLogoutListener logoutListener) {
        this.logoutListener = new WeakReference<>(logoutListener);
    }

    @Override
    public void onClick(Dialog dialog) {
        // Reads the reference set by setLogoutListener, so that setter is expected to have been
        // called before the confirm button is tapped.
        if (logoutListener.get() != null) {
            logoutListener.get().beforeLogoutUser();
        }
        User.logout(dialog.getContext(), user, new Callback<CallResponse>() {
            @Override
            public void onSuccess(CallResponse result) {
                if (logoutListener.get() != null) {
                    logoutListener.get().afterLogoutUser();
                }
                // afterLogoutUser has already run, even for an unsuccessful result; only a
                // successful result also drops the user from the cache.
                if (result.isSuccess()) {
                    CacheHelper.removeUserFromCache(dialog.getContext(), user.getUser_pk(), true);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (logoutListener.get() != null) {
                    logoutListener.get().afterLogoutUser();
                }
            }
        });
    }

    public interface OnUserLogoutListener {
        void beforeLogoutUser();

        void afterLogoutUser();
    }

    private class PassThroughClickListener implements View.OnClickListener {

        private View.OnClickListener mWrapped;

        @Override
        public void onClick(View v) {
            if (mWrapped != null) {
                mWrapped.onClick(v);
            }
        }
    }
}
