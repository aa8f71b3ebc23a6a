package com.ralvifen.library_base.widget

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Pager adapter over the fragments added in order; only the shown page is resumed (so
 * BaseFragment's lazy load runs when a page is first shown), and getShowFragment() is that page.
 */
class FragmentPagerAdapter<T : Fragment>(activity: FragmentActivity) : androidx.fragment.app.FragmentPagerAdapter(
    activity.supportFragmentManager,
    androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val fragments = ArrayList<T>()
    private var showFragment: T? = null

    fun addFragment(fragment: T) {
        fragments.add(fragment)
        notifyDataSetChanged()
    }

    fun getShowFragment(): T? {
        return showFragment
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        showFragment = item as T
    }
}
