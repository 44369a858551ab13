/*
 * Keeps index-aligned lists of pages and tab titles for a ViewPager. addFragment appends to both
 * lists, and getItem, getCount and getPageTitle read them by position.
 */
package com.gallalor.client_android.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ProfilePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val titles: MutableList<String> = mutableListOf()

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    /**
     * The only writer to both lists, which keeps them the same length, so position i holds page i
     * and title i.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    // POSITION_NONE (-2): every item is recreated on notifyDataSetChanged
    override fun getItemPosition(obj: Any) = -2

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
