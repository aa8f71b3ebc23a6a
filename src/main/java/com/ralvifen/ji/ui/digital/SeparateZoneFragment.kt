/*
 * Shows a two-column grid of styles for one category and one kind of listing, both read from the
 * fragment arguments. initView sets up pull-to-refresh and calls getData. getData asks the view
 * model for styles, and getStyleInfoEvent binds the result to a new adapter whose clicks go to
 * login or to the detail screen. Success and error both finish the refresh and stop loading.
 */
package com.ralvifen.ji.ui.digital

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.adapter.home.HomeAdapter
import com.ralvifen.ji.bean.HomeBean
import com.ralvifen.ji.databinding.FragmentSeparateZoneBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.SeparateZoneViewModel
import com.ralvifen.library_base.base.BaseFragment
import com.ralvifen.library_base.utils.DensityUtils

class SeparateZoneFragment : BaseFragment<FragmentSeparateZoneBinding, SeparateZoneViewModel>() {
    override fun initData() {

    }

    companion object {
        val TYPE_ALL = "all"
        val TYPE_MISS = "missed"
        /**
         * Both values go into the arguments bundle so getTypes and getid can read them back after
         * the fragment is recreated.
         */
        fun newInstance(id: String, types: String): SeparateZoneFragment {
            val fragment = SeparateZoneFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("types", types)
            fragment.arguments = bundle
            return fragment
        }
    }

    var homeAdapter: HomeAdapter? = null
    private val stringsList by lazy {
        arrayListOf<List<HomeBean>>()
    }

    /**
     * Exactly one of the four flag arguments is set to "1", chosen by which of the four labels the
     * types argument equals; any other value, including the TYPE_ALL default, sends no request.
     */
    private fun getData() {
        if (getTypes() == "最新") {
            mViewModel.postStyle("1", "", "", "", getid())
        } else if (getTypes() == "最热") {
            mViewModel.postStyle("", "1", "", "", getid())
        } else if (getTypes() == "限免") {
            mViewModel.postStyle("", "", "1", "", getid())
        } else if (getTypes() == "免费") {
            mViewModel.postStyle("", "", "", "1", getid())
        }


    }

    /**
     * Pads items by column: even positions (the left column of the two-span grid) get 20dp outside
     * and 6dp inside, odd positions the mirror, so position 4 sits left and the gap between
     * columns is 12dp.
     */
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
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

    override fun initObserver() {

        mViewModel.getStyleInfoEvent.observe(this, Observer {
            mBinding.srlMoment.finishRefresh()
            // Removing before adding keeps repeated results from stacking the offsets.
            mBinding.recyclerView.removeItemDecoration(decoration)
            mBinding.recyclerView.addItemDecoration(decoration)
            // Null or empty data leaves the current adapter and list untouched.
            if ((it.data?.size ?: 0) > 0) {
                if (it.data!= null) {
                    // Each non-empty result replaces the adapter and layout manager instead of
                    // updating the old ones.
                    homeAdapter = HomeAdapter()
                    val manager = GridLayoutManager(activity, 2)
                    mBinding.recyclerView.layoutManager = manager
                    mBinding.recyclerView.adapter = homeAdapter
                    stringsList.clear()
                    // stringsList holds one list wrapping the whole response, so
                    // stringsList[0][0].data is the list the adapter shows and click positions
                    // index into it.
                    stringsList.add(listOf(it))
                    homeAdapter?.setNewData(stringsList[0][0].data as MutableList<HomeBean.DataBean>?)
                    homeAdapter!!.setOnItemClickListener { adapter, view, position ->
                        val accessToken = SPStaticUtils.getString("login_access")
                        // With no stored access token the click goes to login; otherwise it opens
                        // the detail screen with the clicked style's name, URL and id plus this
                        // fragment's types.
                        if (accessToken.isNullOrEmpty()) {
                            RouterManager.gotoLogin("")
                        } else {
                            RouterManager.gotoDetailGenerationActivity(stringsList[0][0].data?.get(position)?.style_name!!, stringsList[0][0].data?.get(position)?.style_url!!, getTypes(), stringsList[0][0].data?.get(position)?.id!!.toString())
                        }

                    }
                }

            }
            // Reached for empty results too, so a response without data still ends loading.
            stopLoading()
        })
        mViewModel.getStylefoEventonError.observe(this, Observer {
            mBinding.srlMoment.finishRefresh()
            showToast(it.toString())
            stopLoading()
        })
    }

    override fun initViewListener() {

    }

    override fun initView(view: View) {
        initRefreshLayout(mBinding.srlMoment, true)
        getData()
        mBinding.srlMoment.setOnRefreshListener {
            getData()
        }
    }

    /**
     * Falls back to TYPE_ALL when the arguments or the key are missing; getid uses the same
     * fallback.
     */
    private fun getTypes(): String {
        return arguments?.getString("types", TYPE_ALL) ?: TYPE_ALL
    }

    private fun getid(): String {
        return arguments?.getString("id", TYPE_ALL) ?: TYPE_ALL
    }
}
