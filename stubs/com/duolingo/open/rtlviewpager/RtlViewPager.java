// Stands in for RtlViewPager (com.duolingo.open:rtl-viewpager), which no registry serves: a ViewPager used by the
// onboarding layout. The project calls only ViewPager's own members on it.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
