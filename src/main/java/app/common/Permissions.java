/*
 * Permission arrays that are passed as a group when storage or camera access is asked for.
 */
package app.common;

import android.Manifest;

public class Permissions {
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] cameraPermissions = {Manifest.permission.CAMERA};
}
