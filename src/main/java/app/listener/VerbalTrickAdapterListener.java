/*
 * Reacts to a keyword tap in VerbalTrickListAdapter by showing the fragment's existing dialog, or
 * calling showMemberDialog with the members-only text when no dialog exists yet; the tapped
 * position is not used.
 */
package app.listener;

import com.quarato.loveassistant.adapter.VerbalTrickListAdapter;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

/**
 * 会员点击
 */

public class VerbalTrickAdapterListener implements VerbalTrickListAdapter.KeywordClickListener {

    public final VerbalTrickListFragment fragment;

    public VerbalTrickAdapterListener(VerbalTrickListFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onKeywordClick(int position) {

        //重点词被点击
        if(fragment.dialog != null) {
            fragment.dialog.show();
        }else{
            fragment.showMemberDialog("仅限会员观看");
        }
    }
}
