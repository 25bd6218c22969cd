/*
 * Base for presenters: bindView stores the UI that subclasses call through the protected ui field,
 * and saveState and restoreState are empty hooks. BaseUI is the dialog, progress, context and menu
 * contract a bound view must meet.
 */
package com.dorvovex.internetbox.presenter;

import android.content.Context;
import android.os.Bundle;

public abstract class BasePresenter {
    protected BaseUI ui;

    public BasePresenter(){}

    public void bindView(BaseUI ui){
        this.ui = ui;
    }

    public void saveState(Bundle outState){}

    public void restoreState(Bundle inState) {}

    public interface BaseUI {
        void saveState(Bundle bundle);
        void restoreState(Bundle bundle);

        void showLoadingDialog();
        void dismissProgressDialog();
        void handleProgress(double progress);
        void showErrorDialog();

        Context getContext();
        void refreshActionBarMenu();
    }
}
