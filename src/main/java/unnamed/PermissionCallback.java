/*
 * PermissionRequest outcome: all granted, or the list denied.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback {

    void onPermissionGranted();

    void onPermissionDenied(List<String> permissionDenied);
}
