/*
 * Copies the text held in a long-pressed child view's tag to the clipboard. Returning false
 * reports the long click as not consumed.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.WallpaperContentFragment;

import app.util.ClipboardHelper;

public class WallpaperLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {

    private final WallpaperContentFragment fragment;

    public WallpaperLongClickListener(WallpaperContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {

        final String text = (String) view.getTag();

        ClipboardHelper.copy(fragment.getActivity(), text);

        return false;
    }

}
