/*
 * Child-click handler for the constellation list. It smooth-scrolls the fragment's recyclerView to
 * the clicked position, so tapping an item scrolls the list to that row.
 */
package app.listener;

import android.view.View;

import adapter.BaseRecyclerAdapter;

import com.quarato.loveassistant.fragment.ConstellationFragment;

public class ConstellationItemListener implements BaseRecyclerAdapter.ItemChildClickListener {

    public final ConstellationFragment fragment;

    public ConstellationItemListener(ConstellationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        fragment.recyclerView.smoothScrollToPosition(position);
    }
}
