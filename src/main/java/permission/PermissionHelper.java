/*
 * Collects a request code and a permission list in a one-shot builder, then passes them to the
 * fragment's own requestPermissions. Because of that, the answer returns to that fragment and not
 * to its activity.
 */
package permission;

import android.support.v4.app.Fragment;

/**
 * Asks for runtime permissions from a fragment, which gets the answer in its
 * onRequestPermissionsResult: PermissionHelper.with(fragment).requestCode(100).permissions(...).request().
 */
public class PermissionHelper {

    private final Fragment fragment;
    private int requestCode;
    private String[] permissions;

    private PermissionHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    /**
     * If this is never called the code stays 0, and that 0 is what the fragment's result callback
     * receives.
     */
    public PermissionHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionHelper permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Sends the array set most recently by permissions, together with the stored code.
     */
    public void request() {
        fragment.requestPermissions(permissions, requestCode);
    }
}
