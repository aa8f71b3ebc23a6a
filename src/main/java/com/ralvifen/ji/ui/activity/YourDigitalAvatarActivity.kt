/*
 * Sets up the "your digital avatar" screen, which is reached through the router path on the class.
 * initView finds the shared title and back views in the root, shows them with a fixed title, and
 * makes back close the activity. It then calls getAdapter, which holds the list setup for history
 * items.
 */
package com.ralvifen.ji.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.digital.GenerateHistoryAdapter
import com.ralvifen.ji.bean.HistoriesBean
import com.ralvifen.ji.databinding.ActivityYourDigitalAvatarBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.ji.widget.MyLinearLayoutManager
import com.ralvifen.library_base.base.BaseActivity

/**
 * 你的数字分身
 */
@Route(path = "/Main/YourDigitalAvatarActivity")
class YourDigitalAvatarActivity : BaseActivity<ActivityYourDigitalAvatarBinding, CommonViewModel>() {

    /**
     * Assigned in initView, so reading it before initView has run throws.
     */
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout


    /**
     * Holds history entries and is created empty on first access.
     */
    private val stringsList: MutableList<HistoriesBean> by lazy { ArrayList() }
    /**
     * Created on first access with vertical orientation.
     */
    private val linearLayoutManager: MyLinearLayoutManager by lazy {
        MyLinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }
    /**
     * Null until an adapter is assigned, so callers must allow for null.
     */
    var generateHistoryAdapter: GenerateHistoryAdapter? = null

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "你的数字分身"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener {
            finish()
        }
        getAdapter()
    }

    override fun initViewListener() {

    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    private fun getAdapter() {
    }
}
