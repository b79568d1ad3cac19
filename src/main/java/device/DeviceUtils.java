package device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Identifies this device to the server (SMS code and SMS login).
 */
public class DeviceUtils {

    /**
     * The device's ANDROID_ID; a device without one gets a stable id made from its build
     * fingerprint and model.
     */
    public static String getUniqueCode(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // nameUUIDFromBytes gives the same UUID for the same bytes, so the id stays stable.
        // Devices sharing a fingerprint and model get the same id.
        return UUID.nameUUIDFromBytes((Build.FINGERPRINT + Build.MODEL).getBytes()).toString();
    }
}
