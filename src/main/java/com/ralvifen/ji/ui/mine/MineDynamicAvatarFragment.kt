/*
 * Shows the user's generated dynamic-avatar videos in a two-column paged grid. Pull-to-refresh and
 * load-more call the view model's getVideoList, and its result event either rebuilds the adapter
 * for page 1 or appends to it for later pages. The shared pages counter is raised before a
 * load-more request and lowered again when that page comes back empty, non-200 or failed. Two
 * LiveEventBus channels, observed forever and unregistered in onDestroyView, reload the list when
 * generation reports 200 and patch remaining-time estimates into matching rows. A confirmed long
 * press requests deletion, and the success event removes the row stored in positionLongClick.
 */
package com.ralvifen.ji.ui.mine

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.RemainTimeBean
import com.ralvifen.ji.bean.VideoListAdapter
import com.ralvifen.ji.bean.VideoListBean
import com.ralvifen.ji.databinding.FragmentMineDynamicAvatarBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.MineDynamicAvatarViewModel
import com.ralvifen.library_base.base.BaseFragment
import com.ralvifen.library_base.utils.DensityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

class MineDynamicAvatarFragment :
    BaseFragment<FragmentMineDynamicAvatarBinding, MineDynamicAvatarViewModel>(),
    VideoListAdapter.OnItemClickListener {

    /**
     * Replaced each time a non-empty first page arrives, and null until then; handlers that use it
     * with !! expect a list to have loaded.
     */
    var videoListAdapter: VideoListAdapter? = null

    /**
     * Set when deletion is confirmed and read when getSynthesisInfoEvent fires, so that event
     * removes the row that was asked for.
     */
    var positionLongClick = 0

    /**
     * Holds only the first page's list. onResume requests data only while this is null, so after
     * an empty or failed first page, resuming tries again.
     */
    private var mData: List<VideoListBean.DataBean.CloneVideoListBean>? = null

    private val stringsList: MutableList<VideoListBean> by lazy { ArrayList() }
    private var typeposition = -1
    /**
     * 1-based page number of the latest request.
     */
    private var pages = 1
    /**
     * Kept so onDestroyView can unregister them, because observeForever has no lifecycle owner
     * that would remove them.
     */
    private var progressObserver: Observer<Int>? = null
    private var remainTimeObserver: Observer<String?>? = null
    override fun initData() {

    }

    override fun initViewListener() {
    }

    override fun initObserver() {
        // Removing the decoration before adding it keeps a single copy, and adding it again makes
        // RecyclerView recompute offsets, so rows that move to the other column get that column's
        // margins.
        mViewModel.getSynthesisInfoEvent.observe(this) {

            stopLoading()
            mBinding.dynamicAvatarList.removeItemDecoration(decoration)
            mBinding.dynamicAvatarList.addItemDecoration(decoration)
            videoListAdapter?.removeData(positionLongClick)

        }
        mViewModel.getSynthesisEventonError.observe(this) {
            stopLoading()
        }
        mViewModel.getVideoListInfoEvent.observe(this) {
            stopLoading()
            mBinding.dynamicAvatarRefresh.finishRefresh()
            mBinding.dynamicAvatarRefresh.finishLoadMore()
            mBinding.dynamicAvatarList.removeItemDecoration(decoration)
            mBinding.dynamicAvatarList.addItemDecoration(decoration)
            // With a 200 status and a non-empty list, page 1 replaces the adapter and later pages
            // append to it. Otherwise a later page steps pages back and shows a toast, while page
            // 1 hides the grid and shows the placeholder.
            if (it.status_code == 200) {
                if ((it.data?.clone_video_list?.size ?: 0) > 0 && it.data != null) {
                    mBinding.dynamicAvatarList.visibility = View.VISIBLE
                    mBinding.dynamicAvatarPlaceholder.findViewById<LinearLayout>(R.id.placeholder_layout).visibility =
                        View.GONE
                    // Each first page builds a fresh adapter, listener and 2-span grid, so a
                    // refresh discards the old rows.
                    if (pages == 1) {
                        mData = it.data!!.clone_video_list
                        videoListAdapter =
                            VideoListAdapter(context, mData, R.layout.item_dynamic_avatar)
                        videoListAdapter!!.itemClickListener = this
                        var manager = GridLayoutManager(activity, 2)
                        mBinding.dynamicAvatarList.layoutManager = manager
                        mBinding.dynamicAvatarList.removeItemDecoration(decoration)
                        mBinding.dynamicAvatarList.addItemDecoration(decoration)

                        mBinding.dynamicAvatarList.adapter = videoListAdapter

                    } else {
                        // A later page that arrives while no adapter exists is dropped.
                        if (videoListAdapter != null) {
                            mBinding.dynamicAvatarList.removeItemDecoration(decoration)
                            mBinding.dynamicAvatarList.addItemDecoration(decoration)
                            videoListAdapter!!.addData(it.data!!.clone_video_list)
                        }
                    }
                } else {
                    if (pages > 1) {
                        pages--
                        showToast("没有更多数据了")

                    } else {
                        mBinding.dynamicAvatarList.visibility = View.GONE
                        mBinding.dynamicAvatarPlaceholder.findViewById<LinearLayout>(R.id.placeholder_layout).visibility =
                            View.VISIBLE
                    }

                }
            } else {
                if (pages > 1) {
                    pages--
                    showToast("没有更多数据了")

                } else {
                    mBinding.dynamicAvatarList.visibility = View.GONE
                    mBinding.dynamicAvatarPlaceholder.findViewById<LinearLayout>(R.id.placeholder_layout).visibility =
                        View.VISIBLE

                }
            }
        }
        mViewModel.getVideoListEventonError.observe(this) {
            stopLoading()
            mBinding.dynamicAvatarRefresh.finishRefresh()
            mBinding.dynamicAvatarRefresh.finishLoadMore()
            // A failed later page steps pages back, so the next load-more asks for it again.
            if (pages > 1) pages--
        }
        // Any value other than 200 is ignored; 200 restarts loading from page 1.
        LiveEventBus.get("video_generation_in_progress_", Int::class.java)
            .observeForever(object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    if (t == 200) {
                        pages = 1
                        mViewModel.getVideoList(pages)
                    }
                }
            }.also { progressObserver = it })
        LiveEventBus.get("in_generate_remain_time", String::class.java)
            .observeForever(object : Observer<String?> {
                override fun onChanged(t: String?) {
                    // Parses the JSON payload into RemainTimeBean; the code below only runs when
                    // estimate_list is present and non-empty.
                    val remainTimeBean: RemainTimeBean =
                        JSON.parseObject(t, RemainTimeBean::class.java)
                    if (
                        remainTimeBean.data?.estimate_list != null
                    ) {
                        if (remainTimeBean.data?.estimate_list!!.size > 0) {
                            val estimate_list =
                                remainTimeBean.data?.estimate_list!!
                            // Copy the remaining-time estimate onto the matching videos in the list
                            for (i in estimate_list.indices) {
                                if (estimate_list[i].type.equals("video")) {
                                    // For each estimate of type "video", every row with the same
                                    // id gets that estimate and is redrawn on its own; estimates
                                    // of other types are skipped.
                                    for (j in videoListAdapter!!.getAllData().indices) {
                                        if (estimate_list[i].id ==
                                            videoListAdapter!!.getAllData()[j].id
                                        ) {
                                            videoListAdapter?.getAllData()?.get(j)?.estimate =
                                                estimate_list[i].estimate
                                            videoListAdapter?.notifyItemChanged(j)

                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }.also { remainTimeObserver = it })
    }

    override fun initView(view: View) {
        val refreshLayout = mBinding.dynamicAvatarRefresh
        // Refresh resets to page 1. Load-more increments before requesting: with page 2 shown it
        // asks for page 3, and an empty reply brings pages back to 2.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            pages = 1
            mViewModel.getVideoList( pages)
        }
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            pages++
            mViewModel.getVideoList( pages)
        }
    }

    /**
     * Uses the parity of the layout position, which matches the column in the 2-span grid. Even
     * positions get 20dp on the outer left and 6dp on the right, and odd positions mirror that,
     * leaving a 12dp gap between the columns and no vertical spacing.
     */
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = DensityUtils.dp2px(activity, 20f)
                outRect.right = DensityUtils.dp2px(activity, 6f)
                outRect.top = 0
                outRect.bottom = 0

            } else {
                outRect.left = DensityUtils.dp2px(activity, 6f)
                outRect.right = DensityUtils.dp2px(activity, 20f)
                outRect.top = 0
                outRect.bottom = 0

            }
        }

    }

    override fun onItemClick(position: Int) {
        // Only completed videos open the dynamic clone screen with their video and image URLs;
        // unfinished ones show a toast instead.
        if (videoListAdapter!!.getAllData()[position].isIs_complete) {
            val video_url =
                videoListAdapter!!.getAllData()[position].video_url!!
            val image_url =
                videoListAdapter!!.getAllData()[position].image_url!!
            RouterManager.gotoDynamicClone(
                video_url,
                image_url
            )
        } else {
            showToast("视频还在生成中，请稍后")
        }
    }

    override fun onItemItemLongClick(position: Int) {

        // When the user confirms, this sends the row's id as a string and records the position.
        // The row leaves the list only when the success event arrives.
        XPopup.Builder(context)
            .asConfirm("", "是否删除该视频") {
                mViewModel.getSynthesis(videoListAdapter?.getAllData()?.get(position)
                    ?.id.toString())
                positionLongClick = position
            }.show()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only while no first page has been kept, so coming back to the screen does not
        // reset pagination.
        if (mData == null) {
            pages = 1
            mViewModel.getVideoList(pages)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressObserver?.let { LiveEventBus.get("video_generation_in_progress_", Int::class.java).removeObserver(it) }
        remainTimeObserver?.let { LiveEventBus.get("in_generate_remain_time", String::class.java).removeObserver(it) }
    }
}
