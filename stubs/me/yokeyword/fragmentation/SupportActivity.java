package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation, not served by any
 * registry here): loads the root fragment and starts fragments on top of the newest one, on the
 * activity's support FragmentManager. Back goes first to the top shown fragment (its children
 * first), then pops the back stack, then finishes.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the fragment into the container, off the back stack.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Starts the fragment from the newest fragment in the activity (see SupportFragment.start).
     */
    public void start(SupportFragment toFragment) {
        getTopFragment().start(toFragment);
    }

    public void pop() {
        SupportFragment.popBackStack(getSupportFragmentManager());
    }

    /**
     * The newest fragment of the class in the activity, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    private SupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof SupportFragment) {
                return (SupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        if (!SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /**
     * Back that no fragment took: pops the back stack, or finishes when it is empty.
     */
    public void onBackPressedSupport() {
        // Finishes once no entry is left, where Fragmentation's own activity finishes at one, as
        // its root fragment takes an entry.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }
}
