// Tient lieu de CirclePageIndicator (ViewPagerIndicator) : un cercle par page, celui de la page affichée est plein.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ce;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CirclePageIndicator extends LinearLayout implements ce {
    private ce listener;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        int size = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().b(); i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        mark(pager.getCurrentItem());
        pager.setOnPageChangeListener(this);
    }

    /** L'écouteur à qui transmettre les changements de page. */
    public void setOnPageChangeListener(ce listener) {
        this.listener = listener;
    }

    /**
     * Scroll progress is dropped here, whereas the library's indicator forwards it to its listener
     * and animates the circles.
     */
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void a(int position) {
        mark(position);
        if (listener != null) {
            listener.a(position);
        }
    }

    /**
     * Scroll-state changes are not forwarded to the listener here, unlike the library.
     */
    @Override
    public void b(int state) {
    }

    private void mark(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setStroke(2, Color.GRAY);
            circle.setColor(i == page ? Color.GRAY : Color.TRANSPARENT);
            getChildAt(i).setBackground(circle);
            getChildAt(i).setSelected(i == page);
        }
    }
}
