/*
 * Supplies one or two ViewPager2 pages for a user ID, with the count chosen by user type: type 1
 * gives two pages and any other value gives one. Page 0 is a cached AuthorLikePaperFragment, which
 * getAuthorLikePaperFragment exposes. Page 1 is a new AuthorWorksFragment on each call.
 */
package com.pelvobex.gao7wallpaper.adapter.fragadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.fragment.AuthorLikePaperFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorWorksFragment;

public class AuthorInfoAdapter extends FragmentStateAdapter {
    private int paperCount = 1;
    private int userID;
    private AuthorLikePaperFragment authorLikePaperFragment;

    public AuthorInfoAdapter(Fragment fragment, int userID, int userType) {
        super(fragment);
        this.userID = userID;
        if (userType == 1) {
            paperCount = 2;
        } else {
            paperCount = 1;
        }
    }

    /**
     * Changes only the count that getItemCount reads and does not notify the adapter. For example,
     * switching from type 1 to 0 drops the works page once the pager refreshes its data.
     */
    public void setUserType(int userType) {
        if (userType == 1) {
            paperCount = 2;
        } else {
            paperCount = 1;
        }
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            if (authorLikePaperFragment == null) {
                authorLikePaperFragment = AuthorLikePaperFragment.getInstance(userID);
            }
            return authorLikePaperFragment;
        }
        return AuthorWorksFragment.getInstance(userID);
    }

    /**
     * Returns null until the pager has requested page 0.
     */
    public AuthorLikePaperFragment getAuthorLikePaperFragment() {
        return authorLikePaperFragment;
    }

    @Override
    public int getItemCount() {
        return paperCount;
    }
}
