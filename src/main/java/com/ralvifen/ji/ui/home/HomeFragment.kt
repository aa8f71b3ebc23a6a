/*
 * Runs the home screen: it loads a style list and a banner through HomeViewModel, shows them in a
 * two-column grid and a gallery banner, and sends taps to login or to the detail generation screen
 * depending on a stored access token. initView sets up the title bar and requests the banner.
 * getData then sets up refresh, the grid and the adapter, and asks for the app version. In
 * initObserver, the version result either opens an update popup (after storage permission is
 * granted) or, when no update is needed, requests guide page info, which can show a one-time home
 * popup. stringsList and mediaLists are shared between the observers and the click handlers.
 */
package com.ralvifen.ji.ui.home

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.ImageAdapter
import com.ralvifen.ji.adapter.home.HomeAdapter
import com.ralvifen.ji.bean.AppVersionBean
import com.ralvifen.ji.bean.HomeBean
import com.ralvifen.ji.databinding.FragmentHomeBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.HomePopup
import com.ralvifen.ji.ui.popup.VersionUpdatePopup
import com.ralvifen.ji.viewmodel.HomeViewModel
import com.ralvifen.library_base.base.BaseFragment
import com.ralvifen.library_base.utils.DensityUtils
import com.lxj.xpopup.XPopup

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {
    private lateinit var llBack: LinearLayout
    private lateinit var ivTitleRight: ImageView
    private lateinit var tvTitle: TextView

    private var homeAdapter: HomeAdapter? = null

    /**
     * Guard flag for the home guide popup: it stays 0 until the popup is shown once and is then
     * set to 1, so later guide events in this fragment instance show nothing.
     */
    private var types = 0

    //分类
    private var base_model = ""
    /**
     * The grid click handler indexes stringsList[0].data by the clicked position, so it depends on
     * the style observer having stored a result first.
     */
    private val stringsList: MutableList<HomeBean> by lazy { ArrayList() }
    /**
     * Each version event that reports a newer version appends its data here, and nothing clears
     * the list, so the update popup receives every entry added so far.
     */
    private val mediaLists: MutableList<AppVersionBean.DataBean> by lazy { ArrayList() }
    fun getHomeAdapter(): HomeAdapter? {
        return homeAdapter
    }

    fun setHomeAdapter(homeAdapter: HomeAdapter?) {
        this.homeAdapter = homeAdapter
    }

    /**
     * Reached by two paths: directly when storage permission is already held, or from
     * onRequestPermissionsResult once the permission is granted.
     */
    private fun getAppUpdateUtils() {
        XPopup.Builder(requireContext())
            .asCustom(VersionUpdatePopup(requireContext(), mediaLists) {})
            .show()
    }

    private fun getData() {
        // The fixed base_model is used for the style request and is also passed on to the detail
        // screen when an item is tapped.
        base_model = "Realistic"
        mViewModel.postStyle(base_model)
        initRefreshLayout(mBinding.srlMoment, true)
        // A pull-to-refresh reloads both the banner and the styles; the refresh spinner is stopped
        // in the getStyleInfoEvent observer, not here.
        mBinding.srlMoment.setOnRefreshListener {
            mViewModel.GetHomePageBanner()
            mViewModel.postStyle(base_model)
        }
        homeAdapter = HomeAdapter()
        val layoutManager = GridLayoutManager(activity, 2)
        mBinding.homeList.setLayoutManager(layoutManager)
        // The decoration is removed before it is added, so the same instance is never attached
        // twice; attaching it twice would add its offsets twice.
        mBinding.homeList.removeItemDecoration(decoration)
        mBinding.homeList.addItemDecoration(decoration)
        mBinding.homeList.setAdapter(homeAdapter)
        homeAdapter!!.setOnItemClickListener { adapter, view, position ->
            var tokens = SPStaticUtils.getString("login_access")
            if (tokens.isNullOrEmpty()) {
                RouterManager.gotoLogin("")
            } else {
                RouterManager.gotoDetailGenerationActivity(
                    stringsList[0].data?.get(position)?.style_name!!,
                    stringsList[0].data?.get(position)?.style_url!!,
                    base_model,
                    stringsList[0].data?.get(position)?.id!!.toString()
                )
            }
        }
        // The version check starts the chain that later leads to the guide page request.
        mViewModel.getAppVersion()
    }

    override fun initData() {

    }

    override fun initObserver() {
        // A result with at least one data item replaces the grid contents; an empty or null result
        // only shows its message. Both paths stop the refresh and the loading state.
        mViewModel.getStyleInfoEvent.observe(this, Observer {
            mBinding.srlMoment.finishRefresh()
            mBinding.homeList.removeItemDecoration(decoration)
            mBinding.homeList.addItemDecoration(decoration)
            if (it.data != null && it.data!!.size > 0) {
                // stringsList holds at most one HomeBean. Every result swaps the stored entry and
                // hands its data to the adapter with setNewData.
                stringsList.clear()
                stringsList.add(it)
                homeAdapter?.setNewData(stringsList[0].data as MutableList<HomeBean.DataBean>?)
                homeAdapter?.notifyDataSetChanged()
            } else {
                showToast(it.message)
            }
            stopLoading()
        })

        mViewModel.getStylefoEventonError.observe(this, Observer {
            showToast(it.toString())
            stopLoading()
        })
        mViewModel.getGuidePageInfoEvent
            .observe(
                this, Observer
        {
            if (it.status_code == 200) {
                // Only the entry at index 3 of the guide data is read, and only the "home_page"
                // key triggers any action.
                when (it.data!![3]?.key!!) {
                    "home_page" -> {
                        // 首页引导弹窗只显示一次
                        if (it.data!![3]?.value == 0 && types == 0) {
                            // When the popup's callback fires, it reports "home_page" as "1"
                            // through getGuidePageModify. The result of that call is observed
                            // below and ignored, while its errors are shown as toasts.
                            XPopup.Builder(context)
                                .asCustom(HomePopup(requireContext()) {
                                    mViewModel.getGuidePageModify("home_page", "1")
                                })
                                .show()
                            types = 1
                        }
                    }
                }
            } else {
                showToast(it.toString())
            }
        })
        mViewModel.getGuidePageEventonError.observe(this, Observer {
            showToast(it.toString())
        })
        mViewModel.getGuidePageModifyInfoEvent
            .observe(this, Observer {
            })

        mViewModel.getGuidePageModifyEventonError.observe(this, Observer {
            showToast(it)
        })
        //getHomePageBanner
        mViewModel.getHomePageBannerInfoEvent.observe(this, Observer {
            // A new ImageAdapter is built for every banner event, and the click listener below
            // reads from this same list.
            val list = it.data
            mBinding.homeBanner.setAdapter(ImageAdapter(requireContext(), list))
            mBinding.homeBanner.setBannerGalleryEffect(10, 5)
            mBinding.homeBanner.setOnBannerListener(object : OnBannerListener<Any> {
                override fun OnBannerClick(data: Any, position: Int) {
                    // Only banner items marked clickable navigate, and they follow the same token
                    // rule as the grid, taking their style fields from base_style_model.
                    if (list!![position]!!.isClickable == true) {
                        var tokens = SPStaticUtils.getString("login_access")
                        if (tokens.isNullOrEmpty()) {
                            RouterManager.gotoLogin("")
                        } else {
                            RouterManager.gotoDetailGenerationActivity(
                                list!![position]!!.base_style_model?.style_name!!,
                                list!![position]!!.base_style_model?.style_url!!,
                                base_model,
                                list!![position]!!.base_style_model?.id!!.toString()
                            )
                        }
                    }
                }

            })
            mBinding.homeBanner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        })
        mViewModel.getHomePageBannerfoEventonError.observe(this, Observer {
            showToast(it)
        })

        //getAppVersion
        mViewModel.getAppVersionInfoEvent.observe(this, Observer {
            // Non-200 statuses do nothing here. For example, an installed versionCode of 5 against
            // a server version of 6 takes the update path, while 6 against 6 goes to the guide
            // page.
            if (it.status_code == 200) {
                if (DensityUtils.versionCode(requireContext()) < it.data!!.version) {
                    mediaLists.add(it.data!!)
                    // Request code 1 is matched in onRequestPermissionsResult, which opens the
                    // popup once the permission is granted.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        //未获得操作读写文件系统权限,向系统发出请求，允许获取。
                        requestPermissions(
                            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    } else {
                        getAppUpdateUtils()
                    }
                } else {
                    // The guide page is only requested when no update is pending, so the home
                    // popup and the update popup are never triggered by the same version result.
                    mViewModel.getGuidePage()
                }
            }
        })
        mViewModel.getAppVersionEventonError.observe(this, Observer {
            showToast(it.toString())
            stopLoading()
        })
    }

    override fun initViewListener() {
    }


    /**
     * The banner request is sent before getData, which sets up the grid and the version check.
     */
    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title_content)
        tvTitle.setVisibility(View.VISIBLE)
        tvTitle.setText("灵绘")

        llBack = view.findViewById(R.id.ll_back)
        llBack.setVisibility(View.GONE)
        ivTitleRight = view.findViewById(R.id.iv_title_right)
        ivTitleRight.setVisibility(View.GONE)
        ivTitleRight.setImageResource(R.mipmap.ic_titile_right1)

        mViewModel.GetHomePageBanner()
        getData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is cancelled, or a denied first permission
        // shows the toast instead of the popup.
        if (requestCode == 1) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getAppUpdateUtils()
            } else {
                Toast.makeText(requireContext(), "为了您能正常使用，请开启权限", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets horizontal margins by position parity in the two-column grid. Even positions, the left
     * column, get 20dp outside and 6dp inside; odd positions, the right column, get the mirror.
     * For example, position 3 gives 3 % 2 = 1, so it gets 6dp left and 20dp right. Top and bottom
     * offsets are always 0.
     */
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            when (parent.getChildLayoutPosition(view) % 2) {
                0 -> {
                    outRect.left = DensityUtils.dp2px(activity, 20F)
                    outRect.right =  DensityUtils.dp2px(activity, 6F)
                    outRect.top = 0
                    outRect.bottom =  0
                }
                else -> {
                    outRect.left =  DensityUtils.dp2px(activity, 6F)
                    outRect.right = DensityUtils.dp2px(activity, 20F)
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        }
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments; all its data is loaded later in initView.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

        val TAG = HomeFragment::class.java.simpleName
    }
}
