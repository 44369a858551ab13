/*
 * Supplies one ViewPager page per layout resource id. Each page is inflated when requested and
 * removed when destroyed. The page view itself is the key object, which isViewFromObject compares.
 */
package com.gallalor.client_android.ui.onboardingscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class OnboardingPagerAdapter(private val context: Context,
                             private val layouts: List<Int>) : PagerAdapter() {

    override fun getCount(): Int {
        return layouts.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating unattached and then calling addView returns the page rather than the
        // container.
        val layout = inflater.inflate(layouts[position], container, false)
        container.addView(layout)
        return layout

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
