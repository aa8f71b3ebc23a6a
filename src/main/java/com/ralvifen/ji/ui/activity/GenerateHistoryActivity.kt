/*
 * Shows a paged list of generation-history records, reloading from the first page on
 * pull-to-refresh and appending the next page on load-more. initView sends the first postHistories
 * request. Each result comes back through getHistoriesInfoEvent, which either builds a fresh
 * adapter for page 1 or appends rows to the existing one. The pages counter is shared by the
 * refresh listeners, the response and error observers and two LiveEventBus observers. A confirmed
 * delete records positionLongClick so the delete-success observer knows which row to remove.
 */
package com.ralvifen.ji.ui.activity

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.digital.GenerateHistoryAdapter
import com.ralvifen.ji.bean.MineDigitaBean
import com.ralvifen.ji.bean.MonitorgenerateBean
import com.ralvifen.ji.databinding.ActivityGenerateHistoryBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.MineDigitalViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.lxj.xpopup.XPopup

@Route(path = "/Main/GenerateHistoryActivity")
class GenerateHistoryActivity :
    BaseActivity<ActivityGenerateHistoryBinding, MineDigitalViewModel>(),
    GenerateHistoryAdapter.OnCameraItemClickListener {
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout

    var generateHistoryAdapter: GenerateHistoryAdapter? = null
    private var mData: MutableList<MineDigitaBean.DataBean>? = null
    /**
     * Page number sent with every request. Load-more raises it before the reply arrives, and an
     * empty, non-200 or failed later page lowers it again, so the next load-more asks for the same
     * page.
     */
    private var pages = 1
    /**
     * Holds each parsed response bean. Page 1 resets it to a single entry, and each appended page
     * adds one more.
     */
    private val stringsList: MutableList<MineDigitaBean?> by lazy {
        mutableListOf()
    }

    /**
     * Index of the row whose deletion was last confirmed. The delete-success observer removes this
     * row from the adapter.
     */
    var positionLongClick: Int = 0
    /**
     * Raw JSON of the first page. After any append it becomes the string form of stringsList
     * instead.
     */
    var minlist: String = ""
    override fun initData() {
    }

    override fun initObserver() {
        mViewModel.apply {
            getHistoriesInfoEvent.observe(this@GenerateHistoryActivity, {
                // Both indicators are closed because the same observer serves refresh and
                // load-more.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                stopLoading()
                val mineDigitaBean = JSON.parseObject(it, MineDigitaBean::class.java)
                if (mineDigitaBean.status_code == 200) {
                    if (mineDigitaBean.data != null && mineDigitaBean.data!!.size > 0) {
                        mBinding.recyclerView.visibility = View.VISIBLE
                        mBinding.placeholderView.findViewById<LinearLayout>(R.id.llNoData).visibility =
                            View.GONE
                        // For page 1 a new adapter and layout manager replace the old ones, so
                        // earlier rows are dropped rather than merged.
                        if (pages == 1) {
                            // The cast assumes the parsed list can be used as a MutableList, since
                            // the adapter receives it as its backing data.
                            mData = mineDigitaBean.data as MutableList<MineDigitaBean.DataBean>

                            generateHistoryAdapter =
                                GenerateHistoryAdapter(0, this@GenerateHistoryActivity, mData!!, R.layout.list_item_library_my_person)
                            generateHistoryAdapter!!.itemCameraClickListener = this@GenerateHistoryActivity
                            val linearLayoutManager = LinearLayoutManager(this@GenerateHistoryActivity)
                            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                            mBinding.recyclerView.layoutManager = linearLayoutManager
                            mBinding.recyclerView.adapter = generateHistoryAdapter
                            minlist=it.toString()
                            stringsList.clear()
                            stringsList.addAll(listOf(mineDigitaBean))

                        } else {
                            // For later pages the new rows are appended to the adapter's current
                            // data.
                            generateHistoryAdapter?.apply {
                                addData(mineDigitaBean.data)
                                this@GenerateHistoryActivity.stringsList.addAll(listOf(mineDigitaBean))
                                minlist=this@GenerateHistoryActivity.stringsList.toString()

                            }
                        }
                    } else {
                        // Example: load-more asks for page 3 and gets an empty list, so pages
                        // drops back to 2 and the next load-more asks for 3 again. On page 1, an
                        // empty list hides the list and shows the no-data placeholder.
                        if(pages>1){
                            pages--
                            showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86")
                        }else{
                            mBinding.recyclerView.visibility = View.GONE
                            mBinding.placeholderView.findViewById<LinearLayout>(R.id.llNoData).visibility =
                                View.VISIBLE
                        }

                    }
                } else {
                    // A non-200 status gets the same handling: a later page rolls back, and page 1
                    // shows the placeholder.
                    if(pages>1){
                        pages--
                        showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86")
                    }else{
                        mBinding.recyclerView.visibility = View.GONE
                        mBinding.placeholderView.findViewById<LinearLayout>(R.id.llNoData).visibility =
                            View.VISIBLE
                    }

                }
            })
            getHistoriesEventonError.observe(this@GenerateHistoryActivity, {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                stopLoading()
                // On a request error only later pages are rolled back. Page 1 stays at 1 and the
                // existing list is left as it is.
                if (pages > 1) pages--
                showToast(it)

            })
            getDeleteHistoriesInfoEvent.observe(this@GenerateHistoryActivity, {
                showToast(it)
                // Removes the row recorded when the delete was confirmed, not a row found by id.
                generateHistoryAdapter?.removeData(positionLongClick)
            })
            getDeleteHistoriesEventonError.observe(this@GenerateHistoryActivity, {
                showToast(it)
            })
            // Parses a JSON string posted on this bus key, and a status of 200 reloads the history
            // from page 1.
            LiveEventBus.get("tates_list_model", String::class.java).observe(this@GenerateHistoryActivity) {
                Log.d("CommonTag", "\u4f20\u9001\u6210\u529f")
                val monitorgenerateBean = JSON.parseObject(it, MonitorgenerateBean::class.java)
                if (monitorgenerateBean.status_code == 200) {
                    pages = 1
                    mViewModel.postHistories(pages)
                }
            }

            // An integer event equal to 200 also reloads from page 1, and any other value or null
            // is ignored.
            LiveEventBus.get("video_generation_in_progress_", Int::class.java).observe(this@GenerateHistoryActivity, object :
                Observer<Int> {
                override fun onChanged(t: Int?) {
                    if (t!=null){
                        if (t==200){
                            pages = 1
                            mViewModel.postHistories(pages)
                        }
                    }

                }




            })
        }

    }

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "\u751f\u6210\u5386\u53f2"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener {
            finish()
        }
        // Initial load uses the field's starting value of 1.
        mViewModel.postHistories(pages)
        mBinding.refreshLayout.apply {
            //下拉刷新
            setOnRefreshListener {
                pages = 1
                mViewModel.postHistories(pages)
            }
            //上拉加载
            setOnLoadMoreListener {
                pages += 1

                mViewModel.postHistories(pages)
            }
        }
    }

    override fun initViewListener() {
    }

    override fun onItemClick(position: Int) {
        Log.d("CommonTag", "adapter\u70b9\u51fb")

        // A completed item opens the detail route with the first four generate_result URLs, its
        // position and its style name. This expects at least four results with non-null URLs.
        if (generateHistoryAdapter?.allData?.get(position)?.isIs_complete!!) {
            RouterManager.gotoGenerateAvatar2Activity(
                generateHistoryAdapter?.allData?.get(position)?.generate_result!![0].pic_url!!,
                generateHistoryAdapter?.allData?.get(position)?.generate_result!![1].pic_url!!,
                generateHistoryAdapter?.allData?.get(position)?.generate_result!![2].pic_url!!,
                generateHistoryAdapter?.allData?.get(position)?.generate_result!![3].pic_url!!,
                position,
                generateHistoryAdapter?.allData?.get(position)?.style_name!!

            )
        } else {
            // An item still in progress opens nothing and only shows a centered toast.
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("\u5236\u4f5c\u4e2d")
        }
    }

    override fun onItemfinishClick(pic_url: String) {
    }

    override fun onUploadVideo(position: Int) {
        Log.d("CommonTag", "adapter\u5220\u9664\u70b9\u51fb")
        // The delete request is sent only after the popup is confirmed. It passes the item's id as
        // a string and stores the position for the success observer.
        XPopup.Builder(this)
            .asConfirm("", "\u662f\u5426\u5220\u9664\u8be5\u56fe\u7247") {
                mViewModel.postDeleteHistories(generateHistoryAdapter?.allData?.get(position)?.id.toString())
                positionLongClick = position
            }.show()
    }

}
