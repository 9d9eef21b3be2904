/*
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation, not served by any
 * registry), written from the app's callers only: BaseActivity, MainActivity, RouterActivity and
 * TestActivity. The fragment stack it works on is described in SupportFragment.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    /**
     * Adds toFragment to containerId as the bottom of this activity's fragment stack.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment.enqueue(() -> {
            if (fm.isDestroyed()) {
                return;
            }
            SupportFragment.markInStack(toFragment);
            fm.beginTransaction()
                    .add(containerId, toFragment, toFragment.getClass().getName())
                    .commitNowAllowingStateLoss();
        });
    }

    /**
     * The fragment of this class added by loadRootFragment or start, or null.
     */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return fragmentClass.cast(getSupportFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }

    /**
     * The shown fragment and then its parents may consume the press; otherwise the top of the
     * stack is popped, or the activity finishes when only one fragment is left.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (SupportFragment.dispatchBackPressed(SupportFragment.activeFragment(fm, null))) {
            return;
        }
        if (SupportFragment.stackOf(fm).size() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Removes the top fragment of this activity's stack and shows the one below.
     */
    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment.enqueue(() -> {
            if (!fm.isDestroyed()) {
                SupportFragment.popStack(fm);
            }
        });
    }

    /**
     * Runs runnable on the main thread after the fragment transactions asked for before it.
     */
    public void post(Runnable runnable) {
        SupportFragment.enqueue(runnable);
    }
}
