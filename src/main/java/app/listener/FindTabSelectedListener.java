package app.listener;

import android.support.design.widget.TabLayout;

import com.quarato.loveassistant.fragment.FindFragment;

public class FindTabSelectedListener implements TabLayout.c_2 {

    public final FindFragment fragment;

    public FindTabSelectedListener(FindFragment fragment) {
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
        String title = tab.f().toString();
        if (title.equals("\u661f\u5ea7")) {
            fragment.pages().show(FindFragment.getPages(fragment)[0]);
        } else if (title.equals("\u89c6\u9891")) {
            fragment.pages().show(FindFragment.getPages(fragment)[1]);
        }
    }
}
