/*
 * Keeps at most one ProgressDialog at a time, attached to the activity that ActivityStack reports
 * as current.
 */
package app.common.loading;

import android.app.Activity;
import android.app.ProgressDialog;

import com.example.app.manager.ActivityStack;

/**
 * The one loading spinner, shown over whichever activity is on top.
 */
public class LoadingDialog {
    /**
     * Created eagerly, so every caller shares this dialog state.
     */
    private static final LoadingDialog instance = new LoadingDialog();
    private ProgressDialog dialog;

    public static LoadingDialog getInstance() {
        return instance;
    }

    public void show(String message) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // While a dialog is showing, a second show call changes nothing, and the first message
        // stays.
        if (activity == null || activity.isFinishing() || isShowing()) return;
        // The dialog is built on the current activity each time, so it never outlives a screen it
        // was made for.
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (isShowing()) dialog.dismiss();
        // The dialog is cleared even if it was not showing, so the next show builds a fresh one.
        dialog = null;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
