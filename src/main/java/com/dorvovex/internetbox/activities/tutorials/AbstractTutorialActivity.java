package com.dorvovex.internetbox.activities.tutorials;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * This abstract mini tutorials for application. It is activity with ViewPager and navigation buttons (skip and next).
 * To use it you have to override setupTutorialLayouts for providing pages layout and setupNextActivity where you have to return activity after finishing mini tutorials.
 */
public abstract class AbstractTutorialActivity extends BaseActivity {

    @BindView(R.id.layoutDots)
    protected LinearLayout dotsLayout;
    @BindView(R.id.btn_next)
    protected Button btnNext;
    @BindView(R.id.btn_skip)
    protected Button btnSkip;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;
    protected int[] layouts;
    protected boolean isButtonsVisible = true;
    private Unbinder bind;

    @OnClick(R.id.btn_skip)
    protected void btnSkipOnClick() {
        launchNextActivity();
    }

    @OnClick(R.id.btn_next)
    protected void btnNextOnClick() {
        // getItem(+1) is the index one past the current page; when it equals layouts.length the
        // user is on the last page, so the button leaves the tutorial instead of paging.
        int current = getItem(+1);
        if (current < layouts.length) {
            // move to next screen
            viewPager.setCurrentItem(current);
        } else {
            // past the last page, continue to the next activity
            launchNextActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_main);

        // layouts must be set before setBottomDots and the adapter, since both read its length; a
        // null array from the subclass would throw here.
        layouts = setupTutorialLayouts();

        // adding bottom dots
        setBottomDots(0);

        TutorialPagerAdapter myViewPagerAdapter = new TutorialPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
    }

    /**
     * When overridden, returns layout mapping.
     */
    protected abstract int[] setupTutorialLayouts();

    protected int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    protected void launchNextActivity() {
        // setupNextActivity is called twice; a null result means the tutorial just closes and
        // returns to whatever was below it.
        if (setupNextActivity() == null) {
            finish();
        } else {
            NavigationUtils.changeActivityAndFinish(setupNextActivity());
        }
    }

    /**
     * This returns activity that will be start after launching next activity.
     *
     * @return class that extends AppCompatActivity
     */
    protected abstract Class<? extends AppCompatActivity> setupNextActivity();

    private void setBottomDots(int currentPage) {
        TextView[] dots = new TextView[layouts.length];

        // Dots are rebuilt from scratch on every page change, so the layout always holds exactly
        // layouts.length views.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(AppHolder.getColor(R.color.main_blue_color_opacity50));
            dotsLayout.addView(dots[i]);
        }

        // With no layouts there are no dots to highlight, so the guard avoids indexing an empty
        // array; currentPage must otherwise be below layouts.length.
        if (dots.length > 0)
            dots[currentPage].setTextColor(AppHolder.getColor(R.color.main_blue_color));
    }

    @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    protected void viewPagerOnPageChange(int position) {
        setBottomDots(position);

        // binding views again on every page change
        if (bind != null)
            bind.unbind();

        // Binding is released and redone on each page change, which replaces the view fields after
        // every swipe.
        bind = ButterKnife.bind(this);
        // Once hideButtons has run, page changes no longer restore the button text or skip
        // visibility.
        if (!isButtonsVisible)
            return;
        // changing the next button text 'NEXT' / 'START'
        if (position == layouts.length - 1) {
            // last page. make button text to START
            btnNext.setText(getString(R.string.start));
            btnSkip.setVisibility(View.GONE);
        } else {
            // still pages are left
            btnNext.setText(getString(R.string.Next));
            btnSkip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the flag before hiding so later page changes do not make the skip button visible again.
     */
    protected void hideButtons() {
        isButtonsVisible = false;

        btnNext.setVisibility(View.GONE);
        btnSkip.setVisibility(View.GONE);
    }

    private class TutorialPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are keyed by the inflated view itself, so instantiateItem and destroyItem pass
            // the same object.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
