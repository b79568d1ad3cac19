package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The store channel this build was made for.
 */
public class ChannelUtil {

    /**
     * The manifest's meta-data "CHANNEL", or defaultChannel when there is none.
     */
    public static String getChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A purely numeric manifest value is stored as a number, so getString returns null.
            // Null and empty both give the default.
            String channel = metaData == null ? null : metaData.getString("CHANNEL");
            return TextUtils.isEmpty(channel) ? defaultChannel : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return defaultChannel;
        }
    }
}
