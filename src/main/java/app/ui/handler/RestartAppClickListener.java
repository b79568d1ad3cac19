/*
 * Click handler that brings up MainFourActivity through a PendingIntent. If that PendingIntent has
 * been cancelled, it falls back to a direct startActivity.
 */
package app.ui.handler;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;

public class RestartAppClickListener implements View.OnClickListener {

    public final PersonInfoFourActivity activity;

    public RestartAppClickListener(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MainFourActivity.class);
        // SINGLE_TOP reuses MainFourActivity when it is already on top of the stack instead of
        // creating another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent restartIntent = PendingIntent.getActivity(this.activity, 0, intent, 0);
        try {
            restartIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // The fallback uses the same intent, so it has the same flags as the PendingIntent
            // path.
            this.activity.startActivity(intent);
        }
    }
}
