/*
 * An installation wizard step. Every constructor inflates the layout and binds its views. After
 * the first layout pass it scrolls to the top, then shows the bottom separator only when the
 * content is taller than the scroll viewport and the blue button is visible. It also supplies the
 * ids of its title, next and grey buttons and its analytics path string.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class AccessDataView extends WelcomeModalView {


        @BindView(R.id.installation_wizard_scrollview)
        ScrollView scrollView;
        @BindView(R.id.scroll_content)
        View scrollContent;
        @BindView(R.id.btnBlue)
        View btnBlue;
        @BindView(R.id.bottom_separator)
        View bottomSeparator;

    @Override
    int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    @Override
    protected int getNextBtnId() { return R.id.btnBlue; }


    @Override
    protected int getGreyBtnId() { return R.id.btnGrey; }



    public AccessDataView(Context context) {
        super(context);
        init();
    }

    public AccessDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccessDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_AccessData;
    }

    private void init() {
        inflate(getContext(), R.layout.view_welcome_12_2_access_data, this);
        ButterKnife.bind(this);

        // post defers the measurement until after layout, because view heights are still zero
        // during the constructor.
        post(() -> {
            scrollView.scrollTo(0, 0);

            // Guards the measurement if a bound view is null; the scroll to top has already run.
            if (scrollContent == null || bottomSeparator == null) {
                return;
            }

            // The content height plus the scroll view's padding is compared with the viewport. For
            // example, content 550 with padding 30 and 30 gives 610 > 600, so a 600-high viewport
            // can scroll.
            boolean isScrolled = scrollView.getHeight() < (scrollContent.getHeight() + scrollView.getPaddingTop() + scrollView.getPaddingBottom());
            bottomSeparator.setVisibility(isScrolled && btnBlue != null && btnBlue.getVisibility() == View.VISIBLE ?
                    View.VISIBLE :
                    View.GONE
            );
        });

    }

}
