/*
 * Long-press handler for child views in the life-exhibition content list. It copies the string
 * held in the pressed view's tag to the clipboard through ClipboardHelper, using the fragment's
 * activity.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.LifeExhibitionContentFragment;

import app.util.ClipboardHelper;

public class LifeExhibitionCopyListener implements BaseQuickAdapter.OnItemChildLongClickListener {

    public final LifeExhibitionContentFragment fragment;

    public LifeExhibitionCopyListener(LifeExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The tag must be a String or null, or this cast throws.
        String content = (String) view.getTag();
        ClipboardHelper.copy(fragment.getActivity(), content);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
