// Stand-in for the quickscroll library (com.andraskindler.quickscroll), which no registry serves:
// the fast-scroll bar beside a list. It keeps what it is given and draws nothing of its own.
package com.andraskindler.quickscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

public class QuickScroll extends View {

    private AdapterView<?> list;
    private Scrollable scrollable;

    public QuickScroll(Context context) {
        super(context);
    }

    public QuickScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int type, AdapterView<?> list, Scrollable scrollable, int style) {
        this.list = list;
        this.scrollable = scrollable;
    }

    public void reinit(int type, AdapterView<?> list, Scrollable scrollable, int style) {
        init(type, list, scrollable, style);
    }

    public void setPopupColor(int backgroundColor, int dividerColor, int dividerHeight, int textColor, float textSize) {
    }
}
