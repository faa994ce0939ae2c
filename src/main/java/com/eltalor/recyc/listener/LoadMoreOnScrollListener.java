/*
 * Fires onLoadMore once the last item becomes visible while scrolling down. previousTotal and
 * loading keep the request from repeating: after a request, the flag clears only when the item
 * count rises above the count at request time.
 */
package com.eltalor.recyc.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 加载更多：向下滑到最后一条时调用 onLoadMore()；列表条数增加前不再重复请求，
 * 刷新后用 resetCurrentCount() 重新计数。
 */
public abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.LayoutManager layoutManager;
    private int previousTotal = 0;//上次请求时的条数
    private boolean loading = false;//请求中

    public LoadMoreOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and purely horizontal scrolls never trigger a load.
        if (dy <= 0) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        // For example, a request made at 20 items stays pending until the count exceeds 20; if it
        // adds nothing, no further request fires until resetCurrentCount().
        if (loading && totalItemCount > previousTotal) {
            loading = false;
        }
        if (!loading && lastVisiblePosition() >= totalItemCount - 1) {
            previousTotal = totalItemCount;
            loading = true;
            onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        // Staggered grids report one last position per span, so the largest wins; any other
        // manager is expected to be a LinearLayoutManager.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = 0;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    /**
     * 刷新后重新计数
     */
    public void resetCurrentCount() {
        previousTotal = 0;
        loading = false;
    }

    public abstract void onLoadMore();
}
