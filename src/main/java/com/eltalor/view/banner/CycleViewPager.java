/*
 * A fragment that pages through image views supplied by the caller, lights a dot for the current
 * image and can auto-advance on a timer. In cycle mode the views list holds one extra page at each
 * end. When scrolling settles on an end page, the pager jumps without animation to the matching
 * real page. infoIndex maps page positions back to image indices for both the dots and the clicks.
 * onCreateView must run before setData, setWheel or setTime, because they use the pager, indicator
 * layout and handler it creates.
 */
package com.eltalor.view.banner;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eltalor.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播 Fragment：循环模式下 views 首尾各多一张（最后一张、全部、第一张），
 * 开启轮播后每隔 time 毫秒翻到下一页，底部圆点指示当前图片。
 */
public class CycleViewPager extends Fragment {
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    /**
     * Pages as given by setData. In cycle mode this list is one longer than infos at each end.
     */
    private List<ImageView> views = new ArrayList<>();
    private List<ADInfo> infos = new ArrayList<>();
    private CycleViewPagerHandler handler;
    private boolean cycle = false;//是否循环
    private boolean wheel = false;//是否轮播
    private int time = 5000;//轮播间隔

    /**
     * Advances one page and re-posts itself, so it keeps running until its callbacks are removed.
     * The modulo wraps the last page to 0; for example, with 5 pages, position 4 goes to 0.
     */
    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
            }
            // Re-posts even when there is nothing to page, so the loop only stops through
            // setWheel(false) or onDestroyView.
            handler.postDelayed(this, time);
        }
    };

    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int position, View imageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cycle_viewpager_contet, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        indicatorLayout = view.findViewById(R.id.layout_viewpager_indicator);
        handler = new CycleViewPagerHandler(getActivity());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 停在首尾的附加页时无动画跳到对应的真实页
                if (cycle && state == ViewPager.SCROLL_STATE_IDLE && views.size() > 2) {
                    int position = viewPager.getCurrentItem();
                    if (position == 0) {
                        viewPager.setCurrentItem(views.size() - 2, false);
                    } else if (position == views.size() - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the self-reposting runnable so it no longer touches the pager once the view is
        // gone.
        handler.removeCallbacks(wheelRunnable);
    }

    /**
     * 点亮当前图片的圆点
     */
    private void showIndicator(int position) {
        int index = infoIndex(position);
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == index ? R.drawable.bager_red_point : R.drawable.bager_gray_point);
        }
    }

    /**
     * 页面位置对应的图片下标
     */
    private int infoIndex(int position) {
        if (!cycle || infos.isEmpty()) {
            // Outside cycle mode, pages and images line up one to one.
            return position;
        }
        int count = infos.size();
        // With count 3, positions map as 0→2, 1→0, 3→2 and 4→0. Adding count before the second
        // modulo turns Java's negative remainder for position 0, which is -1, into a valid index.
        return ((position - 1) % count + count) % count;
    }

    /**
     * 设置循环，在 setData 之前调用
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Replaces any earlier data. It builds one dot per info and one click handler per page,
     * installs an adapter over the views list, and then shows the first real page. setCycle must
     * already be set, because infoIndex and the starting page both read it.
     */
    public void setData(List<ImageView> views, List<ADInfo> list, ImageCycleViewListener listener) {
        this.views = views;
        this.infos = list;
        indicators.clear();
        indicatorLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < list.size(); i++) {
            View item = inflater.inflate(R.layout.view_cycle_viewpager_indicator, indicatorLayout, false);
            indicators.add(item.findViewById(R.id.image_indicator));
            indicatorLayout.addView(item);
        }
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The click reports the image index, so both copies of an end image report
                        // the same entry.
                        int index = infoIndex(position);
                        listener.onImageClick(infos.get(index), index, v);
                    }
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the field rather than the parameter, so the adapter follows whatever list
                // this.views holds.
                return CycleViewPager.this.views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = CycleViewPager.this.views.get(position);
                // Each page is a single view instance: it is added here and removed in
                // destroyItem. isViewFromObject relies on the returned object being that same
                // view.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        int first = cycle ? 1 : 0;
        // Without animation, the banner opens directly on page 1 in cycle mode, which is the real
        // first image, and on page 0 otherwise. The dots are updated right after.
        viewPager.setCurrentItem(first, false);
        showIndicator(first);
    }

    /**
     * 开启/关闭自动轮播
     */
    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        // Cancels the pending tick first, so repeated calls never run two loops at once.
        handler.removeCallbacks(wheelRunnable);
        if (wheel) {
            handler.postDelayed(wheelRunnable, time);
        }
    }

    /**
     * 轮播间隔（毫秒）
     */
    public void setTime(int time) {
        this.time = time;
        // Restarts the timer with the new interval only if the wheel is already on.
        setWheel(wheel);
    }

    /**
     * 圆点指示器居中显示
     */
    public void setIndicatorCenter() {
        indicatorLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
