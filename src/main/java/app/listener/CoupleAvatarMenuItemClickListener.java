/*
 * Forwards a tap on a menu row so that the adapter and the CoupleAvatarMenuFourFragment both act
 * on the same position.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.CoupleAvatarMenuFourFragment;

public class CoupleAvatarMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final CoupleAvatarMenuFourFragment fragment;

    public CoupleAvatarMenuItemClickListener(CoupleAvatarMenuFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The fragment's adapter field is updated first, not the adapter passed to this callback,
        // and then the fragment acts on the position.
        fragment.adapter.selectItem(position);
        fragment.selectItem(position);
    }
}
