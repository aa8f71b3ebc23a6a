/*
 * Shows a paged history list of generated avatars and keeps it current. initView requests page 1
 * and wires pull-to-refresh, which resets to page 1, and load-more, which advances the page. The
 * view model's result observer parses the JSON: page 1 builds a new adapter, later pages append,
 * and an empty or failed later page steps `pages` back. Event bus messages trigger page-1 reloads
 * or copy remaining-time estimates into existing rows. Item clicks open a result screen or ask to
 * delete, and `positionLongClick` carries the confirmed row to the delete-success observer.
 */
package com.ralvifen.ji.ui.mine

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.digital.GenerateHistoryAdapter
import com.ralvifen.ji.bean.MineDigitaBean
import com.ralvifen.ji.bean.MonitorgenerateBean
import com.ralvifen.ji.bean.RemainTimeBean
import com.ralvifen.ji.databinding.FragmentMineDigitalAvatarBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.MineDigitalViewModel
import com.ralvifen.library_base.base.BaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

class MineDigitalAvatarFragment : BaseFragment<FragmentMineDigitalAvatarBinding, MineDigitalViewModel>(), GenerateHistoryAdapter.OnCameraItemClickListener {

    /**
     * Holds whole parsed responses, one entry per loaded page, not individual rows.
     */
    private val stringsList: MutableList<MineDigitaBean> by lazy { ArrayList() }
    /**
     * 1-based number of the page last requested; the observers lower it when a later page brings
     * nothing.
     */
    private var pages = 1
    var minlist = ""

    var generateHistoryAdapter : GenerateHistoryAdapter? = null
    /**
     * Set when a delete is confirmed and read once the deletion succeeds, to know which row to
     * remove.
     */
    var positionLongClick = 0
    private var photoObserver: Observer<Int>? = null
    private var remainTimeObserver: Observer<String>? = null

    override fun initObserver() {
        //获取列表数据
        mViewModel.getHistoriesInfoEvent.observe(this, Observer {
            // Both indicators are finished whichever gesture started the load, so neither keeps
            // spinning.
            mBinding.avatarRefresh.finishRefresh()
            mBinding.avatarRefresh.finishLoadMore()
            stopLoading()
            //解析
            var data = JSON.parseObject(it, MineDigitaBean::class.java)
            // A non-200 status is handled like an empty list. On a later page the counter steps
            // back, e.g. an empty page 3 sets pages to 2, so the next load-more asks for 3 again.
            // On page 1 the list is hidden and the placeholder is shown.
            if (data.status_code!=200){
                if (pages>1) {
                    pages--
                    showToast("没有更多数据了")
                } else {
                    mBinding.avatarList.visibility = View.GONE
                    mBinding.avatarPlaceholder.findViewById<LinearLayout>(R.id.ll_placeholder)
                        .visibility = View.VISIBLE
                }
            }else if(data.data==null|| data.data!!.size<=0){
                if (pages>1){
                    pages--
                    showToast("没有更多数据了")
                }else{
                    mBinding.avatarList.visibility = View.GONE
                    mBinding.avatarPlaceholder.findViewById<LinearLayout>(R.id.ll_placeholder).visibility = View.VISIBLE
                }
            }else{
                mBinding.avatarList.visibility = View.VISIBLE
                mBinding.avatarPlaceholder.findViewById<LinearLayout>(R.id.ll_placeholder).visibility = View.GONE
                if (pages==1){
                    // Each page-1 result builds a new adapter and layout manager, so earlier rows
                    // are replaced rather than cleared one by one.
                    generateHistoryAdapter = GenerateHistoryAdapter(0, context, data.data as MutableList<MineDigitaBean.DataBean>?, R.layout.item_generate_avatar_history)
                    android.util.Log.d("mData?.size",data.data?.size.toString())
                    generateHistoryAdapter?.itemCameraClickListener = this
                    val layoutManager1 = LinearLayoutManager(context)
                    layoutManager1.orientation = LinearLayoutManager.VERTICAL
                    mBinding.avatarList.layoutManager = layoutManager1
                    mBinding.avatarList.adapter = generateHistoryAdapter
                    minlist = it.toString()
                    stringsList.clear()
                    // The single response is wrapped in a list, so stringsList gains exactly one
                    // entry for this page.
                    listOf(data).let { it1 -> stringsList.addAll(it1) }
                }else{
                    //上拉加载
                    if (generateHistoryAdapter != null) {
                        // Later pages are appended only when an adapter already exists from a
                        // page-1 load.
                        generateHistoryAdapter!!.addData(data.data)
                        listOf(data).let { it1 ->
                            stringsList.addAll(it1)
                            minlist = stringsList.toString()
                        }
                    }
                }
            }
        })
        mViewModel.getHistoriesEventonError.observe(this, Observer {
            mBinding.avatarRefresh.finishRefresh()
            mBinding.avatarRefresh.finishLoadMore()
            stopLoading()
            // A failed later page steps pages back, so the next load-more asks for it again.
            if (pages>1) pages--
            if (it.equals("204")){
                mBinding.avatarList.visibility = View.GONE
                mBinding.avatarPlaceholder.findViewById<LinearLayout>(R.id.ll_placeholder).visibility = View.VISIBLE
            }
        })

        //删除
        mViewModel.getDeleteHistoriesInfoEvent.observe(this, Observer {
            stopLoading()
            // Removes the row recorded in positionLongClick when the confirm dialog was accepted.
            generateHistoryAdapter?.removeData(positionLongClick)
        })

        mViewModel.getDeleteHistoriesEventonError.observe(this, Observer {
            stopLoading()
        })

        //传送提示消息
        LiveEventBus.get("tates_list_model", String::class.java).observe(this, {
            android.util.Log.d("CommonTag","传送成功")
            var monitorGenerateBean = JSON.parseObject(it, MonitorgenerateBean::class.java)
            // Only a status of 200 triggers the reload, and it restarts from page 1 so the
            // first-page branch rebuilds the list.
            if (monitorGenerateBean.status_code==200){
                pages = 1
                mViewModel?.postHistories(pages)
            }
        })
        // observeForever keeps delivering even without an active view, so the observer is saved
        // and removed in onDestroyView.
        LiveEventBus.get("picture_production_photo", Int::class.java).observeForever(object : Observer<Int>{
            override fun onChanged(t: Int?) {
                if (t!=null){
                    if (t==200){
                        pages = 1
                        mViewModel?.postHistories(pages)
                    }
                }
            }

        }.also { photoObserver = it })

        // Also observeForever; it reads the adapter's rows, so it depends on the adapter having
        // been built by a first-page load. Both forever observers are removed in onDestroyView.
        LiveEventBus.get("in_generate_remain_time", String::class.java).observeForever(object: Observer<String> {
            override fun onChanged(t: String?) {
                var data = JSON.parseObject(t, RemainTimeBean::class.java)
                if (data.data?.estimate_list!=null){
                    if (data.data?.estimate_list!!.size>0){
                        // For each estimate of type "picture", rows with the same id get that
                        // estimate copied into every generate_result entry and are then redrawn.
                        // For example, estimate id 7 matching row 2, which has four results, sets
                        // all four and calls notifyItemChanged(2).
                        for (i in data.data?.estimate_list!!.indices){
                            if (data.data!!.estimate_list!![i].type.equals("picture")){
                                for (j in 0 until generateHistoryAdapter!!.allData!!.size){
                                    if (data.data!!.estimate_list!![i].id == generateHistoryAdapter!!.allData!![j].id){
                                        for (k in 0 until generateHistoryAdapter!!.allData!![j].generate_result!!.size){
                                            generateHistoryAdapter!!.allData!![j].generate_result!![k].estimate =
                                                data.data!!.estimate_list!![i].estimate
                                        }
                                        generateHistoryAdapter?.notifyItemChanged(j)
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
        pages = 1
        mViewModel?.postHistories(pages)
        mBinding.avatarRefresh.run {
            // Refreshing resets to page 1, so the result observer rebuilds the adapter instead of
            // appending.
            setOnRefreshListener {
                //下拉刷新
                pages = 1
                mViewModel?.postHistories(pages)
            }
            // The counter is raised before the request, and the result observers undo it if the
            // page is empty or fails.
            setOnLoadMoreListener {
                //上拉加载
                pages++
                mViewModel?.postHistories(pages)
            }
        }
    }

    override fun onItemfinishClick(pic_url: String) {
    }

    override fun onItemClick(position: Int) {
        android.util.Log.d("CommonTag","adapter点击")
        // A completed row opens the result screen with the pic_url of its first four results, its
        // position and its style name. A row still in progress only shows a centered toast.
        if (generateHistoryAdapter?.allData?.get(position)!!.isIs_complete){
            if ((generateHistoryAdapter?.allData?.get(position)!!.generate_result)!=null){
                RouterManager.gotoGenerateAvatar2Activity(
                    generateHistoryAdapter?.allData?.get(position)!!.generate_result!!.get(0).pic_url!!,
                    generateHistoryAdapter?.allData?.get(position)!!.generate_result!!.get(1).pic_url!!,
                    generateHistoryAdapter?.allData?.get(position)!!.generate_result!!.get(2).pic_url!!,
                    generateHistoryAdapter?.allData?.get(position)!!.generate_result!!.get(3).pic_url!!,
                    position,
                    generateHistoryAdapter?.allData?.get(position)?.style_name!!)
            }else{
                // A completed row without results cannot be opened, so the user is told to delete
                // it and generate again.
                showToast("数据为空，请删除后重新生成")
            }
        }else{
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show("制作中")
        }
    }

    override fun onUploadVideo(position: Int) {
        XPopup.Builder(context)
            .asConfirm("","是否删除该图片"){
                // The request is sent with the row's id, and the position is stored for the
                // success observer to remove.
                mViewModel?.postDeleteHistories(generateHistoryAdapter?.allData?.get(position)?.id.toString())
                positionLongClick = position
            }.show()
    }


    override fun initData() {
    }

    override fun initViewListener() {
    }

    
    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes both forever observers by their saved references; the other observers are tied
        // to this fragment's lifecycle and need no removal.
        photoObserver?.let { LiveEventBus.get("picture_production_photo", Int::class.java).removeObserver(it) }
        remainTimeObserver?.let { LiveEventBus.get("in_generate_remain_time", String::class.java).removeObserver(it) }
    }

}
