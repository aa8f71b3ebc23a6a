/*
 * Base for single-layout RecyclerView lists: it keeps a mutable item list, inflates every row from
 * layoutId into a CommonViewHolder, and passes each row's item and position to the subclass's
 * bindData. Each change method edits dataList and then sends the matching notification, so direct
 * edits to the public list skip that step.
 */
package com.ralvifen.ji.base;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    public Context mContext;

    public List<T> dataList;
    public LayoutInflater layoutInflater;

    public int layoutId;

    public BaseRecyclerAdapter(Context mContext, List<T> data, int layoutId) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.dataList = data;
        this.layoutId = layoutId;
        this.mContext = mContext;
    }


    public abstract void bindData(CommonViewHolder holder, T appBean, int position);

    /**
     * Sends a full refresh, unlike addtoLast's single insert notice.
     */
    public void addData(T appBean) {
        dataList.add(appBean);
        notifyDataSetChanged();
    }

    public void addData(List<T> appBeans) {
        // Read before addAll so the range starts at the first new index: 5 items plus 3 gives
        // notifyItemRangeInserted(5, 3).
        int oldSize = dataList.size();
        dataList.addAll(appBeans);
        notifyItemRangeInserted(oldSize, appBeans.size());
    }

    public void addtoLast(T appBean) {
        dataList.add(appBean);
        notifyItemInserted(dataList.size() - 1);
    }

    public void removeData(int position) {
        // Negative or too-large positions are only logged, and nothing is removed.
        if (position >= 0 && position<dataList.size()){
            Log.d("删除点击",position + " adapter删除点击");
            dataList.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows that shifted up so their bound positions change; removing index 2
            // of 6 sends notifyItemRemoved(2) then notifyItemRangeChanged(2, 5).
            notifyItemRangeChanged(position, dataList.size());
        }else {
            Log.e("删除点击","尝试删除越界的位置："+position);
        }
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // False because RecyclerView attaches the row itself, while parent still supplies the
        // layout params.
        View itemView = layoutInflater.inflate(layoutId, parent, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        bindData(holder, dataList.get(position), position);
    }

}
