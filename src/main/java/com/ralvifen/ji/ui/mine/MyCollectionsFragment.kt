/*
 * Shows the user's favorites in a two-column grid with pull-to-refresh. initView sends the first
 * request, sets up the grid, spacing decoration and adapter, and refresh repeats the same request.
 * Each response goes through initObserver. It ends the refresh, then either loads the new list
 * into the adapter or clears it and shows the empty view with the server message. Finally it stops
 * the loading indicator. An error response only stops the loading indicator. Tapping an item opens
 * the detail screen for that item's style.
 */
package com.ralvifen.ji.ui.mine

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.MyCollectionsAdapter
import com.ralvifen.ji.bean.MyCollectionsBean
import com.ralvifen.ji.databinding.FragmentMyCollectionsBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.MyCollectionsViewModel
import com.ralvifen.library_base.base.BaseFragment
import com.ralvifen.library_base.utils.DensityUtils

/**
 * 我的收藏
 */
class MyCollectionsFragment : BaseFragment<FragmentMyCollectionsBinding, MyCollectionsViewModel>() {

    /**
     * Created in initView and shared with the observer and the click listener, which both read and
     * replace its data by position.
     */
    var myCollectionsAdapter: MyCollectionsAdapter? = null;
    /**
     * Holds at most the latest response bean, because it is cleared before every add; the adapter
     * is given that bean's data list.
     */
    private val stringsList by lazy { mutableListOf<MyCollectionsBean>() }

    /**
     * 两列item装饰器，左右两列设置不同的间距
     */
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        // Gives items at even positions (the left column of the two-span grid) 20dp on the left
        // and 6dp on the right. Odd positions get 6dp on the left and 20dp on the right. Both
        // outer edges therefore get 20dp and the gap between columns is 12dp, with no vertical
        // spacing. For example, position 3 is odd, so it is a right-column item with 6dp left and
        // 20dp right.
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildLayoutPosition(view) % 2 == 0) {//0，2，4....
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

    override fun initObserver() {
        // Runs once per list response, whether from the first load or a pull-to-refresh, so every
        // branch must leave the refresh and loading states finished.
        mViewModel.getListfavoriteInfoEvent.observe(this) {
            mBinding.refreshLayout.finishRefresh() //请求结束停止刷新

            // Removing before adding keeps one copy of the decoration; two copies would stack
            // their offsets and double the spacing.
            mBinding.recyclerView.removeItemDecoration(decoration);
            mBinding.recyclerView.addItemDecoration(decoration);
            // An empty list empties the adapter, shows the empty view and the server message.
            if (it.data!!.size > 0) {
                if (it.data != null) {
                    // Both branches replace the list with the new response. Only a load after none or
                    // an empty one (list still empty) hides the empty view.
                    if (stringsList.size > 0) {
                        stringsList.clear()
                        stringsList.add(it)
                        // The response's data is cast to the adapter's mutable list type before it
                        // replaces the adapter contents.
                        myCollectionsAdapter?.setNewData(stringsList.get(0).data as MutableList<MyCollectionsBean.DataBean>?)
                        myCollectionsAdapter?.notifyDataSetChanged()
                    } else {
                        stringsList.clear()
                        stringsList.add(it)
                        myCollectionsAdapter?.setNewData(stringsList.get(0).data as MutableList<MyCollectionsBean.DataBean>?)
                        myCollectionsAdapter?.notifyDataSetChanged()
                        if (stringsList != null) {
                            mBinding.titleView.findViewById<LinearLayout>(R.id.emptyViewLayout).visibility =
                                View.GONE
                        }
                    }
                }
            } else {
                stringsList.clear()
                myCollectionsAdapter?.setNewData(null)
                mBinding.titleView.findViewById<LinearLayout>(R.id.emptyViewLayout).visibility = View.VISIBLE
                showToast(it.message)
            }

            // Reached after both the non-empty and empty branches.
            stopLoading()
        }
        mViewModel.getListfavoriteEventonError.observe(this) {
            stopLoading()
        }
    }

    override fun initData() {

    }

    override fun initView(view: View) {
        // This first request and every pull-to-refresh call the same view model method, and
        // results come back only through the observer.
        mViewModel.postListfavorite()
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.postListfavorite() }

        myCollectionsAdapter = MyCollectionsAdapter()

        // Two spans, which the even/odd column rule in decoration depends on.
        val manager = GridLayoutManager(activity, 2)
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.removeItemDecoration(decoration);
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.recyclerView.adapter = myCollectionsAdapter
        // Looks up the tapped item's style by adapter position; its name, url and id must all be
        // non-null or the `!!` throws. The id is passed as a string and the third argument as an
        // empty string.
        myCollectionsAdapter!!.setOnItemClickListener { adapter, view, position ->
            val styleName = myCollectionsAdapter!!.data?.get(position)?.style?.style_name!!
            val styleUrl = myCollectionsAdapter!!.data?.get(position)?.style?.style_url!!
            val id = myCollectionsAdapter!!.data?.get(position)?.style?.id!!

            RouterManager.gotoDetailGenerationActivity(
                styleName!!,
                styleUrl!!,
                "",
                "$id"
            )

        }

        if (stringsList == null) {
            mBinding.titleView.findViewById<LinearLayout>(R.id.emptyViewLayout).visibility =
                View.VISIBLE
        }

    }

    override fun onResume() {
        super.onResume()
        if (stringsList == null) {
            mViewModel.postListfavorite()
        }
    }

    override fun initViewListener() {
    }
}
