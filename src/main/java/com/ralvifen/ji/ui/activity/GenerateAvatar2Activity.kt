/*
 * Shows four avatar image URLs handed in through the launching intent: the first as a rounded
 * preview, and all four in a two-column grid under a status text built from the style name.
 * initView reads the extras, fills the shared string list, loads the preview and then calls
 * getAdpater, which sets up the grid and gives the adapter that list. Tapping a grid item opens
 * another screen with that item's URL. The action and name texts both post tab index 1 on the bus
 * keyed "key_switch_bottom_tab" before closing; the name text also opens a detail screen.
 */
package com.ralvifen.ji.ui.activity

import android.graphics.Rect
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.home.GenerateAvatarAdapter2
import com.ralvifen.ji.databinding.ActivityGenerateAvatarBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.GenerateAvatarViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.DensityUtils
import com.ralvifen.library_base.utils.StringUtils
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import com.chad.library.adapter.base.listener.OnItemClickListener
import imageloader.ImageLoader2
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/Main/GenerateAvatar2Activity")
class GenerateAvatar2Activity : BaseActivity<ActivityGenerateAvatarBinding, GenerateAvatarViewModel>(),
    View.OnClickListener {
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout
    /**
     * Each URL extra and style_name are required: the !! throws a NullPointerException on first
     * read in initView if the launching intent lacks that extra.
     */
    private val pic_url1: String by lazy {
        intent.getStringExtra("pic_url1")!!
    }
    private val pic_url2: String by lazy {
        intent.getStringExtra("pic_url2")!!
    }
    private val pic_url3: String by lazy {
        intent.getStringExtra("pic_url3")!!
    }
    private val pic_url4: String by lazy {
        intent.getStringExtra("pic_url4")!!
    }
    private val positiontype: Int by lazy {
        intent.getIntExtra("positiontype", 0)
    }
    private val style_name: String by lazy {
        intent.getStringExtra("style_name")!!
    }
    /**
     * Filled in initView in extra order 1 to 4, which is also the grid order.
     */
    private val stringsList: MutableList<String> by lazy {
        ArrayList<String>()
    }
    private val model_styleList: List<String> by lazy {
        ArrayList<String>()
    }
    var generateAvatarAdapter2: GenerateAvatarAdapter2?=null
    private fun getAdpater() {
        generateAvatarAdapter2 = GenerateAvatarAdapter2()
        val manager = GridLayoutManager(this@GenerateAvatar2Activity, 2)
        mBinding.recyclerView.layoutManager = manager
        // Two-column spacing: wider margin on the outer side of each column
        val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // In a two-span grid, even positions sit in the left column. For example, position
                // 3 is odd, so it gets 6dp on the inner left and 20dp on the outer right, and the
                // two columns end up 12dp apart.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = DensityUtils.dp2px(this@GenerateAvatar2Activity, 20f)
                    outRect.right = DensityUtils.dp2px(this@GenerateAvatar2Activity, 6f)
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    outRect.left = DensityUtils.dp2px(this@GenerateAvatar2Activity, 6f)
                    outRect.right = DensityUtils.dp2px(this@GenerateAvatar2Activity, 20f)
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        }
        mBinding.recyclerView.addItemDecoration(itemDecoration)
        mBinding.recyclerView.adapter = generateAvatarAdapter2
        mBinding.containerLayout.visibility = View.GONE
        mBinding.infoText.visibility = View.GONE
        generateAvatarAdapter2?.setChatStatus(1)
        generateAvatarAdapter2?.setNewData(stringsList)
        // The click reads the URL at the tapped position from the adapter's data and passes it as
        // the second route argument, with an empty first argument.
        generateAvatarAdapter2!!.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            RouterManager.gotoGenerateLargeBlocksActivity(
                "",
                generateAvatarAdapter2!!.data.get(position).toString()
            )
        })
    }

    override fun initData() {

    }

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.setVisibility(View.VISIBLE)
        tvTitle.setText("生成分身")
        llBack = root.findViewById(R.id.ll_back)
        llBack.setVisibility(View.VISIBLE)
        llBack.setOnClickListener(View.OnClickListener { finish() })

        // The list is filled here, before getAdpater hands it to the adapter at the end of this
        // method, so all four URLs reach the grid.
        stringsList.add(pic_url1)
        stringsList.add(pic_url2)
        stringsList.add(pic_url3)
        stringsList.add(pic_url4)
        // The preview shows only the first URL, drawn through a GlideRoundTransform with 8 as its
        // argument.
        ImageLoader2.getInstance().loadImage(this, pic_url1, GlideRoundTransform(this, 8), mBinding.previewImage)
        mBinding.statusText.setText(StringUtils.toDisplayText(style_name))

        getAdpater()
        mBinding.infoText.setOnClickListener(this)
        mBinding.actionText.setOnClickListener(this)
        mBinding.nameText.setOnClickListener(this)
    }

    private var isRotating: Boolean = false
    private lateinit var rotateAnimation: RotateAnimation
    /**
     * Dispatches on the clicked view's id. Clicks from any view other than the two listed,
     * including a null view, do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.actionText -> {
                // Subscribers to this key receive 1 before the activity closes.
                LiveEventBus.get<Int>("key_switch_bottom_tab").post(1)
                finish()
            }

            R.id.nameText -> {
                LiveEventBus.get<Int>("key_switch_bottom_tab").post(1)
                // Same bus post as the action text, but this also starts a detail screen with two
                // empty strings before finishing.
                RouterManager.gotoDetailMainActivity("", "")
                finish()
            }
        }
    }

    override fun initObserver() {
    }

    override fun initViewListener() {
    }

}
