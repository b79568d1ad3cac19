/*
 * Watches connectivity broadcasts and remembers the last network extra-info string on the player.
 * When a broadcast's string is non-null and differs from the stored one, it records network info
 * and posts event 536870912. The stored name is updated on every connectivity broadcast.
 */
package player;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.pili.pldroid.player.common.Logger;
import com.qiniu.qplayer.mediaEngine.MediaPlayer;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public final MediaPlayer player;

    public NetworkChangeReceiver(MediaPlayer player) {
        this.player = player;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            return;
        }

        String extraInfo = intent.getStringExtra(ConnectivityManager.EXTRA_EXTRA_INFO);

        // A null extra never triggers a change, but it is still stored below. So with "A", then
        // null, then "A", the second "A" counts as a change.
        if (null != extraInfo && !extraInfo.equals(this.player.mNetworkName)) {
            Logger.i("QPlayer", "onNetworkChanged !");
            this.player.recordNetworkInfo();
            // The same value as PlayerCodes.CODE_0X20000000, written here as a literal.
            this.player.postEvent(536870912, 0);
        }

        this.player.mNetworkName = extraInfo;
    }
}
