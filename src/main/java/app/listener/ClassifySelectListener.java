/*
 * Reacts to a pick in the classify grid popup by moving the fragment's tab indicator and ViewPager
 * to the chosen position, reaching the fragment through the owning ClassifyClickListener.
 */
package app.listener;

import com.quarato.loveassistant.fragment.ArticleTeachFragment;
import com.quarato.loveassistant.model.ClassifyBean;
import com.quarato.loveassistant.widget.GridPopupWindow;

public class ClassifySelectListener implements GridPopupWindow.OnItemClickListener {
    public final ClassifyClickListener parent;

    public ClassifySelectListener(ClassifyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(ClassifyBean bean, int position) {
        // Tabs and pages share one index, so position must follow the order of classifies; an
        // offset of 0 puts the indicator exactly on the tab.
        this.parent.fragment.tabLayout.setScrollPosition(position, 0.0f, false);
        this.parent.fragment.viewPager.setCurrentItem(position);
    }
}
