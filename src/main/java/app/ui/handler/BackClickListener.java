/*
 * Click handler that finishes the AboutUsFourActivity it holds, so tapping the bound view closes
 * that screen.
 */
package app.ui.handler;

import android.view.View;

import com.quarato.loveassistant.activity.AboutUsFourActivity;

public class BackClickListener implements View.OnClickListener{
    public final AboutUsFourActivity activity;

    public BackClickListener(AboutUsFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
