package app.listener;

import com.quarato.loveassistant.adapter.VerbalTrickListAdapter;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

/**
 * 会员点击
 */

public class VerbalTrickAdapterListener implements VerbalTrickListAdapter.KeywordClickListener {

    public final VerbalTrickListFragment o;

    public VerbalTrickAdapterListener(VerbalTrickListFragment order) {

        this.o = order;

    }

    @Override
    public void onKeywordClick(int position) {

        //重点词被点击
        if(o.dialog != null) {
            o.dialog.show();
        }else{
            o.showMemberDialog("仅限会员观看");
        }
    }
}
