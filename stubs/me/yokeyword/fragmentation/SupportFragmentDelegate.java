package me.yokeyword.fragmentation;

/**
 * Stand-in for Fragmentation's SupportFragmentDelegate (not served by any registry here): what
 * SupportFragment.getSupportDelegate() returns; it passes each call to its fragment.
 */
public class SupportFragmentDelegate {

    private final SupportFragment fragment;

    SupportFragmentDelegate(SupportFragment fragment) {
        this.fragment = fragment;
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        fragment.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment) {
        fragment.showHideFragment(showFragment);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        fragment.popTo(targetFragmentClass, includeTargetFragment);
    }
}
