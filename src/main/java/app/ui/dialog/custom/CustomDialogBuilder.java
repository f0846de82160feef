/*
 * Collects the dialog's texts and listeners in fields, then builds an AlertDialog in create. Only
 * the parts that were set appear on the dialog.
 */
package app.ui.dialog.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A prompt with a title, a message, and a negative and a positive button.
 */
public class CustomDialogBuilder {
    public Context context;
    public String title;
    public String message;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
    /**
     * The positive text is a string resource id, unlike negativeText. 0 means no positive button.
     */
    private int positiveText;
    private DialogInterface.OnClickListener positiveListener;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    public CustomDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        positiveText = textRes;
        positiveListener = listener;
        return this;
    }

    /**
     * The title and message are passed even when they are null.
     */
    public Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        // A negative button is added only when negativeText was set; its listener may be null.
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener);
        // Calling setPositiveButton with resource id 0 leaves the dialog without a positive
        // button.
        if (positiveText != 0) builder.setPositiveButton(positiveText, positiveListener);
        return builder.create();
    }
}
