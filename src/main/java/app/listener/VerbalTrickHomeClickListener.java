/*
 * Opens the search page for any child click in the home list. The clicked view and position are
 * not read, so every registered child view leads to the same page.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;
import com.quarato.loveassistant.fragment.VerbalTrickSearchFourFragment;

public class VerbalTrickHomeClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeClickListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        fragment._mActivity.start(VerbalTrickSearchFourFragment.newInstance());
    }

}
