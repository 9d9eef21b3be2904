/*
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation, not served by any
 * registry), written from the app's callers only: BaseFragment, BaseMFragment, MainFragment,
 * LoginFragment, WebviewFragment and the fragments that call pop().
 *
 * A fragment manager holds a stack: the fragments put there by SupportActivity.loadRootFragment and
 * by start, startForResult and startWithPop, bottom first in the order they were added. Only the top
 * one is shown. Tabs added by loadMultipleRootFragment are not part of a stack; showHideFragment
 * switches between them. The stack marks live in the fragments' arguments, so they survive a
 * recreated activity.
 *
 * Every transaction is posted to the main looper and committed there with commitNow, one after
 * another in call order; so a call made while a fragment manager is busy (pop() from onCreateView)
 * is safe, and the result is seen once the main looper has run.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SupportFragment extends Fragment {
    private static final String ARG_IN_STACK = "fragmentation_arg_in_stack";
    private static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";

    /**
     * Called on back press for the visible fragment first, then for its parents. Return true to
     * consume the press.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Called on the fragment below when a fragment started with startForResult is popped.
     * resultCode is always Activity.RESULT_CANCELED and data null, since nothing sets a result.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    /**
     * The fragment below this one in its stack, or null for the bottom one and for tabs.
     */
    public SupportFragment getPreFragment() {
        if (!isAdded()) {
            return null;
        }
        List<SupportFragment> stack = stackOf(getParentFragmentManager());
        int index = stack.indexOf(this);
        return index > 0 ? stack.get(index - 1) : null;
    }

    /**
     * Adds the fragments to containerId of this fragment's child manager; all but showPosition are
     * hidden.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        enqueue(() -> {
            if (fm.isDestroyed()) {
                return;
            }
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < toFragments.length; i++) {
                ft.add(containerId, toFragments[i], toFragments[i].getClass().getName());
                if (i != showPosition) {
                    ft.hide(toFragments[i]);
                }
            }
            ft.commitNowAllowingStateLoss();
        });
    }

    /**
     * Shows showFragment and hides every other fragment of this fragment's child manager.
     */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentManager fm = getChildFragmentManager();
        enqueue(() -> {
            if (fm.isDestroyed()) {
                return;
            }
            FragmentTransaction ft = fm.beginTransaction().show(showFragment);
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != showFragment) {
                    ft.hide(fragment);
                }
            }
            ft.commitNowAllowingStateLoss();
        });
    }

    /**
     * Pushes toFragment onto the stack that holds this fragment, in the container of its top
     * fragment, and hides that top fragment.
     */
    public void start(SupportFragment toFragment) {
        push(toFragment, false, 0, false);
    }

    /**
     * Like start; when toFragment is popped, the fragment below it gets onFragmentResult with
     * requestCode.
     */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        push(toFragment, true, requestCode, false);
    }

    /**
     * Like start, but this fragment is removed instead of hidden, so toFragment takes its place.
     */
    public void startWithPop(SupportFragment toFragment) {
        push(toFragment, false, 0, true);
    }

    /**
     * Removes the top fragment of the stack that holds this fragment and shows the one below. Does
     * nothing when there is no fragment below.
     */
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        enqueue(() -> {
            if (!fm.isDestroyed()) {
                popStack(fm);
            }
        });
    }

    private void push(SupportFragment toFragment, boolean forResult, int requestCode, boolean withPop) {
        FragmentManager fm = getParentFragmentManager();
        enqueue(() -> {
            if (fm.isDestroyed()) {
                return;
            }
            List<SupportFragment> stack = stackOf(fm);
            Fragment top = stack.isEmpty() ? this : stack.get(stack.size() - 1);
            Bundle args = markInStack(toFragment);
            if (forResult) {
                args.putInt(ARG_REQUEST_CODE, requestCode);
            }
            FragmentTransaction ft = fm.beginTransaction();
            boolean removeThis = withPop && stack.contains(this);
            if (removeThis) {
                ft.remove(this);
            }
            if (!(removeThis && top == this)) {
                ft.hide(top);
            }
            ft.add(top.getId(), toFragment, toFragment.getClass().getName());
            ft.commitNowAllowingStateLoss();
        });
    }

    /** Runs action on the main thread after the actions posted before it. */
    static void enqueue(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** Marks fragment as a stack entry and returns its (possibly new) arguments. */
    static Bundle markInStack(SupportFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean(ARG_IN_STACK, true);
        fragment.setArguments(args);
        return args;
    }

    /** The stack of fm, bottom first. */
    static List<SupportFragment> stackOf(FragmentManager fm) {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof SupportFragment && !fragment.isRemoving()
                    && fragment.getArguments() != null
                    && fragment.getArguments().getBoolean(ARG_IN_STACK)) {
                stack.add((SupportFragment) fragment);
            }
        }
        return stack;
    }

    static void popStack(FragmentManager fm) {
        List<SupportFragment> stack = stackOf(fm);
        if (stack.size() < 2) {
            return;
        }
        SupportFragment top = stack.get(stack.size() - 1);
        SupportFragment below = stack.get(stack.size() - 2);
        fm.beginTransaction().remove(top).show(below).commitNowAllowingStateLoss();
        Bundle args = top.getArguments();
        if (args.containsKey(ARG_REQUEST_CODE)) {
            below.onFragmentResult(args.getInt(ARG_REQUEST_CODE), Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * The innermost shown fragment under fm (looking into child managers), or parent when fm shows
     * none.
     */
    @SuppressWarnings("deprecation")
    static SupportFragment activeFragment(FragmentManager fm, SupportFragment parent) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return activeFragment(fragment.getChildFragmentManager(), (SupportFragment) fragment);
            }
        }
        return parent;
    }

    /** Asks fragment, then its parents, to handle a back press; true when one did. */
    static boolean dispatchBackPressed(SupportFragment fragment) {
        while (fragment != null) {
            if (fragment.onBackPressedSupport()) {
                return true;
            }
            Fragment parent = fragment.getParentFragment();
            fragment = parent instanceof SupportFragment ? (SupportFragment) parent : null;
        }
        return false;
    }
}
