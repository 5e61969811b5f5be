/*
 * Shows a list of strings, each row with an optional close button, and reports row taps and close
 * taps to a subclass. The showClose flag, fixed at construction, shows or hides the close button
 * for all rows. Both listeners pass the position read at click time and skip rows that report
 * RecyclerView.NO_POSITION.
 */
package com.zalbevik.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.databinding.ItemSimpleListBinding;

import java.util.List;

public abstract class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringHolder> {

    /**
     * Defaults to false, so only the three-argument constructor can show close buttons.
     */
    private boolean showClose = false;

    private final Context mContext;
    /**
     * Kept by reference, so the caller must notify the adapter after changing it.
     */
    private final List<String> stringList;

    public StringListAdapter(Context mContext, List<String> stringList) {
        this.mContext = mContext;
        this.stringList = stringList;
    }

    public StringListAdapter(Context mContext, List<String> stringList, boolean showClose) {
        this.mContext = mContext;
        this.stringList = stringList;
        this.showClose = showClose;
    }

    @NonNull
    @Override
    public StringListAdapter.StringHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StringListAdapter.StringHolder(ItemSimpleListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBindViewHolder(@NonNull StringListAdapter.StringHolder holder, int position) {

        holder.binding.itemNameTv.setText(stringList.get(position));
        // Visibility is set on every bind so that recycled rows follow the adapter-wide flag.
        holder.binding.closeBtn.setVisibility(showClose ? View.VISIBLE : View.GONE);
        // The position is read when clicked, so it follows rows removed above this one; a row
        // being removed reports RecyclerView.NO_POSITION (-1) and is skipped.
        holder.binding.closeBtn.setOnClickListener(v -> {
            if (holder.getBindingAdapterPosition() > RecyclerView.NO_POSITION)
                onItemClose(holder.getBindingAdapterPosition());
        });
    }

    class StringHolder extends RecyclerView.ViewHolder {

        ItemSimpleListBinding binding;

        StringHolder(ItemSimpleListBinding itemSimpleListBinding) {
            super(itemSimpleListBinding.getRoot());

            binding = itemSimpleListBinding;

            // Set once per holder because the position is read only when tapped.
            itemView.setOnClickListener(v -> {
                if (getBindingAdapterPosition() > RecyclerView.NO_POSITION)
                    onItemSelected(getBindingAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }


    /**
     * Receives a position of 0 or more, since taps on rows that report -1 are ignored.
     */
    public abstract void onItemSelected(int position);

    /**
     * Also receives only positions of 0 or more. The adapter itself does not remove the string, so
     * any removal is left to the subclass.
     */
    public abstract void onItemClose(int position);

}
