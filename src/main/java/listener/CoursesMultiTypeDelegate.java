/*
 * Supplies BaseQuickAdapter's item type for each courses-page row by returning the ViewType the
 * CourseItemBean was built with; the delegate does no mapping or checking of its own.
 */
package listener;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.loveassistant.adapter.CoursesAdapter;
import com.quarato.loveassistant.model.CourseItemBean;

/**
 * 课程页列表的类型：每行自带的 ViewType
 */
public class CoursesMultiTypeDelegate extends MultiTypeDelegate<CourseItemBean> {

    public final CoursesAdapter adapter;

    public CoursesMultiTypeDelegate(CoursesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(CourseItemBean courseItemBean) {
        return courseItemBean.ViewType;
    }
}
