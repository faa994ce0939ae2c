/*
 * Wraps an inner adapter and presents headers, inner items and footers as one position range,
 * mapping each position to one of the three parts by subtracting the header count. Inner items use
 * the inner adapter's view types and holders. Headers and footers get reserved negative types and
 * share empty FrameLayout holders that are filled at bind time. Inner data changes are forwarded
 * with their positions shifted past the headers.
 */
package com.eltalor.recyc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部/尾部容器：把头部 View、内部适配器的条目、尾部 View（加载更多）依次排成一个列表。
 * 内部适配器的数据变化会转发到本适配器。
 */
public class HeaderFooterViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A header's type is TYPE_HEADER plus its index and a footer's is TYPE_FOOTER plus its index,
     * so inner view types must stay above these ranges.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;//头部类型起点
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;//尾部类型起点

    private final RecyclerView.Adapter adapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public HeaderFooterViewAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Forwarded positions move by the header count: with 2 headers, an inner insert at 0 is
        // reported at 2. Moves fall back to a full refresh.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    /**
     * 移除全部尾部
     */
    public void removeFootView() {
        footerViews.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it skip the refresh notification.
     */
    public List<View> getFooterViews() {
        return footerViews;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 inner items and 1 footer: position 1 gets type TYPE_HEADER +
        // 1, position 4 is inner item 2, and position 7 gives inner 5, which is footer index 0.
        int inner = position - headerViews.size();
        if (inner < 0) {
            return TYPE_HEADER + position;
        }
        if (inner < adapter.getItemCount()) {
            return adapter.getItemViewType(inner);
        }
        return TYPE_FOOTER + inner - adapter.getItemCount();
    }

    /**
     * 头部/尾部的 ViewHolder 是一个空盒子，绑定时才把头部/尾部 View 放进去：
     * 列表刷新时 RecyclerView 可能为同一位置另建 ViewHolder，而一个 View 不能同属两个 ViewHolder。
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All header and footer types fall below TYPE_FOOTER plus the footer count, while inner
        // types sit above them.
        if (viewType < TYPE_FOOTER + footerViews.size()) {
            FrameLayout box = new FrameLayout(parent.getContext());
            // 隐藏的尾部照样占位（与直接作为条目时一样），滑到底部时它仍算作可见的最后一条
            box.setMeasureAllChildren(true);
            box.setLayoutParams(((RecyclerView) parent).getLayoutManager().generateLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
            return new RecyclerView.ViewHolder(box) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding without payloads passes an empty list, so both paths run the same code.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int inner = position - headerViews.size();
        if (inner >= 0 && inner < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, inner, payloads);
            return;
        }
        View view = inner < 0 ? headerViews.get(position) : footerViews.get(inner - adapter.getItemCount());
        ViewGroup box = (ViewGroup) holder.itemView;
        // A view can have only one parent, so it is detached from any old holder and the box is
        // emptied before the add. If the view already sits in this box, nothing changes.
        if (view.getParent() != box) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            box.removeAllViews();
            box.addView(view);
        }
        if (box.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            // 瀑布流中头部/尾部占满整行
            ((StaggeredGridLayoutManager.LayoutParams) box.getLayoutParams()).setFullSpan(true);
        }
    }
}
