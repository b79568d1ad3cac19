package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation, not served by any
 * registry here), doing the work on the support FragmentManager. start, startForResult,
 * replaceFragment, pop, popTo and findFragment work on the manager this fragment is in;
 * loadRootFragment, loadMultipleRootFragment, showHideFragment and findChildFragment on its child
 * manager. Each fragment is added with its class name as tag and as back stack name.
 * It also tells when the fragment is shown to the user: onLazyInitView the first time for each view,
 * onSupportVisible every time, and hideSoftInput when it stops being shown.
 */
public class SupportFragment extends Fragment {

    private static final String KEY_REQUEST_CODE = "fragmentation_request_code";
    private static final String KEY_RESULT_CODE = "fragmentation_result_code";
    private static final String KEY_RESULT_DATA = "fragmentation_result_data";
    private static final String KEY_RESULT_TARGET = "fragmentation_result_target";

    /**
     * The activity this fragment is attached to, set in onAttach.
     */
    public SupportActivity _mActivity;

    private final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);
    private boolean supportVisible = false;
    private boolean lazyInitDone = false;
    private boolean pagerVisible = true;
    private Bundle savedState;

    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        // There are no enter animations to wait for here.
        onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view made again is set up again the next time it is shown.
        lazyInitDone = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager pages are told here when they become the current page. The pager's word is
        // kept apart, as a page's restored state may put back the hint it had when it was removed.
        pagerVisible = isVisibleToUser;
        if (isResumed()) {
            updateSupportVisible();
        }
    }

    /**
     * Shown means resumed, not hidden, the current page of a pager, and inside a parent that is
     * shown. A change is passed on to the child fragments.
     */
    void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && pagerVisible
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible());
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            hideSoftInput();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /**
     * Called the first time the fragment's view is shown to the user.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Called each time the fragment is shown to the user.
     */
    public void onSupportVisible() {
    }

    /**
     * Called once the view is created and the fragment has come in.
     */
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The animations of the transaction that starts this fragment. No animation by default.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        // No animation in this stub, unlike Fragmentation, whose default is a vertical slide.
        return new FragmentAnimator();
    }

    /**
     * Asked when back is pressed while this fragment is the top one shown; true keeps the press.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void hideSoftInput() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Adds the fragment into this fragment's container, hiding this one, on the back stack.
     */
    public void start(SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        getFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
                .add(getId(), toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Like start; when the started fragment is popped, this one gets onFragmentResult with the
     * request code and what the started one passed to setFragmentResult.
     */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        Bundle args = toFragment.getArguments();
        if (args == null) {
            args = new Bundle();
            toFragment.setArguments(args);
        }
        args.putInt(KEY_REQUEST_CODE, requestCode);
        getFragmentManager().putFragment(args, KEY_RESULT_TARGET, this);
        start(toFragment);
    }

    /**
     * The result that the fragment which started this one for a result gets when this one is
     * popped.
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        args.putInt(KEY_RESULT_CODE, resultCode);
        args.putBundle(KEY_RESULT_DATA, bundle);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Pops the top of the back stack of the manager this fragment is in.
     */
    public void pop() {
        popBackStack(getFragmentManager());
    }

    /**
     * Pops the back stack down to the newest fragment of the class, and that one too when
     * includeTargetFragment is true. Nothing happens if there is no such fragment.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getFragmentManager();
        Fragment target = fm.findFragmentByTag(targetFragmentClass.getName());
        if (target == null) {
            return;
        }
        while (fm.getBackStackEntryCount() > 0) {
            Fragment top = topOfBackStack(fm);
            if (top == target && !includeTargetFragment) {
                break;
            }
            fm.popBackStackImmediate();
            if (top == target) {
                break;
            }
        }
    }

    /**
     * Puts the fragment in place of this one, in the same container.
     */
    public void replaceFragment(SupportFragment toFragment, boolean addToBackStack) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(getId(), toFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds a child fragment into the container, off the back stack.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Adds all the child fragments into the container; only the one at showPosition is shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment toFragment = toFragments[i];
            transaction.add(containerId, toFragment, toFragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(toFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the child fragment and hides every other child.
     */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction().show(showFragment);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != showFragment) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The newest fragment of the class in the manager this fragment is in, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * The newest child fragment of the class, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    static Fragment topOfBackStack(FragmentManager fm) {
        return fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
    }

    /**
     * Pops the top entry and, if its fragment was started for a result, gives the result to the
     * fragment that started it.
     */
    static void popBackStack(FragmentManager fm) {
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        Fragment top = topOfBackStack(fm);
        fm.popBackStackImmediate();
        Bundle args = top.getArguments();
        if (args != null && args.containsKey(KEY_REQUEST_CODE)) {
            SupportFragment target = (SupportFragment) fm.getFragment(args, KEY_RESULT_TARGET);
            target.onFragmentResult(args.getInt(KEY_REQUEST_CODE), args.getInt(KEY_RESULT_CODE), args.getBundle(KEY_RESULT_DATA));
        }
    }

    /**
     * Asks the top shown fragment of the manager, its own children first, to take a back press.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && ((SupportFragment) fragment).isSupportVisible()) {
                SupportFragment top = (SupportFragment) fragment;
                return dispatchBackPressed(top.getChildFragmentManager()) || top.onBackPressedSupport();
            }
        }
        return false;
    }
}
