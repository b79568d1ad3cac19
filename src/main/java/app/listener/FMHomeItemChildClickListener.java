/*
 * Routes taps on child views inside the FM home rows. A section's more button opens a list page
 * for that type, and a type header loads another page of that type into the same row. The two
 * fixed entries both open one featured list. The header case shares the fragment's page counter
 * with FMTypeListCallback, which resets it to 1 when a page comes back empty.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.FMHomeFragment;
import com.quarato.loveassistant.fragment.FMListFragment;

public class FMHomeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener{

    private final FMHomeFragment fragment;

    public FMHomeItemChildClickListener(FMHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.item_more:
                // The untagged slot holds the type id and the tag_bean_title slot holds the section
                // title; both must be set on the view before a tap.
                final String typeId = (String) view.getTag();
                final String title = (String) view.getTag(R.id.tag_bean_title);
                // Mode 0 with the tagged type id opens a single type's list; the fixed entries
                // below use mode 1 and an empty type id.
                fragment.activity.start(FMListFragment.newInstance(title, 0, typeId));
                break;
            case R.id.fm_type_header:

                final String pid = (String) view.getTag();
                // The counter is changed before it is read, so loadListPage receives the updated
                // number, and position lets the reply redraw only this row.
                FMHomeFragment.nextPageNum(fragment);
                FMHomeFragment.loadListPage(fragment, FMHomeFragment.getPageNum(fragment), pid, position);
                break;
            case R.id.item_famous:
                fragment.activity.start(FMListFragment.newInstance("精选FM", 1, ""));
                break;
            case R.id.item_religion_mind:
                fragment.activity.start(FMListFragment.newInstance("精选FM", 1, ""));
                break;
        }
    }
}
