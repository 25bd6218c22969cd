/*
 * Button that throttles clicks and routes click and long-click callbacks through an
 * AnalyticsActionsWrapper, which holds the caller's listener and reports the action. Clicks come
 * from an RxJava Observable whose subscription installs the platform click listener. The
 * subscription is disposed on detach and made again on attach. The analytics label comes from
 * AnalyticsInfoHelper and is recomputed whenever the content description changes, unless a label
 * was locked with setAndLockAnalyticsInfo.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ExButton extends AppCompatButton implements AnalyticsActionsWrapper.AnalyticsActionListener {

    /**
     * Clicks within this window after an accepted click are dropped.
     */
    private static final int BUTTON_LOCKED_TIME_DELAY_MS = 400;

    private String analyticsInfo;
    /**
     * While true, analyticsInfo is not recomputed from the view.
     */
    private boolean analyticsLocked;
    /**
     * Kept so onAttachedToWindow can subscribe again after a detach; null until a click listener
     * is set.
     */
    private Observable<View> buttonClicksSource;
    private Disposable buttonClicksDisposable;

    private AnalyticsActionsWrapper analyticsActionsWrapper;

    public ExButton(Context context) {
        super(context);
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        init(null);
    }

    public ExButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        init(attrs);
    }

    public ExButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExButton);
            // Analytics stays on when the attribute is absent. Without attrs, the wrapper's own
            // default is left untouched.
            boolean analyticsEnabled = typedArray.getBoolean(R.styleable.ExButton_analyticsEnabled, true);
            typedArray.recycle();

            setAnalyticsEnabled(analyticsEnabled);
        }
        assignAnalyticsInfo(attrs);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        super.setContentDescription(contentDescription);
        assignAnalyticsInfo(null);
    }

    private void assignAnalyticsInfo(AttributeSet attrs) {
        // A locked value is kept as it is; otherwise the helper recomputes it from the view and
        // attrs.
        analyticsInfo = analyticsLocked ? analyticsInfo : AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        DisposableUtils.dispose(buttonClicksDisposable);

        // Each subscription registers a new platform click listener that emits the view, and
        // doOnSubscribe hands the caller's listener to the wrapper. With throttleFirst, clicks at
        // 0, 150 and 450 ms give two events, at 0 and 450 ms.
        buttonClicksSource = Observable.<View>create(emitter -> super.setOnClickListener(emitter::onNext))
                .throttleFirst(BUTTON_LOCKED_TIME_DELAY_MS, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> analyticsActionsWrapper.setWrappedOnClickListener(l));

        // Errors are only logged.
        buttonClicksDisposable = buttonClicksSource.subscribe(view -> analyticsActionsWrapper.onClick(view), error -> Log.e(ExButton.this, error.getMessage()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (buttonClicksSource != null) {
            // Disposing first keeps a single live subscription, so a click is not delivered twice.
            DisposableUtils.dispose(buttonClicksDisposable);
            buttonClicksDisposable = buttonClicksSource.subscribe(view -> analyticsActionsWrapper.onClick(view), error -> Log.e(ExButton.this, error.getMessage()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        DisposableUtils.dispose(buttonClicksDisposable);
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        analyticsActionsWrapper.setWrappedOnLongClickListener(l);
        super.setOnLongClickListener(analyticsActionsWrapper);
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    public void setAndLockAnalyticsInfo(int analyticsInfoId) {
        setAndLockAnalyticsInfo(AppHolder.getString(analyticsInfoId));
    }

    public void setAndLockAnalyticsInfo(String info) {
        analyticsInfo = info;
        analyticsLocked = true;
    }

    /**
     * The old value stays until the next content-description change recomputes it.
     */
    public void unlockAnalyticsInfo() {
        analyticsLocked = false;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        analyticsActionsWrapper.setAnalyticsEnabled(analyticsEnabled);
    }

    public void setAnalyticsPathRelative(boolean analyticsPathRelative) {
        analyticsActionsWrapper.setAnalyticsPathRelative(analyticsPathRelative);
    }

}
