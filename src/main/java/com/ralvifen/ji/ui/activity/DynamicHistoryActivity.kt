/*
 * Shows the user's video history as a paginated two-column grid, loaded through
 * MineDynamicAvatarViewModel with pull-to-refresh and load-more. initView requests page 1 and
 * links the refresh gestures to the shared pages counter. The list observer then either rebuilds
 * the adapter (page 1) or appends to it, and rolls pages back when a later page is empty or fails.
 * Tapping a finished item opens the clone screen, while a confirmed long press sends a delete
 * request; positionLongClick carries that row to the success observer, which removes it.
 */
package com.ralvifen.ji.ui.activity

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.VideoListAdapter
import com.ralvifen.ji.bean.VideoListBean
import com.ralvifen.ji.databinding.ActivityDynamicHistoryBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.MineDynamicAvatarViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.DensityUtils
import com.lxj.xpopup.XPopup

@Route(path = "/Main/DynamicHistoryActivity")
class DynamicHistoryActivity :
    BaseActivity<ActivityDynamicHistoryBinding, MineDynamicAvatarViewModel>(),
    VideoListAdapter.OnItemClickListener {
    private val stringsList: ArrayList<VideoListBean> by lazy {
        arrayListOf()
    }


    override fun initData() {

    }


    override fun initViewListener() {

    }

    /**
     * 角标
     */
    private var typeposition: Int = -1

    override fun initView(root: View) {
        tvTitle = root.findViewById<TextView>(R.id.tv_title_content).apply {
            visibility = View.VISIBLE
            text = "动态分身历史"
        }

        llBack = root.findViewById<LinearLayout>(R.id.ll_back).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        // First load uses pages, which starts at 1, so the observer builds a fresh adapter.
        mViewModel.getVideoList(pages)
        mBinding.refreshLayout.run {
            // pull to refresh: reload from the first page
            setOnRefreshListener {
                // Resetting to 1 makes the observer replace the adapter instead of appending to
                // it.
                pages = 1
                mViewModel.getVideoList(pages)
            }
            // load more: request the next page
            setOnLoadMoreListener {
                // Incremented before the request; the observers decrement it again if this page
                // comes back empty or fails, so the next load-more asks for the same page.
                pages++
                mViewModel.getVideoList(pages)
            }
        }
    }

    private var pages = 1
    override fun initObserver() {
        mViewModel.getVideoListInfoEvent.observe(this) {
            stopLoading()
            // Both finish calls run whichever gesture started the request, so no spinner stays
            // active.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Removing before adding keeps one registration of decoration instead of piling one up
            // on each response.
            mBinding.recyclerView.removeItemDecoration(decoration)
            mBinding.recyclerView.addItemDecoration(decoration)

            // Only a 200 status with a non-empty clone_video_list shows the grid; every other case
            // goes to the rollback-or-empty branches below.
            if (it.status_code == 200) {
                if (it.data?.clone_video_list?.isNotEmpty() == true) {
                    mBinding.recyclerView.visibility = View.VISIBLE
                    var img_not_info = mBinding.headerView.findViewById<LinearLayout>(R.id.img_not_info)
                    img_not_info.visibility = View.GONE

                    // Page 1 replaces everything, e.g. after a pull-to-refresh, by building a new
                    // adapter over the new list.
                    if (pages == 1) {
                        mData = it.data!!.clone_video_list as MutableList<VideoListBean.DataBean.CloneVideoListBean>?
                        videoListAdapter = VideoListAdapter(this, mData, R.layout.item_tableaux_info)
                        videoListAdapter?.let {
                            it.itemClickListener = this
                            // Two columns; decoration's even/odd offsets depend on this span
                            // count.
                            val gridLayoutManager = GridLayoutManager(this, 2)
                            mBinding.recyclerView.layoutManager = gridLayoutManager
                            mBinding.recyclerView.apply {
                                removeItemDecoration(decoration)
                                addItemDecoration(decoration)
                            }
                            mBinding.recyclerView.adapter = videoListAdapter
                        }
                    } else {
                        // Appending needs the adapter built by an earlier page-1 response.
                        if (videoListAdapter != null) {
                            mBinding.recyclerView.apply {
                                removeItemDecoration(decoration)
                                addItemDecoration(decoration)
                            }
                            videoListAdapter!!.addData(it.data!!.clone_video_list)
                        }
                    }
                } else {
                    // E.g. page 3 returns empty: pages goes back to 2 and a toast shows, so the
                    // next load-more requests page 3 again.
                    if (pages > 1) {
                        pages--
                        showToast("没有更多数据了")
                    } else {
                        // Empty first page: hide the grid and show the header's empty placeholder.
                        mBinding.recyclerView.visibility = View.GONE
                        var img_not_info =
                            mBinding.headerView.findViewById<LinearLayout>(R.id.img_not_info)
                        img_not_info.visibility = View.VISIBLE
                    }
                }

            } else {
                // A non-200 status gets the same handling as an empty list.
                if (pages > 1) {
                    pages--
                    showToast("没有更多数据了")
                } else {
                    mBinding.recyclerView.visibility = View.GONE
                    var img_not_info =
                        mBinding.headerView.findViewById<LinearLayout>(R.id.img_not_info)
                    img_not_info.visibility = View.VISIBLE
                }
            }
        }
        // Request errors roll pages back but keep the grid as it was; the placeholder is not
        // shown.
        mViewModel.getVideoListEventonError.observe(this) {
            stopLoading()
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (pages > 1) pages--
            showToast(it)
        }

        // Delete succeeded: drop the row recorded when the confirm dialog was accepted.
        mViewModel.getSynthesisInfoEvent.observe(this) {
            showToast(it)
            videoListAdapter?.removeData(positionLongClick)
        }
        mViewModel.getSynthesisEventonError.observe(this) {
            showToast(it)
        }
    }

    private var mData: MutableList<VideoListBean.DataBean.CloneVideoListBean>? = null
    var videoListAdapter: VideoListAdapter? = null


    private lateinit var llBack: LinearLayout

    //头文字
    private lateinit var tvTitle: TextView

    override fun onItemClick(position: Int) {
        // Only items whose isIs_complete flag is set open the clone screen; others show a "still
        // generating" toast.
        if (videoListAdapter!!.allData[position]!!.isIs_complete) {
            RouterManager.gotoDynamicClone(
                videoListAdapter!!.allData[position]!!.video_url!!,
                videoListAdapter!!.allData[position]!!.image_url!!
            )
        } else {
            showToast("视频还在生成中，请稍后")
        }

    }

    /**
     * Set in the confirm callback and read by the delete-success observer; only one pending
     * deletion is tracked, so a second confirm before the first response overwrites it.
     */
    var positionLongClick = 0
    override fun onItemItemLongClick(position: Int) {
        XPopup.Builder(this)
            .asConfirm("", "是否删除该视频") {
                mViewModel.getSynthesis(videoListAdapter?.allData?.get(position)?.id.toString())
                positionLongClick = position
            }
            .show()
    }
    /**
     * Gives each grid cell outer and inner horizontal margins with no vertical spacing. Even
     * layout positions sit in the left column and get 20dp left and 6dp right; odd positions get
     * 6dp left and 20dp right. The gap between columns is therefore 12dp, and each screen edge
     * gets 20dp. Example: position 5 is odd, so it sits in the right column.
     */
    val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = DensityUtils.dp2px(this@DynamicHistoryActivity, 20f)
                outRect.right = DensityUtils.dp2px(this@DynamicHistoryActivity, 6f)
                outRect.top = 0
                outRect.bottom = 0

            } else {
                outRect.left = DensityUtils.dp2px(this@DynamicHistoryActivity, 6f)
                outRect.right = DensityUtils.dp2px(this@DynamicHistoryActivity, 20f)
                outRect.top = 0
                outRect.bottom = 0
            }

        }
    }
}
