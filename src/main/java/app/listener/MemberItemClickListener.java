/*
 * Handles a tap in the membership options list. It marks the tapped option as selected and copies
 * its id, price and content into the fragment's payment id, price and title text.
 */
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
        fragment.rightsAdapter.selectPosition(position);
        // Each field is read from the adapter data at the same position, so the stored payment
        // values match the highlighted row.
        fragment.paymentId = fragment.rightsAdapter
                .getData().get(position).id;
        fragment.price = fragment.rightsAdapter
                .getData().get(position).price;
        fragment.titleText.setText(fragment.rightsAdapter.getData().get(position).content);
    }
}
