/*
 * Hosts a dynamics tab: a scrollable TabLayout over a ViewPager with three pages, a banner title
 * fetched from the server, and a prompt that leads some users to authentication setup. initView
 * builds the pager through setData. There, the titles in list drive the adapter's count and tab
 * labels, while initFragment fills fragments in the same order so getItem can return pages by
 * position. finishCreateView starts the banner request and decides whether the prompt shows. Tab
 * styling is kept by hand: the setup loop styles tab 0 as selected, and the tab listener then
 * switches text colour, weight and size as the selection moves.
 */
package com.eltalor.home;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eltalor.base.BaseFragment;
import com.eltalor.bean.KeyValue;
import com.eltalor.db.UserPreferences;
import com.eltalor.home.dynamics.FragmentDynamicsDaZi;
import com.eltalor.home.dynamics.FragmentDynamicsNews;
import com.eltalor.home.page.ActivityDyAff;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.AffRes;
import com.eltalor.http.module.bean.AffBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.my.auth.ActivityAuthSet;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.text.TextViewMarqueeDraw;
import com.google.android.material.tabs.TabLayout;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentHomeTabDynamicsBinding;

import java.util.ArrayList;
import java.util.List;

public class FragmentDynamics extends BaseFragment<FragmentHomeTabDynamicsBinding> {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Pre-built pages indexed by pager position; it must hold at least as many entries as list,
     * since getItem and destroyItem read it by position.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles and keys; the pager adapter holds this same list object, so clearing and
     * refilling it in setData changes the adapter's data.
     */
    public List<KeyValue> list = new ArrayList<>();

    TabFragmentAdapter adapter;
    TextViewMarqueeDraw marqueeDraw;

    AdapterAutoScroll adapterAuto;
    /**
     * Items from the banner request; the entry at index 0 supplies the text shown in affTitle.
     */
    public List<AffBean> keyValue_adapter = new ArrayList<>();

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomeTabDynamicsBinding.inflate(inflater);
        return binding.getRoot();
    }

    public static FragmentDynamics newFragment(){
        return new FragmentDynamics();
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();

        getAffList();

        // The prompt shows only when both the gender and real-person auth values are 0; any other
        // pair hides it with GONE, which frees its space.
        if(UserPreferences.getInstance().getUserInfo().getGender() == 0
                && UserPreferences.getInstance().getUserInfo().getReal_person_auth() == 0){
            binding.layoutPop.setVisibility(View.VISIBLE);
        }else{
            binding.layoutPop.setVisibility(View.GONE);
        }

    }
    @Override
    public void setOnClickView(){
        // This listener and the one on layoutPop only run the base click handling; having a
        // listener makes the view clickable, so taps stop there rather than reaching views
        // beneath.
        binding.layout_2.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
            }
        });

        binding.moreLayout.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                ActivityDyAff.startToActivity(mActivity);
            }
        });

        binding.layoutPop.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
            }
        });
        binding.ok.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                ActivityAuthSet.startToActivity(mActivity,0);

            }
        });


    }

    /**
     * Builds one page per entry in order: positions 0 and 1 get FragmentDynamicsNews with their
     * position as text, later ones FragmentDynamicsDaZi with the entry's title. The three entries
     * from setData give News("0"), News("1"), DaZi("搭子"). Pages are appended to fragments, which
     * is not cleared here.
     */
    public void initFragment(List<KeyValue> data_list){

        int i = 0;
        for(KeyValue value : data_list){
            String title = value.getTitle();
            if(i == 0 || i == 1){
                fragments.add(FragmentDynamicsNews.newFragment(String.valueOf(i)));
            }else{
                fragments.add(FragmentDynamicsDaZi.newFragment(title));
            }
            i++;

        }
    }

    @Override
    public void initView() {

        tabLayout = binding.tabLayout;
        viewPager = binding.pagerView;

        setData();
    }

    public void setData() {

        // Scrollable mode with WRAP_CONTENT width makes the strip only as wide as its tabs; a zero
        // indicator height hides the stock underline, since the custom tab view shows the
        // selection.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.getLayoutParams().width=ViewGroup.LayoutParams.WRAP_CONTENT;
        tabLayout.setSelectedTabIndicatorHeight(0); // 不显示 indicator, 自定义 indicator


        tabLayout.addTab(tabLayout.newTab().setText("最新"));
        tabLayout.addTab(tabLayout.newTab().setText("附近"));
        tabLayout.addTab(tabLayout.newTab().setText("搭子"));

        // The adapter is built on list before list is filled below, and it keeps that same object.
        adapter = new TabFragmentAdapter(list, getChildFragmentManager());

        viewPager.setAdapter(adapter);
        // Once linked, TabLayout rebuilds its tabs from the adapter's page titles whenever the
        // adapter reports a change. The adapter.setData call below therefore replaces the three
        // tabs added above with tabs built from list.
        tabLayout.setupWithViewPager(viewPager);

        // Uses list's size at this moment, before the refill below; ViewPager raises any value
        // under 1 to 1.
        viewPager.setOffscreenPageLimit(list.size());


        list.clear();
        list.add(new KeyValue("最新","1"));
        list.add(new KeyValue("附近","2"));
        list.add(new KeyValue("搭子","3"));

        // Fragments must exist before setData notifies the adapter, because the notify makes the
        // pager call getItem for its pages.
        initFragment(list);
        adapter.setData(list);

        //自定义
        for(int i = 0 ; i < tabLayout.getTabCount() ; i++){
            // Each tab gets tab_item_layout, whose text view carries the label. Tab 0 is drawn in
            // the selected style here (gray3, bold, 20sp) while the others stay at 16sp, because
            // the listener only restyles on later selection changes.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_item_layout);

                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView =  customView.findViewById(R.id.tab_text);
                    ImageView imageView =  customView.findViewById(R.id.tab_background);
                    textView.setText(tab.getText());

                    textView.setTextSize(16);

                    if(i == 0){
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.gray3));
                        int fontStyle = Typeface.BOLD;
                        textView.setTypeface(textView.getTypeface(), fontStyle);
                        textView.setTextSize(20);
                    }
                }
            }
        }

        // A selected tab becomes gray3, bold and 20sp; an unselected one becomes gray9, normal and
        // 16sp, so only the tab's state decides its look.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    ImageView imageView = customView.findViewById(R.id.tab_background);
                    TextView textView = customView.findViewById(R.id.tab_text);
                    //数字从0开始
                    LoggerEx.eLogText("onTabSelected:" + tab.getPosition());
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.gray3));
                    int fontStyle = Typeface.BOLD;
                    textView.setTypeface(Typeface.DEFAULT, fontStyle);

                    textView.setTextSize(20);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    ImageView imageView = customView.findViewById(R.id.tab_background);
                    TextView textView = customView.findViewById(R.id.tab_text);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.gray9));
                    int fontStyle = Typeface.NORMAL;
                    textView.setTypeface(Typeface.DEFAULT, fontStyle);

                    LoggerEx.eLogText("onTabUnselected:" + tab.getPosition());

                    textView.setTextSize(16);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 不处理重复选中Tab
            }
        });
        // If tab 0 is already the selected tab, this only reaches onTabReselected, which does
        // nothing, so the first look comes from the loop above.
        selectTabIndex(0);
    }

    /**
     * index must be from 0 to getTabCount() - 1; outside that range getTabAt returns null and
     * select() throws NullPointerException.
     */
    public void selectTabIndex(int index) {
        tabLayout.getTabAt(index).select();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pages come from the fragments list instead of being created here, and they are hidden and
     * shown rather than removed, so each page keeps its fragment and view while off screen.
     */
    private class TabFragmentAdapter extends FragmentStatePagerAdapter {
        private List<KeyValue> data_list = new ArrayList<>();

        FragmentManager fm;


        public TabFragmentAdapter(List<KeyValue> data_list, FragmentManager fm) {
            super(fm);
            this.data_list = data_list;
            this.fm = fm;
        }

        public void setData(List<KeyValue> data_list) {
            this.data_list =data_list;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Count follows data_list, not fragments, so the two must stay in step.
            return data_list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data_list.get(position).getTitle();
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Showing here undoes the hide that destroyItem applies when the page comes back into
            // range.
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super is not called, so the fragment stays in the FragmentManager and is only
            // hidden; its instance and view remain.
            Fragment fragment = fragments.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }
    }

    public void getAffList() {

        // Cleared first so a repeat call starts empty; the list is refilled only by a code-1
        // response.
        keyValue_adapter.clear();
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .getIndexAffList("1", new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object data) {
                        // A code of 1 counts as success: the returned items are appended and, if
                        // any arrived, the first item's title goes to affTitle. Any other code
                        // shows the server message as a short toast. A failed call only dismisses
                        // the progress dialog.
                        AffRes tc = (AffRes) data;
                        if(tc.getCode() == 1){
                            keyValue_adapter.addAll(tc.getData().getList());
                            if(keyValue_adapter.size() > 0){
                                initRecyclerViewAuto();
                                binding.affTitle.setText(keyValue_adapter.get(0).getTitle());
                            }
                        }else{
                            ViewTool.showToastShort(mActivity,tc.getMsg());
                        }
                    }
                });

    }

    public void initRecyclerViewAuto(){

    }

}
