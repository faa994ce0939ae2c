/*
 * Plain RecyclerView.ViewHolder that only passes the row view to its parent and adds nothing else.
 */
package com.eltalor.recyc.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder：BaseRecyclerAdapter/BasePayLoadAdapter 及其各行 holder 的基类。
 */
public class ReViewHolder extends RecyclerView.ViewHolder {

    public ReViewHolder(View itemView) {
        super(itemView);
    }
}
