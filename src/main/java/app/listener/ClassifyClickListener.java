/*
 * On click, creates a GridPopupWindow from the fragment's grid icon and its classifies list, and
 * routes item picks to ClassifySelectListener, which moves the tab bar and the pager.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.ArticleTeachFragment;
import com.quarato.loveassistant.widget.GridPopupWindow;

public class ClassifyClickListener implements View.OnClickListener {
    public final ArticleTeachFragment fragment;

    public ClassifyClickListener(ArticleTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new GridPopupWindow(this.fragment.getContext(), this.fragment.gridIcon, "", this.fragment.classifies, new ClassifySelectListener(this));
    }
}
