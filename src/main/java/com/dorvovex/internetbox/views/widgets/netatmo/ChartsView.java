/*
 * A ConstraintLayout that inflates the chart layout and binds the date label, the value label and
 * a marker line. It hands drawing, touch handling and data handling to a ChartsMainController,
 * created for temperature. Sizing waits until the view has a nonzero width and height. Then the
 * screen width minus margins and the dimension resources are fed into the controller's
 * ChartLayoutData, and the controller installs its touch listener and updates its size info. The
 * config, time scale, value type and point setters all forward to the controller. The view also
 * implements IChartsView, so texts, height and the touch listener can be set on it.
 */
package com.dorvovex.internetbox.views.widgets.netatmo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.netatmo.ChartsMainController;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.widgets.netatmo.enums.ChartValueTypeData;
import com.dorvovex.internetbox.views.widgets.netatmo.enums.TimeScaleData;

import java.util.List;

public class ChartsView extends ConstraintLayout implements IChartsView {

    @BindView(R.id.currentDate)
    protected TextView tvCurrentDate;
    @BindView(R.id.currentValue)
    protected TextView tvCurrentValue;
    @BindView(R.id.blueLine)
    protected View blueLine;

    public ChartsMainController chartsMainController;

    /**
     * When set, every touch dispatched to this view asks that parent not to intercept, so a
     * scrolling container does not take drags on the chart.
     */
    private ViewGroup disallowTouchInterceptionTarget;

    public ChartsView(Context context) {
        super(context);
        prepareView(context);
    }

    public ChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepareView(context);
    }

    public ChartsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepareView(context);
    }

    public void setDisallowTouchInterceptionTarget(ViewGroup disallowTouchInterceptionTarget) {
        this.disallowTouchInterceptionTarget = disallowTouchInterceptionTarget;
    }

    private void prepareView(Context context) {
        inflate(context, R.layout.chart_layout, this);
        // ButterKnife looks up ids among the children just inflated, so binding must come after
        // inflate.
        ButterKnife.bind(this);

        chartsMainController = new ChartsMainController(this, ChartValueTypeData.TEMPERATURE);

        // During construction the view usually has no size yet, so the global layout listener
        // defers the sizing.
        if (isReady()) {
            calculateDimensionsAndAdjustView();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(
                onGlobalLayoutListener
            );
        }
    }

    public void setChartConfig(ChartConfig chartConfig) {
        chartsMainController.setChartConfig(chartConfig);
    }

    public void setTimeScale(TimeScaleData timeScaleData) {
        chartsMainController.setTimeScaleData(timeScaleData);
    }

    public void setValueTypeData(ChartValueTypeData chartValueTypeData) {
        chartsMainController.setChartValueTypeData(chartValueTypeData);
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout() {
            if (isReady()) {
                // Removing the listener makes sizing run once; layout passes that happen before
                // the view has a size are ignored.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                calculateDimensionsAndAdjustView();
            }
        }
    };

    public void setChartPointsData(List<ChartEntry> chartsData) {
        chartsMainController.setChartsPointDataAndRecalculateValues(chartsData);

        // The value text becomes INVISIBLE and keeps its space, while the blue line becomes GONE
        // and gives its space up.
        tvCurrentValue.setVisibility(chartsMainController.noDataAvailable() ? INVISIBLE : VISIBLE);
        blueLine.setVisibility(chartsMainController.noDataAvailable() ? GONE : VISIBLE);
    }

    public void calculateDimensionsAndAdjustView() {
        // Requires the view's context chain to contain an Activity, because a null width cannot be
        // unboxed into int.
        int totalWidth = getCanvasWidthIncludingMargins();
        int chartHeight = Math.round(getResources().getDimension(R.dimen.chart_graph_area_height));
        int xAxisHeight = Math.round(getResources().getDimension(R.dimen.chart_x_axis_area_height));
        int gapBetweenGraphAndValuesBox = Math.round(
                getResources().getDimension(R.dimen.chart_distance_between_graph_and_value_box)
        );

        // The graph starts below the value box, e.g. a box bottom of 48 px plus a 12 px gap gives
        // 60. This needs laid-out children, which is why sizing waits for isReady.
        int graphPaddingTop = tvCurrentValue.getBottom() + gapBetweenGraphAndValuesBox;

        chartsMainController.chartLayoutData
                .fillGeneralDimenssions(totalWidth, chartHeight, xAxisHeight, graphPaddingTop);
        // Runs only after the layout data has been filled in.
        chartsMainController.initTouchListener();
        chartsMainController.updateChartSizeInfo();
    }

    private Integer getCanvasWidthIncludingMargins() {
        WindowManager wm = null;

        Context context = this.getContext();
        // A view's context may wrap the Activity, for instance in a themed wrapper, so the loop
        // unwraps base contexts until it finds one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                wm = ((Activity) context).getWindowManager();
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (wm == null) {
            return null;
        }

        Display display = wm.getDefaultDisplay();
        Point displaySize = new Point();
        // This is the display width, not the parent's width.
        display.getSize(displaySize);

        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();

        // Casts to MarginLayoutParams, so the parent must supply them. For example, a 1080 px
        // display with 16 px margins on each side gives 1048.
        return displaySize.x - layoutParams.leftMargin - layoutParams.rightMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All painting comes from the controller; the superclass onDraw is not called.
        chartsMainController.handleCanvasDraw(canvas);
    }

    @Override
    public boolean isReady() {
        return getWidth() > 0 && getHeight() > 0;
    }

    @Override
    public void setHeight(int desiredHeight) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // Replaces only the height in the existing params and sets them again, which makes the
        // view request a new layout.
        layoutParams.height = desiredHeight;
        this.setLayoutParams(layoutParams);
    }

    @Override
    public void setCurrentValueText(String currentValueText) {
        tvCurrentValue.setText(currentValueText);
    }

    @Override
    public void setCurrentTimeText(String currentTimeText) {
        tvCurrentDate.setText(currentTimeText);
    }

    @Override
    public void setTouchListener(OnTouchListener onTouchListener) {
        this.setOnTouchListener(onTouchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every event, including the initial down, before normal dispatch.
        if (disallowTouchInterceptionTarget != null) {
            disallowTouchInterceptionTarget.requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void hideUI() {
        // Clearing with null points reuses the visibility handling in setChartPointsData, and then
        // the controller redraws at its current position.
        setChartPointsData(null);
        chartsMainController.drawAtCurrentPosition();
    }
}
