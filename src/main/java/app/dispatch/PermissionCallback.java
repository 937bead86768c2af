/*
 * Listener for a permission-gated load: start, grant or denial results, cancellation and loaded
 * items.
 */
package app.dispatch;

import java.util.ArrayList;

public interface PermissionCallback {
    void onCancel();

    void onItemsLoaded(ArrayList items);

    void onPermissionsDenied(String[] permissions);

    void onPermissionsGranted(String[] permissions);

    void onStart();
}
