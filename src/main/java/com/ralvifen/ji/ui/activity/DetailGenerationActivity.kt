/*
 * Shows the detail page for one style, whose name, image path, model and id arrive as intent
 * extras, and lets the user favorite it, unlock it or start generation from it. `initView` wires
 * the title bar, the favorite panel and a horizontal list, and each `onResume` asks the view model
 * for the picture description. The observers in `initObserver` react to the view model's results:
 * the description response sets the favorite panels, the price label and the action of
 * `topLayout`, and the favorite and purchase responses update panels or move on to `getGenerate`.
 * `getGenerate` checks the stored login and selection state before routing to login, avatar
 * management or the generation screen.
 */
package com.ralvifen.ji.ui.activity

import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.home.DetailGenerationAdapter
import com.ralvifen.ji.bean.DetailGenerationBean
import com.ralvifen.ji.databinding.ActivityDetailGenerationBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.PayPopup
import com.ralvifen.ji.viewmodel.DetailGenerationViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.StringUtils
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import imageloader.ImageLoader2
import com.lxj.xpopup.XPopup

@Route(path = "/Main/DetailGenerationActivity")
class DetailGenerationActivity :
    BaseActivity<ActivityDetailGenerationBinding, DetailGenerationViewModel>() {

    /**
     * All four extras are read lazily on first use, so the launching intent must carry them: if
     * one is absent, `!!` throws at first access rather than when the activity is created.
     */
    private val style_name: String by lazy { intent.getStringExtra("style_name")!! }
    private val path: String by lazy { intent.getStringExtra("path")!! }
    private val base_model: String by lazy { intent.getStringExtra("base_model")!! }
    private val style_id: String by lazy { intent.getStringExtra("style_id")!! }
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout
    /**
     * Created in `initView`, so it stays null until that runs; calls go through `?.`.
     */
    var detailgenerationadapter: DetailGenerationAdapter? = null

    override fun initData() {

    }

    override fun initViewListener() {
    }


    /**
     * The title bar views are looked up on `root` directly, since they sit outside the fields of
     * `mBinding`.
     */
    override fun initView(root: View) {
        tvTitle = root.findViewById<TextView>(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = StringUtils.formatText(style_name)
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener {
            finish()
        }
        Log.d("CommonTag", SPStaticUtils.getString("model_style_name"))
        // Only sends the request: which favorite panel is shown is decided later by the
        // `getFavoritefoEvent` observer from the response message.
        mBinding.panelOne.setOnClickListener {
            mViewModel.postFavorite(style_id)
        }

        detailgenerationadapter = DetailGenerationAdapter(null)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = detailgenerationadapter
        // The list gets four entries, all equal to `path`. Each call of this method appends four
        // more, since `stringsList` is never cleared.
        val copies = 4
        for (i in 0 until copies) {
            stringsList.add(path)
        }
        detailgenerationadapter?.setNewData(stringsList)
    }

    override fun onResume() {
        super.onResume()
        // Fetching in `onResume` rather than once means the label and favorite state are reloaded
        // whenever the user comes back, such as after paying elsewhere.
        mViewModel.getPicdesc(style_id)
    }

    private val stringsList: MutableList<String> by lazy {
        mutableListOf<String>()
    }

    /**
     * Holds at most the latest response bean, because it is cleared before each add; `getGenerate`
     * and the purchase observer read its index 0.
     */
    private val PicdescsList: MutableList<DetailGenerationBean> by lazy {
        mutableListOf<DetailGenerationBean>()
    }

    override fun initObserver() {
        mViewModel.gePicdescInfoEvent.observe(this) {
            // A null or empty `data` list only shows a toast, so every view keeps what the
            // previous response set.
            if (!it.data.isNullOrEmpty()) {
                val data = it.data!!
                PicdescsList.clear()
                PicdescsList.add(it)
                // 根据是否收藏切换界面
                if (data?.get(0)?.isIs_favorited!!) {
                    mBinding.panelThree.visibility = View.GONE
                    mBinding.panelTwo.visibility = View.VISIBLE
                } else {
                    mBinding.panelThree.visibility = View.VISIBLE
                    mBinding.panelTwo.visibility = View.GONE
                }

                // The price is written for every status, and `middleLayout` decides whether it is
                // visible.
                mBinding.subtitleText.text = data?.get(0)?.price.toString()
                // 根据不同 status 显示不同样式
                val status = data?.get(0)?.label_status
                // Any status outside these four leaves the texts and middleLayout as they were
                // before. Only limited-free draws the price struck through.
                mBinding.subtitleText.paintFlags = mBinding.subtitleText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                when (status) {
                    "free" -> {
                        mBinding.descriptionText.text = "免费"
                        mBinding.titleText.text = "立即生成"
                        mBinding.middleLayout.visibility = View.GONE
                    }

                    "limited_free" -> {
                        mBinding.descriptionText.text = "限免"
                        mBinding.titleText.text = "立即生成"
                        mBinding.middleLayout.visibility = View.VISIBLE
                        mBinding.subtitleText.paintFlags = mBinding.subtitleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    "unlock" -> {
                        mBinding.descriptionText.text = "未解锁"
                        mBinding.titleText.text = "立即解锁"
                        mBinding.middleLayout.visibility = View.VISIBLE
                    }
                    "unlocked" -> {
                        mBinding.descriptionText.text = "已解锁"
                        mBinding.titleText.text = "立即生成"
                        mBinding.middleLayout.visibility = View.GONE
                    }
                }
                // Only the first item of `data` drives the page, the cover image included, drawn
                // with a corner radius of 12.
                ImageLoader2.getInstance().loadImage(
                    this,
                    data[0]!!.style_url!!,
                    GlideRoundTransform(this, 12),
                    mBinding.coverImage
                )
                // The listener is replaced on each response and reads the status captured with
                // that response. Three statuses go straight to generation, "unlock" asks for
                // confirmation first, and any other status does nothing on click.
                mBinding.topLayout.setOnClickListener {
                    when (data?.get(0)?.label_status) {
                        "free" -> {
                            getGenerate(PicdescsList[0].data!!)
                        }

                        "limited_free" -> {
                            getGenerate(PicdescsList[0].data!!)
                        }

                        "unlock" -> {
                            XPopup.Builder(this)
                                .asConfirm(
                                    "",
                                    "是否支付，解锁图片"
                                ) {
                                    // The purchase result arrives through `getPurchaseInfoEvent`
                                    // or `getPurchaseEventonError`, not here.
                                    mViewModel.PostPurchase(
                                        "picture",
                                        data[0]!!.id.toString()
                                    )
                                }
                                .show()
                        }

                        "unlocked" -> {
                            getGenerate(PicdescsList[0].data!!)
                        }
                    }

                }
            } else showToast("数据为空")
        }
        mViewModel.getPicdescfoEventonError.observe(this) {
            showToast(it)


        }
        // The panels follow only whether the message equals this exact text. Any other message,
        // whatever its meaning, shows the favorited panel.
        mViewModel.getFavoritefoEvent.observe(this) {
            if (it.message == "取消收藏成功") {
                showToast(it.message)
                mBinding.panelThree.visibility = View.VISIBLE
                mBinding.panelTwo.visibility = View.GONE
            } else {
                showToast(it.message)
                mBinding.panelThree.visibility = View.GONE
                mBinding.panelTwo.visibility = View.VISIBLE
            }

        }

        mViewModel.getFavoriteEventonError.observe(this) {
            showToast(it)
        }
        // Generation starts from the bean cached before the purchase, and the refetch then
        // refreshes the label. If `getGenerate` finishes the activity, the refetch result has no
        // screen left to update.
        mViewModel.getPurchaseInfoEvent.observe(this) {
            if (it.status_code == 200) {
                showToast(it.message)
                getGenerate(PicdescsList[0].data!!)
                mViewModel.getPicdesc(
                    style_id
                )
            } else {
                showToast(it.message)
            }
        }
        // Only the error string "204" gets a reaction, a toast plus the top-up popup. Every other
        // purchase error is ignored here.
        mViewModel.getPurchaseEventonError.observe(this@DetailGenerationActivity) {
            if (it.equals("204")) {
                showToast("余额不足,请充值")
                XPopup.Builder(this).asCustom(
                    PayPopup("2", this)
                ).show()
            }
        }
    }

    /**
     * The checks run in order: no stored access token sends the user to login; otherwise the
     * integer `has_select` picks the branch. Value 1 generates only if a model style name is
     * stored, else it opens avatar management with "9". Values 2 and 3 open avatar management with
     * a hint toast. Any other value does nothing.
     */
    private fun getGenerate(data: List<DetailGenerationBean.DataBean?>) {
        if (SPStaticUtils.getString("login_access").isNullOrEmpty()) {
            RouterManager.gotoLogin("")
        } else {
            if (SPStaticUtils.getInt("has_select") == 1) {
                if (SPStaticUtils.getString("model_style_name").isNullOrBlank()) {
                    RouterManager.gotoManagingDigitalAvatarsActivity("9")
                } else {
                    // The style type and name come from the `data` argument, while the description
                    // and weights come from `PicdescsList[0]`. Both refer to the same list
                    // whenever the callers in this class pass `PicdescsList[0].data`.
                    RouterManager.gotoGenerateAvatarActivity(
                        PicdescsList[0].data?.get(0)?.description.toString(),
                        data[0]!!.style_type!!,
                        data[0]!!.style_name!!,
                        SPStaticUtils.getString("model_style_name"),
                        4,
                        PicdescsList[0].data?.get(0)?.style_weight!!.toFloat(),
                        PicdescsList[0].data?.get(0)?.image_weight!!.toFloat(),
                        path
                    )
                    // Closing the detail page means going back from the generation screen skips
                    // past it.
                    finish()
                }

            } else if (SPStaticUtils.getInt("has_select") == 2) {
                RouterManager.gotoManagingDigitalAvatarsActivity("")
                showToast("请选择模型图片")
            } else if (SPStaticUtils.getInt("has_select") == 3) {
                RouterManager.gotoManagingDigitalAvatarsActivity("")
                showToast("请上传个人图片")
            } else if (SPStaticUtils.getInt("has_select") == 3) {
                RouterManager.gotoManagingDigitalAvatarsActivity("")
                showToast("请上传个人图片")
            }
        }
    }
}
