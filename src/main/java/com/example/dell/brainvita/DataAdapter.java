/*
 * Feeds a RecyclerView from two parallel lists, showing the name and score at the same index in
 * one row inflated from the item layout.
 */
package com.example.dell.brainvita;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder>
{
    ArrayList<String> namesList = new ArrayList<String>();
    ArrayList<String> scoresList = new ArrayList<String>();

    public DataAdapter(  ArrayList<String> namesList,ArrayList<String> scoresList)
    {
        // Keeps the caller's lists themselves, so later changes to them appear after the view is
        // refreshed.
        this.namesList = namesList;
        this.scoresList = scoresList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // The number of rows comes from namesList, so scoresList must be at least as long, or this
        // get throws IndexOutOfBoundsException.
        holder.tvName.setText("Name : "+namesList.get(position));
        holder.tvScore.setText("Score : "+scoresList.get(position));
    }

    @Override
    public int getItemCount()
    {
        return namesList.size();
    }

    /**
     * Holds the row's two TextViews, found once when the row is created, so binding a recycled row
     * only has to set text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvName, tvScore;
        public ViewHolder(View itemView)
        {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvScore = itemView.findViewById(R.id.tvScore);
        }
    }
}
