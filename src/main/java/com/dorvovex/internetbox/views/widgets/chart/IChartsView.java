/*
 * What the chart controller needs from its view; ChartsView implements it, taking getContext from
 * View.
 */
package com.dorvovex.internetbox.views.widgets.chart;

import android.content.Context;
import android.view.View;

public interface IChartsView {
    boolean isReady();

    void setHeight(int height);

    void setCurrentValueText(String text);
    void setCurrentTimeText(String text);

    void setTouchListener(View.OnTouchListener listener);

    Context getContext();

}
