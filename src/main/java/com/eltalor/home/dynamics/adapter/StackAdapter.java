/*
 * Supplies one image view per URL in a list to an AdapterView. It reuses a recycled view when one
 * is given and otherwise creates a full-size, stretch-to-fit ImageView. The row count comes from
 * the list's size, so the list must not be null.
 */
package com.eltalor.home.dynamics.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.eltalor.glide.LibGlideTool;
import com.eltalor.tools.$;
import com.elridex.mm.R;

import java.util.List;

public class StackAdapter extends BaseAdapter
{
    private Context mContext;
    /**
     * This list is not copied, so changes the caller makes to it show up on the next getView.
     */
    private List<String> mData;

    public StackAdapter(Context mContext, List<String> list)
    {
        this.mContext = mContext;
        this.mData = list;
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the boxed position rather than the URL string, so callers reading items get an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView;
        // Only ImageViews are ever created here, which is what makes the cast of a recycled view
        // in the else branch hold.
        if (convertView == null)
        {

            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else
        {
            imageView = (ImageView) convertView;
        }

        // The URL at this position is loaded, with default_head passed as the fallback image.
        LibGlideTool.loadImage($.sAppContext, mData.get(position), imageView,
                R.mipmap.default_head);

        // An empty listener is set on every call, which makes the image clickable so it consumes
        // taps without doing anything.
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        return imageView;
    }

}
