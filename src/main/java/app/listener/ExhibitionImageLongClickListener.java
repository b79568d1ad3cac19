/*
 * Long-press handler that copies the image address of the fragment's current exhibition item to
 * the clipboard.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.ExhibitionContentFragment;
import app.util.ClipboardHelper;

public class ExhibitionImageLongClickListener implements View.OnLongClickListener {

    public final ExhibitionContentFragment fragment;

    public ExhibitionImageLongClickListener(ExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardHelper.copy(fragment.getActivity(),fragment.bean.imgUrl);
        // Returning false marks the long press as not consumed.
        return false;
    }
}
