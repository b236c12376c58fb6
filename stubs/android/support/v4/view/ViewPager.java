// Tient lieu de ViewPager (bibliothèque de support Android) : montre une page à la fois parmi celles de l'adaptateur.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private at adapter;
    private int currentItem;
    private ce listener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(at adapter) {
        this.adapter = adapter;
        for (int i = 0; i < adapter.b(); i++) {
            adapter.a(this, i);
        }
    }

    public at getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Affiche la page de ce rang. */
    public void a(int item, boolean smoothScroll) {
        // smoothScroll is ignored and the listener is told of an unchanged item too; ViewPager can
        // animate and stays silent then.
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            show(getChildAt(i));
        }
        if (listener != null) {
            listener.a(item);
        }
    }

    public void setOnPageChangeListener(ce listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View page) {
        show(page);
    }

    private void show(View page) {
        page.setVisibility(indexOfChild(page) == currentItem ? VISIBLE : GONE);
    }
}
