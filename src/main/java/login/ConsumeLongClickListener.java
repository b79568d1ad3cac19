/*
 * Long-click listener that returns true, consuming every long press on the view it is attached to.
 */
package login;

import android.view.View;

import com.tencent.connect.auth.AuthDialog;

public class ConsumeLongClickListener implements View.OnLongClickListener {
    public final AuthDialog dialog;

    public ConsumeLongClickListener(AuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
