/*
 * Binds a list of City entries to a RecyclerView as province header rows and city rows, chosen per
 * item by its item_type. getItemType maps each entry to type 2, a parent layout showing
 * nameProvince, or type 1, a child layout showing name. bindHolder then hands the entry at that
 * position to the matching holder.
 */
package com.eltalor.map;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalor.city.bean.City;
import com.eltalor.recyc.adapter.BaseRecyclerAdapter;
import com.eltalor.recyc.adapter.ReViewHolder;
import com.elridex.mm.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterCityP extends BaseRecyclerAdapter
{

    private String tab = "得分次数：";
    private Activity mContext;

    /**
     * Replaces the backing list reference; no refresh is triggered here.
     */
    public void setDataList(List<City> dataList)
    {
        this.dataList = dataList;
    }

    private List<City> dataList = new ArrayList<>();

    @Override
    public int getItemType(int position)
    {
        return dataList.get(position).getItem_type();
    }


    public AdapterCityP(Context context)
    {
        super(context);
    }


    /**
     * Type 2 gives a province header and type 1 a city row; any other type yields null.
     */
    @Override
    public ReViewHolder initViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == 2)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_parent_city, parent, false);
            return new ParentViewHolder(view);
        }
        else if (viewType == 1)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_child_city, parent, false);
            return new ChildViewHolder(view);
        }
        return null;
    }


    /**
     * Stores the entry at position on the holder, then lets the holder fill its text view.
     */
    @Override
    public void bindHolder(ReViewHolder holder, int position)
    {

        if (holder instanceof ChildViewHolder)
        {
            ChildViewHolder holder1 = (ChildViewHolder) holder;
            holder1.bean = dataList.get(position);
            holder1.setView();
        }

        if (holder instanceof ParentViewHolder)
        {
            ParentViewHolder holder1 = (ParentViewHolder) holder;
            holder1.bean = dataList.get(position);
            holder1.setView();
        }
    }


    @Override
    public int getItemCount()
    {
        return dataList.size();
    }


    /**
     * City row: shows City.name in city_name.
     */
    public class ChildViewHolder extends ReViewHolder
    {
        TextView name;
        public City bean;

        ChildViewHolder(View itemView)
        {
            super(itemView);
            name = itemView.findViewById(R.id.city_name);
        }

        public void setView()
        {
            name.setText(bean.name);
        }
    }

    /**
     * Province header: shows City.nameProvince in city_parent_name.
     */
    public class ParentViewHolder extends ReViewHolder
    {
        TextView title;
        public City bean;

        ParentViewHolder(View itemView)
        {
            super(itemView);
            title = itemView.findViewById(R.id.city_parent_name);
        }

        public void setView()
        {
            title.setText(bean.nameProvince);
        }
    }
}
