/*
 * Runs once before the confirm message is first drawn and aligns it by its laid-out line count:
 * more than one line is left-aligned, a single line is centered.
 */
package app.ui.dialog;

import android.view.Gravity;
import android.view.ViewTreeObserver;

public class ConfirmGravityListener implements ViewTreeObserver.OnPreDrawListener {
    public final ConfirmDialog owner;

    public ConfirmGravityListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-shot check; returning false cancels the current
        // draw pass so the new gravity is applied on the next one.
        ConfirmDialog.getMessageView(owner).getViewTreeObserver().removeOnPreDrawListener(this);
        if (ConfirmDialog.getMessageView(owner).getLineCount() > 1) {
            ConfirmDialog.getMessageView(owner).setGravity(Gravity.LEFT);
        } else {
            ConfirmDialog.getMessageView(owner).setGravity(Gravity.CENTER);
        }
        return false;
    }
}
