/*
 * Shows a paged two-column grid of items fetched through the view model, with pull-to-refresh and
 * load-more. initView requests page 1, and the refresh layout's listeners either reset pages to 1
 * or advance it before each request. Results arrive in the two observers set up in initObserver:
 * data for page 1 rebuilds the adapter, and data for later pages is appended. An empty, non-200 or
 * failed response for a later page steps pages back. The pages field is the shared state that ties
 * the request side to the response side.
 */
package com.ralvifen.ji.ui.activity

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.UnlockCloneAdapter
import com.ralvifen.ji.bean.UnlockCloneBean
import com.ralvifen.ji.databinding.ActivityUnlockCloneBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.DensityUtils

@Route(path = "/Main/UnlockCloneActivity")
class UnlockCloneActivity : BaseActivity<ActivityUnlockCloneBinding, CommonViewModel>() {
    /**
     * Number of the page most recently requested; it is changed before the request, so responses
     * read it to tell a first page from a later one.
     */
    private var pages:Int = 1
    private var mData: List<UnlockCloneBean.DataBean>? = null
    var unlockCloneAdapter: UnlockCloneAdapter? = null
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout

    override fun initObserver() {
        // Every response first ends the loading indicator and both refresh states, whatever its
        // outcome.
        mViewModel.getPicturePictureListInfoEvent.observe(this) { bean ->
            stopLoading()
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Removing before adding keeps one copy of the decoration attached, so repeated
            // responses never stack its offsets.
            mBinding.recyclerView.removeItemDecoration(decoration)
            mBinding.recyclerView.addItemDecoration(decoration)
            if (bean.status_code == 200) {
                if (bean.data != null && bean.data!!.size > 0) {
                    mBinding.recyclerView.visibility = View.VISIBLE
                    mBinding.headerView.findViewById<LinearLayout>(R.id.ll_empty_contain).visibility =
                        View.GONE
                    // Page 1 replaces the whole adapter and layout manager, so a refresh discards
                    // what earlier pages appended.
                    if (pages == 1) {
                        mData = bean.data
                        unlockCloneAdapter = UnlockCloneAdapter(this, mData, R.layout.item_unlock_clone)
                        val manager = GridLayoutManager(this, 2)
                        mBinding.recyclerView.layoutManager = manager
                        mBinding.recyclerView.removeItemDecoration(decoration)
                        mBinding.recyclerView.addItemDecoration(decoration)
                        mBinding.recyclerView.adapter = unlockCloneAdapter
                    } else {
                        if (unlockCloneAdapter != null) {
                            mBinding.recyclerView.removeItemDecoration(decoration)
                            mBinding.recyclerView.addItemDecoration(decoration)
                            // Later pages are appended to the list the adapter already holds.
                            unlockCloneAdapter!!.addData(bean.data)
                        }
                    }
                } else {
                    // Example: load-more raised pages to 4 and page 4 came back empty, so pages
                    // returns to 3 and the next load-more asks for page 4 again.
                    if (pages > 1) {
                        pages--
                        showToast("没有更多数据了")
                    } else {
                        /*重置了  隐藏列表 显示空界面*/
                        mBinding.recyclerView.visibility = View.GONE
                        mBinding.headerView.findViewById<LinearLayout>(R.id.ll_empty_contain).visibility =
                            View.VISIBLE
                    }
                }
            } else {
                // A status other than 200 is handled like an empty page.
                if (pages > 1) {
                    pages--
                    showToast("没有更多数据了")
                } else {
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.headerView.findViewById<LinearLayout>(R.id.ll_empty_contain).visibility =
                        View.VISIBLE
                }
            }
        }
        // A failed request finishes the refresh or load-more state and undoes the load-more increment.
        mViewModel.getPicturePictureListEventonError.observe(this, Observer { s ->
            showToast(s)
            stopLoading()
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (pages > 1) pages--
        })
    }

    override fun initData() {
    }

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "解锁分身"

        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener { finish() }

        startLoading()
        // Initial fetch of page 1, made before the refresh listeners are attached.
        mViewModel.getPicturePictureList(pages)

        mBinding.refreshLayout.apply {
            setOnRefreshListener {
                startLoading()
                pages = 1
                mViewModel.getPicturePictureList(pages)
            }
            setOnLoadMoreListener {
                startLoading()
                // Incremented before the request; the observers undo this if the page yields
                // nothing.
                pages++
                mViewModel.getPicturePictureList(pages)
            }
        }
    }

    override fun initViewListener() {
    }

    //分割线
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildLayoutPosition(view) % 2 == 0) { //左列的item的左边间距为20dp，右边间距为6dp
                outRect.left = DensityUtils.dp2px(this@UnlockCloneActivity, 20f)
                outRect.right = DensityUtils.dp2px(this@UnlockCloneActivity, 6f)
                outRect.top = 0
                outRect.bottom = 0
            } else { //右列的item的左边间距为6dp，右边间距为20dp
                outRect.left = DensityUtils.dp2px(this@UnlockCloneActivity, 6f)
                outRect.right = DensityUtils.dp2px(this@UnlockCloneActivity, 20f)
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }
}
