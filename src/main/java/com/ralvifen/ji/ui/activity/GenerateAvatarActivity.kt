/*
 * Sends an avatar-generation request built from intent extras and shows a spinning progress view.
 * Meanwhile a two-column grid holds four copies of the source image, which are swapped for the
 * generated pictures when a success event arrives on the event bus. initView runs three steps in
 * order: getviewModel loads the preview and sends the request, getAdapter sets up the spinner and
 * grid, and startTimer arms a three-second prompt. The request-error, network-error and failure
 * paths all call getRefreshCwVisibility, which exposes infoText as a retry button that resends the
 * same request. stringsList feeds the adapter, and SPStaticUtils keys record the style, base model
 * and running task key.
 */
package com.ralvifen.ji.ui.activity

import android.graphics.Rect
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.home.GenerateAvatarAdapter
import com.ralvifen.ji.bean.MonitorgenerateBean
import com.ralvifen.ji.databinding.ActivityGenerateAvatarBinding
import com.ralvifen.ji.manager.ReportManager
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.ConfirmPopup
import com.ralvifen.ji.viewmodel.GenerateAvatarViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.DensityUtils
import com.ralvifen.library_base.utils.StringUtils
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import imageloader.ImageLoader2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

@Route(path = "/Main/GenerateAvatarActivity")
class GenerateAvatarActivity : BaseActivity<ActivityGenerateAvatarBinding, GenerateAvatarViewModel>(),
    View.OnClickListener {
    private var isRotating = false
    private lateinit var llBack: LinearLayout
    private lateinit var tvTitle: TextView


    /**
     * Each string extra is read with !!, so a missing extra throws on first access; getviewModel
     * reads all five of these strings, so a missing one fails during initView.
     */
    private val modelDesc by lazy {
        intent.getStringExtra("model_desc")!!
    }

    private val baseModel by lazy {
        intent.getStringExtra("base_model")!!
    }

    private val modelStyle by lazy {
        intent.getStringExtra("model_style")!!
    }

    private val loras by lazy {
        intent.getStringExtra("loras")!!
    }

    /**
     * Defaults to 1 image when the extra is absent; wParam and hParam default to 0f.
     */
    private val nums by lazy {
        intent.getIntExtra("nums", 1)

    }

    private val wParam by lazy {
        intent.getFloatExtra("w_param", 0f)
    }

    private val hParam by lazy {
        intent.getFloatExtra("h_param", 0f)
    }

    private val path by lazy {
        intent.getStringExtra("path")!!
    }

    /**
     * Items backing the grid: placeholder tiles while generating, then the details parsed from the
     * success event.
     */
    val stringsList: MutableList<MonitorgenerateBean.DataBean.DetailsBean> by lazy {
        ArrayList()
    }

    private val modelStyleList: MutableList<String> by lazy {
        ArrayList()
    }

    /**
     * Assigned in getAdapter and reused by the infoText retry click, so getAdapter must run before
     * any click can reach it.
     */
    private lateinit var rotateAnimation: RotateAnimation

    private val generateAvatarAdapter by lazy {
        GenerateAvatarAdapter().apply {
            itemClickListener = (object : GenerateAvatarAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, type: Int, name: String) {
                    // Type 2 opens the large view for that tile's pic_url, which throws if the URL
                    // is null; any other type only shows the "generating" toast.
                    if (type == 2) {
                        RouterManager.gotoGenerateLargeBlocksActivity(
                            baseModel,
                            stringsList[position].pic_url!!
                        )
                    } else {
                        showToast("正在生成中")
                    }
                }

            })
        }
    }


    private fun getAdapter() {
        // Pivots at the view's centre and turns 0 to 360 degrees every 1000 ms with a linear
        // interpolator and infinite repeats, giving a steady spin until the animation is cleared.
        rotateAnimation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        mBinding.avatarImage.startAnimation(rotateAnimation)
        // Tapping the spinner stops it without changing any layout visibility.
        mBinding.avatarImage.setOnClickListener {
            mBinding.avatarImage.clearAnimation()
        }
        val layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.setLayoutManager(layoutManager)
        val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildLayoutPosition(view)
                // Even positions sit in the left column and get 20dp outside and 6dp inside; for
                // example, position 3 is in the right column and gets 6dp left and 20dp right. No
                // vertical spacing is added.
                if (itemPosition % 2 == 0) {
                    outRect.left = DensityUtils.dp2px(this@GenerateAvatarActivity, 20f)
                    outRect.right = DensityUtils.dp2px(this@GenerateAvatarActivity, 6f)
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    outRect.left = DensityUtils.dp2px(this@GenerateAvatarActivity, 6f)
                    outRect.right = DensityUtils.dp2px(this@GenerateAvatarActivity, 20f)
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        }
        mBinding.recyclerView.addItemDecoration(itemDecoration)
        mBinding.recyclerView.adapter = generateAvatarAdapter
        // The range 0..3 is inclusive, so the loop adds the source path four times and the grid
        // shows four placeholder tiles. Status 0 is the value used while generation is running.
        stringsList.clear()

        for (x in 0..3) {
            // 调用方法 addDataToStringsList 来添加值
            addDataToStringsList(path);
        }
        generateAvatarAdapter.setNewData(stringsList)
        generateAvatarAdapter.setChatStatus(0)
    }

    /**
     * Shared by every failure path and by the success event: it stops the spin, hides the progress
     * container and shows infoText, which doubles as the retry button.
     */
    private fun getRefreshCwVisibility() {
        mBinding.avatarImage.clearAnimation()
        mBinding.containerLayout.visibility = View.GONE
        mBinding.infoText.visibility = View.VISIBLE
    }

    private fun getviewModel() {
        //加载图片
        ImageLoader2.getInstance()
            .loadImage(
                this@GenerateAvatarActivity,
                path,
                GlideRoundTransform(this@GenerateAvatarActivity, 8),
                mBinding.previewImage
            )
        // The status line shows the style text derived from modelStyle.
        mBinding.statusText.text = StringUtils.getStyleText(modelStyle)
        mViewModel.getGeneratePortraits(
            modelDesc,
            baseModel,
            loras,
            nums,
            modelStyle,
            wParam, hParam
        )
        //创建时候将生成参数和类型存储起来
        SPStaticUtils.put("model_style_list",modelStyle)
        SPStaticUtils.put("model_style_base_model",baseModel)
    }


    fun addDataToStringsList(picUrl: String) {
        val details = MonitorgenerateBean.DataBean.DetailsBean()
        details.pic_url = picUrl
        stringsList.add(details)
    }

    override fun initObserver() {
        mViewModel.getGenerateInfoEvent.observe(this) {
            // Only status 200 counts as accepted. Anything else surfaces the server message, stops
            // the spinner and shows the retry text.
            if (it.status_code == 200) {
                // The task key marks a generation as running; the success event clears it to an
                // empty string.
                SPStaticUtils.put("model_style_list_run_state",it.task_key)
                ReportManager.get().PostModel()
                LiveEventBus.get<Int>("picture_production_photo")
                    .post(it.status_code)
            } else {
                showToast(it.message)
                getRefreshCwVisibility()
            }
        }
        mViewModel.getGeneratefoEventonError.observe(this) {
            showToast("网络超时请重新生成")
            getRefreshCwVisibility()
        }
        // The success event carries a JSON string. Its data and details are read with !!, so a
        // payload without them throws here before the grid is touched.
        LiveEventBus.get("tates_list_model", String::class.java).observe(this) {
            Log.d("CommonTag", "传送成功")
            SPStaticUtils.put("model_style_list_run_state","")
            val monitorGenerateBean: MonitorgenerateBean =
                JSON.parseObject(it, MonitorgenerateBean::class.java)
            getRefreshCwVisibility()
            Log.d("CommonTag", "展示成功")
            // The list contents are replaced in place and the adapter is notified, then status 1
            // marks the results as finished.
            stringsList.clear()
            stringsList.addAll(monitorGenerateBean.data!!.details!!)
            generateAvatarAdapter.notifyDataSetChanged()
            generateAvatarAdapter.setChatStatus(1)
        }
        // The failure event's payload is the message shown to the user.
        LiveEventBus.get("tates_list_model_shibai", String::class.java).observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                getRefreshCwVisibility()
                ToastUtils.make().show(t)
            }
        })
    }

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "生成分身"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener { finish() }

        // Order matters: the request goes out before the grid and animation are built, and the
        // timer starts last.
        getviewModel()
        getAdapter()
        mBinding.infoText.setOnClickListener(this)
        mBinding.actionText.setOnClickListener(this)
        mBinding.nameText.setOnClickListener(this)
        startTimer()
    }

    override fun initViewListener() {

    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.actionText -> {
                finish()
            }
            // Posts tab index 1 for the main screen, opens the detail screen with empty arguments
            // and closes this one.
            R.id.nameText -> {
                LiveEventBus
                    .get<Int>("key_switch_bottom_tab")
                    .post(1)
                RouterManager.gotoDetailMainActivity("","")
                finish()
            }
            R.id.infoText -> {
                // Retry resends the identical request and returns the UI to its generating state.
                // It does not reset stringsList to placeholders, so the grid keeps whatever it
                // last held.
                mViewModel.getGeneratePortraits(modelDesc, baseModel, loras, nums, modelStyle, wParam, hParam)
                mBinding.avatarImage.startAnimation(rotateAnimation)
                mBinding.containerLayout.visibility = View.VISIBLE
                mBinding.infoText.visibility = View.GONE
                generateAvatarAdapter.setChatStatus(0)
                //创建时候将生成参数和类型存储起来
                SPStaticUtils.put("model_style_list",modelStyle)
                SPStaticUtils.put("model_style_base_model",baseModel)
            }
            else -> null
        }
    }
    /**
     * The ticks do nothing; only onFinish matters. Three seconds after start, a confirm popup
     * appears whether or not generation has finished, and confirming posts tab 1 and closes the
     * activity.
     */
    private val timer: CountDownTimer by lazy {
        object : CountDownTimer(3000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                val builder: XPopup.Builder = XPopup.Builder(this@GenerateAvatarActivity)
                builder.asCustom(ConfirmPopup(this@GenerateAvatarActivity, "是否继续生成其他风格图片", "") {
                    LiveEventBus.get<Int>("key_switch_bottom_tab").post(1)
                    finish()
                }).show()

            }
        }
    }
    /**
     * Cancelling keeps onFinish from building a popup after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /**
     * The first call creates the lazy timer before starting it.
     */
    fun startTimer(){
        timer.start()
    }
}
