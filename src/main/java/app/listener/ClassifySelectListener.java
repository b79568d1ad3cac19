package app.listener;

import com.quarato.loveassistant.fragment.ArticleTeachFragment;
import com.quarato.loveassistant.model.ClassifyBean;
import com.quarato.loveassistant.widget.GridPopupWindow;

public class ClassifySelectListener implements GridPopupWindow.OnItemSelectListener {
    public final ClassifyClickListener parent;

    public ClassifySelectListener(ClassifyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(ClassifyBean bean, int position) {
        ArticleTeachFragment.getTabLayout(this.parent.fragment).a(position, 0.0f, false);
        ArticleTeachFragment.getViewPager(this.parent.fragment).setCurrentItem(position);
    }
}
