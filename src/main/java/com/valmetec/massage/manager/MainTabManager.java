/*
 * Switches a tab screen between four fragments that share one container, marking the chosen tab's
 * icon and label as selected. Each fragment is created on its first visit and is afterwards hidden
 * or shown rather than replaced, so its view state survives tab switches. The caller passes the
 * index returned by the previous call back in as oldIndex.
 */
package com.valmetec.massage.manager;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valmetec.massage.R;
import com.valmetec.massage.ui.fragment.user.UserHomeFragment;
import com.valmetec.massage.ui.fragment.user.UserMassagistFragment;
import com.valmetec.massage.ui.fragment.user.UserMineFragment;
import com.valmetec.massage.ui.fragment.user.UserOrderFragment;

public class MainTabManager {
    /**
     * The four arrays are parallel and indexed by tab position, so tabImgs and tabTexts must hold
     * no nulls and must cover every index passed in.
     */
    public Fragment[] fragments;
    public FragmentManager fragmentManager;
    public ImageView[] tabImgs;
    public TextView[] tabTexts;

    public MainTabManager(Fragment[] fragments, FragmentManager fragmentManager, ImageView[] tabImgs, TextView[] tabTexts) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.tabImgs = tabImgs;
        this.tabTexts = tabTexts;
    }

    private void clearStatus() {
        for (TextView textView : tabTexts) {
            textView.setSelected(false);
        }
        for (ImageView imageView : tabImgs) {
            imageView.setSelected(false);
        }
    }

    private void setSelectStatue(int positon) {
        tabImgs[positon].setSelected(true);
        tabTexts[positon].setSelected(true);
    }

    public Fragment[] getFragments() {
        return fragments;
    }

    public int showFragment(int oldIndex,int currentIndex) {
        clearStatus();
        setSelectStatue(currentIndex);
        // Choosing the tab that is already current only refreshes the selection state and starts
        // no transaction.
        if (oldIndex == currentIndex) {
            return currentIndex;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every fragment that is already added; slots that are still null or not yet added
        // are skipped.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
        // On a first visit, positions 0 to 3 get their fragment, which is stored in the array so
        // that later calls take the show branch. For example, going from 0 to 2 hides the home
        // fragment, then creates and adds the order fragment, and returns 2.
        if (fragments[currentIndex] == null) {
            if (currentIndex == 0) {
                fragments[currentIndex] = UserHomeFragment.newInstance();
            } else if (currentIndex == 1) {
                fragments[currentIndex] = UserMassagistFragment.newInstance();
            } else if (currentIndex == 2) {
                fragments[currentIndex] = UserOrderFragment.newInstance();
            }else if (currentIndex == 3) {
                fragments[currentIndex] = UserMineFragment.newInstance();
            }
            transaction.add(R.id.container, fragments[currentIndex]);
        } else {
                transaction.show(fragments[currentIndex]);
        }
        // Commits even if the host has already saved its state, so a switch made at that point may
        // be lost when the state is restored.
        transaction.commitAllowingStateLoss();
        return currentIndex;
    }


}
