/*
 * Dialog button handler that reports a refused permission to the host activity through permissFail
 * with the stored request code, then closes the dialog.
 */
package app.base;

import android.content.DialogInterface;

public class PermissionDenyListener implements DialogInterface.OnClickListener {

    private final BaseActivity host;
    private final int requestCode;

    public PermissionDenyListener(BaseActivity host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.permissFail(requestCode);
        dialog.dismiss();
    }
}
