/*
 * Binds the chart screen's views onto fields of a NetatmoChartActivity by resource id, and later
 * clears those fields. A constructor looks up each view under a root view, casting it where a
 * class is given, and stores it on the target. unbind nulls the same fields and drops the target,
 * so it can run only once per binding.
 */
package com.dorvovex.internetbox.activities.netatmo;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.chart.ChartsView;

import info.hoang8f.android.segmented.SegmentedGroup;

import pl.droidsonroids.gif.GifImageView;

public class NetatmoChartActivity_ViewBinding implements Unbinder {
    private NetatmoChartActivity target;

    /**
     * Uses the activity window's decor view as the lookup root, so the activity's content view
     * must already be set when this runs.
     */
    public NetatmoChartActivity_ViewBinding(NetatmoChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NetatmoChartActivity_ViewBinding(NetatmoChartActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent
        // or has the wrong class, and uses the quoted field description in its message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.chartsRoot, "field 'scrollView'", ScrollView.class);
        target.netatmoCharts = Utils.findRequiredViewAsType(source, R.id.charts, "field 'netatmoCharts'", ChartsView.class);
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.preloader, "field 'gifImageView'", GifImageView.class);
        target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.time_range_choser, "field 'segmentedGroup'", SegmentedGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDecription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDecription'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTipDescription, "field 'tvTip'", TextView.class);

        target.groupTip = Utils.findRequiredViewAsType(source, R.id.groupTip, "field 'groupTip'", Group.class);
        target.groupDots = Utils.findRequiredViewAsType(source, R.id.groupDots, "field 'groupDots'", Group.class);
        target.groupDotTexts = Utils.findRequiredViewAsType(source, R.id.groupDotTexts, "field 'groupDotTexts'", Group.class);
        // The dots and the toolbar separator are bound as plain View, so no cast or class check is
        // made for them.
        target.dotOne = Utils.findRequiredView(source, R.id.dotOne, "field 'dotOne'");
        target.dotTwo = Utils.findRequiredView(source, R.id.dotTwo, "field 'dotTwo'");
        target.dotThree = Utils.findRequiredView(source, R.id.dotThree, "field 'dotThree'");
        target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tvTextOne, "field 'tvTextOne'", TextView.class);
        target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tvTextTwo, "field 'tvTextTwo'", TextView.class);
        target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tvTextThree, "field 'tvTextThree'", TextView.class);
        target.toolbarSeparator = Utils.findRequiredView(source, R.id.toolbar_separator, "field 'toolbarSeparator'");
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a second unbind reaches
        // the null check and throws instead of nulling fields again.
        NetatmoChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the views from the activity; any field bound above
        // but not cleared here would keep its view alive.
        target.scrollView = null;
        target.netatmoCharts = null;
        target.gifImageView = null;
        target.segmentedGroup = null;
        target.toolbar = null;
        target.tvDecription = null;
        target.tvTitle = null;
        target.tvTip = null;

        target.groupTip = null;
        target.groupDots = null;
        target.groupDotTexts = null;
        target.dotOne = null;
        target.dotTwo = null;
        target.dotThree = null;
        target.tvTextOne = null;
        target.tvTextTwo = null;
        target.tvTextThree = null;
        target.toolbarSeparator = null;
    }
}
