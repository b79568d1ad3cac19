/*
 * Recycler adapter for the constellation fragment. It passes its data list to the base adapter and
 * keeps a reference to the fragment. View holders come from the base class unchanged.
 */
package app.listener;

import android.view.ViewGroup;

import adapter.BaseRecyclerAdapter;

import com.quarato.loveassistant.fragment.ConstellationFragment;

import java.util.List;

public class ConstellationAdapter extends BaseRecyclerAdapter {

    public final ConstellationFragment fragment;

    public ConstellationAdapter(ConstellationFragment fragment, List data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
