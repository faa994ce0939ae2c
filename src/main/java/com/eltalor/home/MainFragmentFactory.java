/*
 * Maps a ViewPager2 page index to a newly built main-screen fragment: 0 is the home page, 1
 * dynamics, 2 the message list and 3 the user page.
 */
package com.eltalor.home;

import androidx.fragment.app.Fragment;

public class MainFragmentFactory {
    public static String TAG = "MainFragmentFactory";

    private final static int FRONT_PAGE = 0;
    private final static int BUSINESS = 1;

    private final static int CART = 2;
    private final static int MINE = 3;

    public static Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case FRONT_PAGE:
                fragment = FragmentHomePage.newFragment();
                break;
            case BUSINESS:
                fragment = FragmentDynamics.newFragment();
                break;
            case CART:
                fragment = FragmentMsgOsColListNew.newFragment();
                break;
            case MINE:
                fragment = FragmentHomeMy.newFragment("");
                break;
        }
        // Any index outside 0 to 3 matches no case, so null is returned.
        return fragment;
    }
}
