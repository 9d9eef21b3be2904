/*
 * Base for nested child fragments that hand navigation to an ancestor. Each of the four helpers
 * passes one request to the nearest BaseMFragment: opening a fragment, showing papers at a
 * position, showing an album, or showing an author. Each checks the parent first and looks at the
 * grandparent only if the parent is not a BaseMFragment. Deeper ancestors are never checked, and
 * when neither level qualifies the request is dropped without any error.
 */
package com.pelvobex.gao7wallpaper.fragment;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.PaperItem;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * @describe：带关联的的child
 */
public abstract class MFChildFragment extends BaseChildFragment {

    /**
     * Delegates to the parent or, failing that, the grandparent if it is a BaseMFragment.
     */
    public void startParentsFragment(Fragment currentFragment, SupportFragment targetFragment) {
        // A fragment with no parent fragment, such as one attached directly to an activity, makes
        // the call do nothing.
        Fragment parentsFragment = currentFragment.getParentFragment();

        if (parentsFragment == null) {
            return;
        }
        if (parentsFragment instanceof BaseMFragment) {
            ((BaseMFragment) parentsFragment).startFragment(targetFragment);
        } else {
            // Example: for a list fragment inside a pager fragment inside a BaseMFragment, the
            // parent fails the type check and the grandparent handles the request here.
            Fragment secondParentsFragment = parentsFragment.getParentFragment();
            if (secondParentsFragment == null) {
                return;
            }
            if (secondParentsFragment instanceof BaseMFragment) {
                ((BaseMFragment) secondParentsFragment).startFragment(targetFragment);
            }
        }
    }

    /**
     * The list and position are passed on unchanged, and the position gets no range check at this
     * level.
     */
    public void startParentsShowPaper(Fragment currentFragment, List<PaperItem> list, int position) {
        Fragment parentsFragment = currentFragment.getParentFragment();

        if (parentsFragment == null) {
            return;
        }
        if (parentsFragment instanceof BaseMFragment) {
            ((BaseMFragment) parentsFragment).showPaper(list, position);
        } else {
            Fragment secondParentsFragment = parentsFragment.getParentFragment();
            if (secondParentsFragment == null) {
                return;
            }
            if (secondParentsFragment instanceof BaseMFragment) {
                ((BaseMFragment) secondParentsFragment).showPaper(list, position);
            }
        }
    }

    /**
     * Same two-level lookup as above, forwarding the album to showAuthorAlbumFragment.
     */
    public void startParentsShowAlbum(Fragment currentFragment, AlbumItem albumItem) {
        Fragment parentsFragment = currentFragment.getParentFragment();

        if (parentsFragment == null) {
            return;
        }
        if (parentsFragment instanceof BaseMFragment) {
            ((BaseMFragment) parentsFragment).showAuthorAlbumFragment(albumItem);
        } else {
            Fragment secondParentsFragment = parentsFragment.getParentFragment();
            if (secondParentsFragment == null) {
                return;
            }
            if (secondParentsFragment instanceof BaseMFragment) {
                ((BaseMFragment) secondParentsFragment).showAuthorAlbumFragment(albumItem);
            }
        }
    }

    /**
     * Same two-level lookup, forwarding the author ID to showAuthorFragment.
     */
    public void startParentsShowAuthor(Fragment currentFragment, int authorId) {
        Fragment parentsFragment = currentFragment.getParentFragment();

        if (parentsFragment == null) {
            return;
        }
        if (parentsFragment instanceof BaseMFragment) {
            ((BaseMFragment) parentsFragment).showAuthorFragment(authorId);
        } else {
            Fragment secondParentsFragment = parentsFragment.getParentFragment();
            if (secondParentsFragment == null) {
                return;
            }
            if (secondParentsFragment instanceof BaseMFragment) {
                ((BaseMFragment) secondParentsFragment).showAuthorFragment(authorId);
            }
        }
    }



}
