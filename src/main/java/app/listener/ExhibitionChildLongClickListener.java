/*
 * Copies the text stored in a long-pressed child view's tag to the clipboard, but only while the
 * exhibition fragment shows page type 2. Other page types ignore the gesture.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.ExhibitionFragment;
import app.util.ClipboardHelper;

public class ExhibitionChildLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
    public final ExhibitionFragment fragment;

    public ExhibitionChildLongClickListener(ExhibitionFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (ExhibitionFragment.getPageType(fragment) == 2) {
            String code = (String) view.getTag();
            ClipboardHelper.copyToClipboard(fragment.getActivity(), code);
        }
        // Returning false reports the long click as not consumed.
        return false;
    }
}
