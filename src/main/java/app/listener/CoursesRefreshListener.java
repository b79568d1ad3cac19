/*
 * Connects the courses screen's pull-to-refresh gesture to the fragment's requestCourses. The
 * listener keeps no state of its own and doesn't touch the refresh indicator.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.CoursesFourFragment;

public class CoursesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final CoursesFourFragment fragment;

    public CoursesRefreshListener(CoursesFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestCourses();
    }
}
