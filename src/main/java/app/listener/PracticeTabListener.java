package app.listener;

import android.support.design.widget.TabLayout;

import com.quarato.loveassistant.fragment.PracticeFragment;

/**
 * Tab listener for the practice screen; all three callbacks do nothing, so tab changes have no
 * effect here.
 */
public class PracticeTabListener implements TabLayout.c_2 {

    public final PracticeFragment fragment;

    public PracticeTabListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
