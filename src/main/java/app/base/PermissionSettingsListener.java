/*
 * Dialog button handler that opens the system app details settings page for the host's own
 * package, so the user can grant a permission there, then closes the dialog.
 */
package app.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class PermissionSettingsListener implements DialogInterface.OnClickListener {

    private final BaseActivity host;

    public PermissionSettingsListener(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + host.getPackageName()));
        host.startActivity(intent);
        dialog.dismiss();
    }
}
