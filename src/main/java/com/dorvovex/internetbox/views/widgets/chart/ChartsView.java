/*
 * Chart widget that inflates its layout, binds the date text, the value text and the indicator
 * line, and hands data, configuration and drawing to a ChartsMainController it creates. Once the
 * view has a nonzero size, either at construction or on the first global layout that has one, it
 * writes the chart dimensions into the controller's static layout data and then sets up touch
 * handling and size info. Touch events also stop an optional parent from intercepting them. The
 * indicator line and value text can be placed at the center or at the right through a
 * ConstraintSet.
 */
package com.dorvovex.internetbox.views.widgets.chart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.chart.ChartsMainController;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.widgets.chart.enums.ChartValueTypeData;
import com.dorvovex.internetbox.views.widgets.chart.enums.TimeScaleData;
import com.weldenor.commonutilityandroid.utils.DpUtils;

import java.util.List;

public class ChartsView extends ConstraintLayout implements IChartsView {

    public static final float ADDITIONAL_RIGHT_ALIGNMENT_MARGIN = 6;

    public ChartsMainController chartsMainController;

    public enum IndicatiorAlignment {CENTER, RIGHT}
    private IndicatiorAlignment mIndicatorAlignment = IndicatiorAlignment.CENTER;

    @BindView(R.id.currentDate)
    protected TextView tvCurrentDate;

    @BindView(R.id.currentValue)
    protected TextView tvCurrentValue;

    @BindView(R.id.blueLine)
    protected View blueLine;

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

    private void prepareView(Context context) {
        inflate(context, R.layout.chart_layout, this);
        ButterKnife.bind(this);

        // Starts with the temperature value type, which setValueTypeData can replace.
        chartsMainController = new ChartsMainController(this, ChartValueTypeData.TEMPERATURE);

        // Until the view has both a width and a height, the dimension work is left to the global
        // layout listener below.
        if (isReady()) {
            calculateDimensionsAndAdjustView();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    public void setChartConfig(ChartConfig config) {
        chartsMainController.setChartConfig(config);
    }

    public void setTimeScale(TimeScaleData scaleData) {
        chartsMainController.setTimeScaleData(scaleData);
    }

    public void setValueTypeData(ChartValueTypeData valueTypeData) {
        chartsMainController.setChartValueTypeData(valueTypeData);


    }

    public void setChartPointsData(List<ChartEntry> pointsData) {
        chartsMainController.setChartsPointDataAndRecalculateValues(pointsData);

        // With no data, the value text keeps its space (INVISIBLE) while the line is taken out of
        // the layout (GONE).
        tvCurrentValue.setVisibility(chartsMainController.noDataAvailable() ? INVISIBLE : VISIBLE);
        blueLine.setVisibility(chartsMainController.noDataAvailable() ? GONE : VISIBLE);
    }

    public void calculateDimensionsAndAdjustView() {

        // Null when no Activity is found in the context chain; the measured width is used then.
        Integer canvasWidth = getCanvasWidthIncludingMargins();
        int chartWidth = canvasWidth != null ? canvasWidth : getWidth();

        int chartHeight = Math.round(getResources().getDimension(R.dimen.chart_graph_area_height));
        int axisHeight = Math.round(getResources().getDimension(R.dimen.chart_x_axis_area_height));
        int valuePlusIconSize = Math.round(getResources().getDimension(R.dimen.chart_distance_between_graph_and_value_box));
        // The top padding is the configured gap plus the value text's bottom edge, so the graph
        // starts below the value box.
        valuePlusIconSize += tvCurrentValue.getBottom();

        // chartLayoutData is reached statically on the controller class, so these sizes apply to
        // every chart that reads it.
        ChartsMainController.chartLayoutData.fillGeneralDimenssions(chartWidth, chartHeight, axisHeight, valuePlusIconSize);

        // Touch setup and size info run only after the layout data holds the new sizes.
        chartsMainController.initTouchListener();
        chartsMainController.updateChartSizeInfo();
    }

    private Integer getCanvasWidthIncludingMargins() {
        WindowManager wm = null;
        // Unwraps ContextWrapper layers, since the view's context can be a wrapper around the
        // Activity rather than the Activity itself.
        for (Context context = getContext(); context instanceof ContextWrapper; ) {
            if (context instanceof Activity) {
                wm = ((Activity) context).getWindowManager();
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (wm == null) {
            return null;
        }

        Point p = new Point();
        wm.getDefaultDisplay().getSize(p);

        // The layout params must be MarginLayoutParams. Example: a display width of 1080 with left
        // and right margins of 16 returns 1048.
        MarginLayoutParams lp = (MarginLayoutParams) this.getLayoutParams();
        int marginSum = lp.leftMargin + lp.rightMargin;

        return p.x - marginSum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All chart drawing is handed to the controller, and super.onDraw is not called.
        chartsMainController.handleCanvasDraw(canvas);
    }

    //region >IChartsView
    @Override
    public boolean isReady() {
        // Width and height stay zero until the view has been laid out.
        return getWidth() > 0 && getHeight() > 0;
    }

    @Override
    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    @Override
    public void setCurrentValueText(String text) {
        tvCurrentValue.setText(text);
    }

    @Override
    public void setCurrentTimeText(String text) {
        tvCurrentDate.setText(text);
    }

    /**
     * Parent that is told, on each dispatched touch event, not to intercept; null turns this off.
     */
    public ViewGroup disallowTouchInterceptionTarget;

    @Override
    public void setTouchListener(OnTouchListener touchListener) {
        setOnTouchListener(touchListener);
    }

    //endregion

    /**
     * Keeps the target parent from intercepting touches meant for the chart.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disallowTouchInterceptionTarget != null) {
            disallowTouchInterceptionTarget.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void hideUI() {
        // Clears the data through setChartPointsData so the same visibility rules apply, then
        // redraws at the current position.
        setChartPointsData(null);
        chartsMainController.drawAtCurrentPosition();
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isReady()) {
                // Removed before the work runs, so later layout passes don't repeat it.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                calculateDimensionsAndAdjustView();
            }
        }
    };

    public void setIndicatorAlignment(IndicatiorAlignment indicatorAlignment) {
        // Constraints are edited on the line's parent, which must be a ConstraintLayout.
        ConstraintLayout currentDateView = (ConstraintLayout) blueLine.getParent();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(currentDateView);

        mIndicatorAlignment = indicatorAlignment;

        if(IndicatiorAlignment.RIGHT.equals(mIndicatorAlignment)) {
            // A negative pixel value of 6 dp: the line's top gets it back as a positive margin,
            // and the value text uses it as a negative end margin, which moves it 6 dp past the
            // parent's end.
            int rightRes = (int) -DpUtils.convertDpToPixel(ADDITIONAL_RIGHT_ALIGNMENT_MARGIN);

            // right alignment
            constraintSet.connect(blueLine.getId(), ConstraintSet.END, 0, ConstraintSet.END, 0);

            constraintSet.connect(blueLine.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP, -rightRes);

            // Start is cleared so that only the end constraint places the line horizontally; a
            // target of 0 is ConstraintSet.PARENT_ID.
            constraintSet.clear(blueLine.getId(), ConstraintSet.START);

            constraintSet.clear(tvCurrentValue.getId(), ConstraintSet.START);

            constraintSet.connect(tvCurrentValue.getId(), ConstraintSet.END, 0, ConstraintSet.END, rightRes);
        } else {
            // center alignment
            constraintSet.connect(blueLine.getId(), ConstraintSet.START, 0, ConstraintSet.START, 0);
            constraintSet.connect(blueLine.getId(), ConstraintSet.END, 0, ConstraintSet.END, 0);

            constraintSet.connect(tvCurrentValue.getId(), ConstraintSet.START, 0, ConstraintSet.START, 0);
            constraintSet.connect(tvCurrentValue.getId(), ConstraintSet.END, 0, ConstraintSet.END, 0);
        }

        // Applying replaces the parent's constraints with those of the edited clone.
        constraintSet.applyTo(currentDateView);
    }

}
