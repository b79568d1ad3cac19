/*
 * Click listener for the practice fragment. Its onClick body is empty, so clicking the view it is
 * attached to does nothing.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.PracticeFragment;

public class PracticeClickListener implements View.OnClickListener {

    public final PracticeFragment fragment;

    public PracticeClickListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
