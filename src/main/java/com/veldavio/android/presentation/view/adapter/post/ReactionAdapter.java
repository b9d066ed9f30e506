/*
 * Lists reaction labels with their vote counts and share of the total. The list and the total are
 * set separately, and each setter refreshes the rows at once.
 */
package com.veldavio.android.presentation.view.adapter.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.ReactionModel;

import java.util.ArrayList;
import java.util.List;

public class ReactionAdapter extends BaseAdapter {
    /**
     * This list is never null, because setReactionModels swaps a null argument for an empty list,
     * so getCount reads it without a check.
     */
    private List<ReactionModel> reactionModels = new ArrayList<>();
    private int totalVoteCount;

    public void setReactionModels(List<ReactionModel> reactionModels) {
        this.reactionModels = reactionModels != null ? reactionModels : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setTotalVoteCount(int totalVoteCount) {
        this.totalVoteCount = totalVoteCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reactionModels.size();
    }

    @Override
    public ReactionModel getItem(int position) {
        return reactionModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and every view in it is overwritten below, so nothing from its
        // previous reaction remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reaction, parent, false);
        ReactionModel reaction = getItem(position);
        // Integer division rounds down: 3 votes out of 8 give 300 / 8 = 37. A total of zero or
        // less yields 0 instead of dividing by zero, and the same percent drives both the text and
        // the bar.
        int percent = totalVoteCount > 0 ? reaction.getValue() * 100 / totalVoteCount : 0;
        ((TextView) view.findViewById(R.id.tvReactionLabel)).setText(reaction.getLabel());
        ((TextView) view.findViewById(R.id.tvReactionCount)).setText(reaction.getValue() + " (" + percent + "%)");
        ((ProgressBar) view.findViewById(R.id.pbReaction)).setProgress(percent);
        return view;
    }
}
