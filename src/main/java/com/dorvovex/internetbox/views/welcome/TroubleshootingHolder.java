/*
 * A modal welcome step that wraps the troubleshooting list. Every constructor inflates its layout,
 * binds troubleshootingView, then trims the list to the box type. Constructors called from XML get
 * no type and are treated as OTHER.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class TroubleshootingHolder extends WelcomeModalView {

    @BindView(R.id.troubleshooting)
    protected TroubleshootingView troubleshootingView;

    public enum Type {
        IB_V3, OTHER;
    }

    public TroubleshootingHolder(Context context, Type type) {
        super(context);
        init(type);
    }

    public TroubleshootingHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public TroubleshootingHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(null);
    }

    private void init(Type type) {
        inflate(getContext(), R.layout.view_welcome_9_1_troubleshooting_holder, this);
        ButterKnife.bind(this);

        if (type == null) {
            type = Type.OTHER;
        }

        // For any type other than IB_V3 the final row is dropped, so the six rows from
        // TroubleshootingView become five. The cast holds because SimpleListView installs a
        // RecyclerViewAdapter.
        if (type != Type.IB_V3) {
            ((SimpleListView.RecyclerViewAdapter)troubleshootingView.getAdapter()).removeLastItem();
        }
    }

    @Override
    int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_Troubleshooting;
    }
}
