/*
 * Row holder that caches child views by id and forwards clicks and long clicks on the whole row to
 * an optional ItemListener. Registration happens in the constructor, so listener can be set any
 * time later; until then taps do nothing.
 */
package com.ralvifen.ji.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
    public SparseArray<View> views;
    public View view;
    public ItemListener listener;

    public CommonViewHolder(View view) {
        super(view);
        this.view = view;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        views = new SparseArray<>();
    }

    /**
     * A null lookup is cached as null, so a missing id is searched again on every call; the cast
     * to T is unchecked.
     */
    public <T extends View> T getView(int id) {
        View view1 = views.get(id);
        if (view1 == null) {
            view1 = itemView.findViewById(id);
            views.put(id, view1);
        }
        return (T) view1;
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            // May pass NO_POSITION (-1) while layout is pending.
            listener.onItemClickListener(getAdapterPosition());
        }

    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemLongClickListener(getAdapterPosition());
        }
        // The long click is consumed only when a listener handled it.
        return listener != null;
    }

    public interface ItemListener {
        void onItemClickListener(int position);

        void onItemLongClickListener(int position);
    }

}
