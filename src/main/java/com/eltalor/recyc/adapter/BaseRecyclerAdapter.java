/*
 * Base RecyclerView adapter that hands each framework callback to an abstract hook, so a subclass
 * only supplies view types, holder creation and plain position binding. getItemViewType goes to
 * getItemType, onCreateViewHolder to initViewHolder, and onBindViewHolder to bindHolder. Rows are
 * inflated through holderView with the inflater built at construction, and intentStart is null
 * until setIntentStart sets it.
 */
package com.eltalor.recyc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.recyc.listener.StartIntentInterface;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<ReViewHolder> {
    public LayoutInflater inflater;
    public Context mContext;//上下文
    public static final int ITEM_TYPE_ONE = 0x1;//Item_Type
    public static final int ITEM_TYPE_TWO = 0x2;
    public static final int ITEM_TYPE_THREE = 0x3;
    public static final int ITEM_TYPE_FOUR = 0x4;
    public static final int ITEM_TYPE_FIVE = 0x5;

    public StartIntentInterface intentStart;//跳转页面的接口类

    /**
     * The inflater is taken once from this context, and holderView inflates with it.
     */
    public BaseRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemViewType(int position) {
        // The code returned here reaches initViewHolder as viewType, so both hooks have to agree
        // on the values.
        return getItemType(position);
    }

    public abstract int getItemType(int position);


    /**
     * 填充布局
     * 
     * @param layoutId
     * @param parentView
     * @return
     */
    public View holderView(int layoutId, ViewGroup parentView) {
        // With attachToRoot false, the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        return inflater.inflate(layoutId, parentView, false);
    }

    /**
     * 创建ViewHolder
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public ReViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
        return initViewHolder(viewGroup,viewType);
    }

    public abstract ReViewHolder initViewHolder( ViewGroup viewGroup, int viewType);

    @Override
    public void onBindViewHolder( ReViewHolder holder, int position) {
        // Payload-based partial updates also end up here, because the payload overload is not
        // overridden and falls back to a full bind.
        bindHolder(holder,position);
    }

    public abstract void bindHolder( ReViewHolder holder, int position);

    /**
     * 跳转接口
     * 
     * @param intentStart
     */
    public void setIntentStart(StartIntentInterface intentStart) {
        // A call through intentStart before this is set throws NullPointerException.
        this.intentStart = intentStart;
    }

}
