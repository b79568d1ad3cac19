/*
 * Works like PermissionHelper, but for an activity: request goes through ActivityCompat, so the
 * answer reaches the activity's onRequestPermissionsResult. Each with call makes a new,
 * independent builder that keeps no state between requests.
 */
package permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for runtime permissions from an activity, which gets the answer in its
 * onRequestPermissionsResult: PermissionRequest.with(activity).requestCode(1001).permission(...).request().
 */
public class PermissionRequest {

    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Takes a plain array rather than varargs, so callers build the String[] before chaining.
     */
    public PermissionRequest permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Uses the last array given to permission; requestCode stays 0 if it was never set.
     */
    public void request() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
