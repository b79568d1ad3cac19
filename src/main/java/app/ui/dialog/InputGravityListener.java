/*
 * One-shot pre-draw hook that aligns the InputDialog message by its laid-out line count: left when
 * it wraps to more than one line, centered when it fits on one.
 */
package app.ui.dialog;

import android.view.Gravity;
import android.view.ViewTreeObserver;

public class InputGravityListener implements ViewTreeObserver.OnPreDrawListener {
    public final InputDialog owner;

    public InputGravityListener(InputDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first keeps the check from running on later draws; returning false cancels
        // this draw pass so the new gravity is drawn on the next one.
        InputDialog.getMessageView(owner).getViewTreeObserver().removeOnPreDrawListener(this);
        if (InputDialog.getMessageView(owner).getLineCount() > 1) {
            InputDialog.getMessageView(owner).setGravity(Gravity.LEFT);
        } else {
            InputDialog.getMessageView(owner).setGravity(Gravity.CENTER);
        }
        return false;
    }
}
