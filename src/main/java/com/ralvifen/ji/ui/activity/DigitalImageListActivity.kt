/*
 * Shows a paged list of generated history items that the view model fetches, and returns the
 * chosen item's picture URL to the calling screen. The `pages` counter is shared by the refresh
 * listener, the load-more listener, the event-bus listeners and the result observer. Every request
 * sends the current `pages` value. The observer then builds a fresh adapter when `pages` is 1 and
 * appends to the existing adapter otherwise. An empty, failed or non-200 reply for a later page
 * undoes the increment. The same reply for page 1 swaps the list for the empty view.
 */
package com.ralvifen.ji.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.digital.GenerateHistoryAdapter
import com.ralvifen.ji.bean.MineDigitaBean
import com.ralvifen.ji.bean.MonitorgenerateBean
import com.ralvifen.ji.databinding.ActivityDigitalImageListBinding
import com.ralvifen.ji.ui.popup.ToolTipBoxPopup
import com.ralvifen.ji.viewmodel.MineDigitalViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

@Route(path = "/Main/DigitalImageListActivity")
class DigitalImageListActivity : BaseActivity<ActivityDigitalImageListBinding, MineDigitalViewModel>(), GenerateHistoryAdapter.OnCameraItemClickListener {
    /**
     * Read from the intent extra, or 0 when the extra is absent, and passed to every adapter this
     * screen builds.
     */
    private val type by lazy { intent.getIntExtra("type",0) }
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout
    var generateHistoryAdapter: GenerateHistoryAdapter? = null
    /**
     * A 1-based page number for the latest request. Load-more raises it before asking, and an
     * empty or failed later page lowers it again. For example, 2 becomes 3, an empty reply sets it
     * back to 2, and the next load-more asks for page 3 again.
     */
    private var pages = 1
    /**
     * Holds the page-1 list given to the adapter; each page-1 reply replaces it.
     */
    private var mData: MutableList<MineDigitaBean.DataBean>? = null
    override fun initData() {
    }

    override fun initObserver() {
        // Both indicators are closed on every reply, because either a refresh or a load-more may
        // have sent the request.
        mViewModel.getHistoriesInfoEvent.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            stopLoading()
            // The reply arrives as a JSON string and is parsed into MineDigitaBean before its
            // status_code is checked.
            val mineDigitalBean = JSON.parseObject(it, MineDigitaBean::class.java)
            if (mineDigitalBean.status_code == 200) {
                if (mineDigitalBean.data != null && mineDigitalBean.data!!.size > 0) {
                    mBinding.recyclerView.visibility = View.VISIBLE
                    mBinding.headerView.findViewById<LinearLayout>(R.id.content_layout).visibility = View.GONE
                    // Page 1 comes from the first load, a pull-to-refresh or an event-bus reload.
                    // It replaces the whole adapter and layout manager, so the earlier items are
                    // dropped rather than merged.
                    if (pages == 1) {
                        mData = mineDigitalBean.data as MutableList<MineDigitaBean.DataBean>?
                        generateHistoryAdapter = GenerateHistoryAdapter(type,this@DigitalImageListActivity, mData, R.layout.item_generate_history)
                        generateHistoryAdapter!!.itemCameraClickListener = this@DigitalImageListActivity
                        // 创建一个 LinearLayoutManager 并将其设置为垂直方向
                        val layoutManager = LinearLayoutManager(this@DigitalImageListActivity)
                        layoutManager.orientation = LinearLayoutManager.VERTICAL
                        mBinding.recyclerView.layoutManager = layoutManager
                        mBinding.recyclerView.adapter = generateHistoryAdapter

                    } else {
                        // Later pages append to the current adapter; if no adapter exists yet, the
                        // safe call does nothing.
                        generateHistoryAdapter?.addData(mineDigitalBean.data)
                    }
                } else {
                    // An empty later page is read as the end of the list.
                    if (pages > 1) {
                        pages--
                        showToast("没有更多数据了")
                    } else {
                        mBinding.recyclerView.visibility = View.GONE
                        mBinding.headerView.findViewById<LinearLayout>(R.id.content_layout).visibility = View.VISIBLE
                    }
                }

            } else {
                // A non-200 status is handled the same way as an empty reply.
                if (pages > 1) {
                    pages--
                    showToast("没有更多数据了")
                } else {
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.headerView.findViewById<LinearLayout>(R.id.content_layout).visibility = View.VISIBLE
                }
            }
        }

        /*
         *  网络异常监听
         */
        mViewModel.getHistoriesEventonError.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            stopLoading()
            // A failure only rolls back a later page; page 1 stays at 1.
            if (pages > 1) pages--
            showToast(it)
        }
        // Reloads from page 1 when this event's JSON payload parses to status_code 200; other
        // payloads are ignored.
        LiveEventBus.get("tates_list_model", String::class.java).observe(this) {
            Log.d("CommonTag","传送成功")
            if (JSON.parseObject(it, MonitorgenerateBean::class.java).status_code == 200) {
                pages = 1
                mViewModel.postHistories(pages)
            }
        }

        // Reloads from page 1 only when the posted value equals 200.
        LiveEventBus.get("video_generation_in_progress_", Int::class.java).observe(this) {
            if (it != null && it == 200) {
                pages = 1
                mViewModel.postHistories(pages)
            }
        }
        // Any value posted on this key closes the screen.
        LiveEventBus.get("in_production", Int::class.java).observe(this) {
            finish()
        }
    }

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "数字分身"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener {
            finish()
        }
        // The first fetch uses the initial value of `pages`, which is 1.
        mViewModel.postHistories(pages)
        mBinding.refreshLayout.setOnRefreshListener {pages=1
            mViewModel.postHistories(pages)
        }
        // The increment happens before the request; the result observer undoes it if the page
        // turns out empty.
        mBinding.refreshLayout.setOnLoadMoreListener { pages++
            mViewModel.postHistories(pages)
        }

        // The popup appears each time the view is set up, and its callback does nothing.
        XPopup.Builder(this)
            .asCustom(ToolTipBoxPopup(this, "选择你喜欢的数字分身进行制作") {

            }).show()
    }

    override fun initViewListener() {
    }

    override fun onItemClick(position: Int) {
    }

    /**
     * Puts the picture URL in an Intent, sets it as the result with code 223 and closes. The named
     * activity is never started; the Intent only carries the data back.
     */
    override fun onItemfinishClick(pic_url: String) {
        Log.d("CommonTag","adapter删除点击"+ pic_url)
        val intent =
            Intent(this@DigitalImageListActivity, ProductionDynamicsActivity::class.java)
        intent.putExtra("pic_url",pic_url)
        setResult(223,intent)
        finish()
    }

    override fun onUploadVideo(position: Int) {
        Log.d("CommonTag","adapter删除点击")
    }

}
