/*
 * Lists what a chart view exposes: a readiness check, its height, the value and time texts, a
 * touch listener and its Context. ChartsView implements it.
 */
package com.dorvovex.internetbox.views.widgets.netatmo;

import android.content.Context;
import android.view.View;

public interface IChartsView {

    boolean isReady();

    void setHeight(int totalHeight);

    void setCurrentValueText(String currentValueText);

    void setCurrentTimeText(String currentTimeText);

    void setTouchListener(View.OnTouchListener onTouchListener);

    Context getContext();
}
