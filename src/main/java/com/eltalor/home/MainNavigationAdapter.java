/*
 * Supplies the main tab pages to a ViewPager2 and builds each page through MainFragmentFactory
 * when FragmentStateAdapter asks for that position.
 */
package com.eltalor.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MainNavigationAdapter extends FragmentStateAdapter {
    public MainNavigationAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return MainFragmentFactory.getFragment(position);
    }

    @Override
    public int getItemCount() {
        // Matches positions 0 to 3 handled by MainFragmentFactory; a larger count would request an
        // index that yields null.
        return 4;
    }

}
