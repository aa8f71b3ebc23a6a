/*
 * Shows a titled two-column grid whose items all open the same next screen through the router.
 * initView reads the title from the launching intent and wires the back control to finish. It then
 * calls getAdapter, which installs the grid layout, the spacing decoration and the adapter on the
 * binding's RecyclerView.
 */
package com.ralvifen.ji.ui.activity

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.home.GenerateAvatarAdapter
import com.ralvifen.ji.databinding.ActivityStyleSplitBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.DensityUtils

@Route(path = "/Main/StyleSplitActivity")
class StyleSplitActivity : BaseActivity<ActivityStyleSplitBinding, CommonViewModel>() {
    var generateAvatarAdapter: GenerateAvatarAdapter? = null
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout

    /**
     * Read on first access in initView; the launching intent must carry a "name" string extra, or
     * the !! throws.
     */
    private val name:String by lazy {
        intent.getStringExtra("name")!!
    }

    private val stringsList:List<String> by lazy{
        ArrayList<String>()
    }

    private fun getAdapter() {
        generateAvatarAdapter = GenerateAvatarAdapter()

        // A span count of 2 with single-span items puts even adapter positions in the left column
        // and odd ones in the right.
        val manager = GridLayoutManager(this, 2)
        mBinding!!.recyclerView.layoutManager = manager
        val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Example: position 5 gives 5 % 2 = 1, so the right-column branch applies; the
                // facing edges of neighbours get 6dp each, a 12dp gap between the columns.
                if (parent.getChildLayoutPosition(view) % 2 == 0) { //左列的item的左边间距为20dp，右边间距为6dp
                    outRect.left = DensityUtils.dp2px(this@StyleSplitActivity, 20f)
                    outRect.right = DensityUtils.dp2px(this@StyleSplitActivity, 6f)
                    outRect.top = 0
                    outRect.bottom = 0
                } else { //右列的item的左边间距为6dp，右边间距为20dp
                    outRect.left = DensityUtils.dp2px(this@StyleSplitActivity, 6f)
                    outRect.right = DensityUtils.dp2px(this@StyleSplitActivity, 20f)
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        }
        mBinding!!.recyclerView.addItemDecoration(decoration)
        mBinding!!.recyclerView.adapter = generateAvatarAdapter
        // The tapped position is ignored, so every item leads to the same route.
        generateAvatarAdapter!!.setOnItemClickListener { adapter, view, position ->
            RouterManager.gotoDynamicallyGeneratedTypeActivity()
        }
    }

    override fun initData() {

    }

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = name

        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener { finish() }
        // Runs after the header views are set up and needs mBinding to be non-null.
        getAdapter()
    }

    override fun initObserver() {
    }

    override fun initViewListener() {
    }

}
