/*
 * Dispatches clicks on child views of verbal-trick rows by view id. The surface entry opens the
 * exhibition fragment with page type 1. The activation-code entry starts its fragment and expects
 * a result. The confession entry does nothing.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.ActivationCodeFourFragment;
import com.quarato.loveassistant.fragment.ExhibitionFragment;
import com.quarato.loveassistant.fragment.VerbalTrickFragment;

public class VerbalTrickChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VerbalTrickFragment fragment;

    public VerbalTrickChildClickListener(VerbalTrickFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.entry_exhibition_surface:
                fragment._mActivity.start(ExhibitionFragment.newInstance(1));
                break;
            case R.id.entry_confession:
                break;
            case R.id.entry_activation_code:
                ActivationCodeFourFragment activationCodeFourFragment = ActivationCodeFourFragment.newInstance();
                // Request code 100 identifies this result when it is delivered back to the
                // verbal-trick fragment.
                fragment.startForResult(activationCodeFourFragment, 100);
                break;
        }
    }
}
