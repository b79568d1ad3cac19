package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.OpenMemberFragment;

public class MemberItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final OpenMemberFragment fragment;

    public MemberItemClickListener(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OpenMemberFragment.getRightsAdapter(fragment).setSelectedPosition(position);
        OpenMemberFragment.setPaymentId(fragment, OpenMemberFragment.getRightsAdapter(fragment)
                .getData().get(position).id);
        OpenMemberFragment.setPrice(fragment, OpenMemberFragment.getRightsAdapter(fragment)
                .getData().get(position).price);
        OpenMemberFragment.getTitleText(fragment).setText(OpenMemberFragment.getRightsAdapter
                (fragment).getData().get(position).content);
    }
}
