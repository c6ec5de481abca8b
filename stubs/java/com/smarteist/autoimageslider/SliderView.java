// Stand-in for the auto image slider library: shows one adapter page at a time, moving on every scroll time
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private SliderViewAdapter<?> adapter;
    private int position;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showPage(position + 1);
            schedule();
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Pages always move forward.
    public void setAutoCycleDirection(int direction) {
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        showPage(0);
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
        schedule();
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        schedule();
    }

    public void startAutoCycle() {
        setAutoCycle(true);
    }

    /**
     * Each page change builds a new holder through the adapter and drops the old view. The library
     * instead pages through a ViewPager, which the user can also swipe.
     */
    private void showPage(int page) {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) return;
        position = page % adapter.getCount();
        addView(adapter.createPage(this, position));
    }

    private void schedule() {
        removeCallbacks(next);
        if (autoCycle) postDelayed(next, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
