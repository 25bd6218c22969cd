/*
 * Holds what a screen's header and footer show: the title, left and right toolbar buttons, OK and
 * cancel bottom-bar buttons, their styling resources, click listeners and action strings. Only
 * Builder creates one. Button styles start from primary for OK and secondary for cancel, there is
 * no footer background, and every other value stays null unless set. Code in the same package
 * reads the fields directly. footerBackground is public and can be changed after build.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.view.View;

import com.dorvovex.internetbox.R;

public class HeaderFooter {

	/**
	 * Sentinel for "no footer background"; passing this exact int to setFooterBackground also
	 * counts as none.
	 */
	private static final int NO_COLOR = 0xCAFECAFE;

	final String title;
	final String leftButtonTitle;
	final String rightButtonTitle;
	final String okButtonTitle;
	final String cancelButtonTitle;
	/**
	 * Only field that is public and not final, so it can be reassigned after build.
	 */
	public int footerBackground;
	/**
	 * Any of the four listeners is null when its builder setter was never called.
	 */
	final View.OnClickListener okClickListener;
	final View.OnClickListener cancelClickListener;
	final View.OnClickListener leftClickListener;
	final View.OnClickListener rightClickListener;
	/**
	 * Drawable resource ids for the OK and cancel button backgrounds.
	 */
	final int okButtonBackgroundSelector;
	final int cancelButtonBackgroundSelector;
	final int okButtonTextColorRes;
	final int cancelButtonTextColorRes;
	/**
	 * Action strings stored beside the listeners; each is null unless its builder setter is
	 * called.
	 */
	final String okAction;
	final String cancelAction;
	final String leftAction;
	final String rightAction;

	/**
	 * Private, so instances come only from Builder.build. The parameter order differs from the
	 * field order: the styling ints come before the listeners, and footerBackground comes last.
	 * build must pass its arguments in this same order.
	 */
	private HeaderFooter(String title,
	                     String leftButtonTitle,
	                     String rightButtonTitle,
	                     String okButtonTitle,
	                     String cancelButtonTitle,
	                     int okButtonBackgroundSelector,
	                     int cancelButtonBackgroundSelector,
	                     int okButtonTextColorRes,
	                     int cancelButtonTextColorRes,
	                     View.OnClickListener okClickListener,
	                     View.OnClickListener cancelClickListener,
	                     View.OnClickListener leftClickListener,
	                     View.OnClickListener rightClickListener,
	                     String okAction,
	                     String cancelAction,
	                     String leftAction,
	                     String rightAction,
	                     int footerBackground){
		this.title = title;
		this.leftButtonTitle = leftButtonTitle;
		this.rightButtonTitle = rightButtonTitle;
		this.okButtonTitle = okButtonTitle;
		this.cancelButtonTitle = cancelButtonTitle;
		this.okClickListener = okClickListener;
		this.cancelClickListener = cancelClickListener;
		this.leftClickListener = leftClickListener;
		this.rightClickListener = rightClickListener;
		this.okButtonBackgroundSelector = okButtonBackgroundSelector;
		this.cancelButtonBackgroundSelector = cancelButtonBackgroundSelector;
		this.okButtonTextColorRes = okButtonTextColorRes;
		this.cancelButtonTextColorRes = cancelButtonTextColorRes;
		this.okAction = okAction;
		this.cancelAction = cancelAction;
		this.leftAction = leftAction;
		this.rightAction = rightAction;
		this.footerBackground = footerBackground;
	}

	public boolean hasFooterBackground() {
		// True for any value other than the sentinel, including 0.
		return footerBackground != NO_COLOR;
	}

	/**
	 * Fluent builder: each setter stores one value and returns this so calls chain, and a setter
	 * called twice keeps the last value. Only title is needed, given to the constructor.
	 */
	public static class Builder {
		private int okButtonBackgroundSelector = R.drawable.button_primary_background_selector;
		private int cancelButtonBackgroundSelector = R.drawable.button_secondary_background_selector;
		private int okButtonTextColorRes = R.color.button_primary_text_selector;
		private int cancelButtonTextColorRes = R.color.button_secondary_text_selector;
		/**
		 * Starts as the sentinel, so hasFooterBackground is false unless setFooterBackground is
		 * called.
		 */
		private int footerBackground = NO_COLOR;

		private final String title;
		private String leftButtonTitle;
		private String rightButtonTitle;
		private String okButtonTitle;
		private String cancelButtonTitle;
		private View.OnClickListener okClickListener;
		private View.OnClickListener cancelClickListener;
		private View.OnClickListener leftClickListener;
		private View.OnClickListener rightClickListener;
		private String okAction;
		private String cancelAction;
		private String leftAction;
		private String rightAction;

		public Builder(String title) {
			this.title = title;
		}

		public Builder setLeftButtonTitle(String leftButtonTitle) {
			this.leftButtonTitle = leftButtonTitle;
			return this;
		}

		public Builder setRightButtonTitle(String rightButtonTitle) {
			this.rightButtonTitle = rightButtonTitle;
			return this;
		}

		public Builder setOkButtonTitle(String okButtonTitle) {
			this.okButtonTitle = okButtonTitle;
			return this;
		}

		public Builder setOkButtonBackgroundSelector(int resId) {
			okButtonBackgroundSelector = resId;
			return this;
		}

		public Builder setCancelButtonBackgroundSelector(int resId) {
			cancelButtonBackgroundSelector = resId;
			return this;
		}

		public Builder setOkButtonTextColorRes(int colorRes) {
			okButtonTextColorRes = colorRes;
			return this;
		}

		public Builder setCancelButtonTextColorRes(int colorRes) {
			cancelButtonTextColorRes = colorRes;
			return this;
		}

		public Builder setCancelButtonTitle(String cancelButtonTitle) {
			this.cancelButtonTitle = cancelButtonTitle;
			return this;
		}

		public Builder setOkClickListener(View.OnClickListener okClickListener) {
			this.okClickListener = okClickListener;
			return this;
		}

		public Builder setOkAction(String action){
			this.okAction = action;
			return this;
		}

		public Builder setCancelClickListener(View.OnClickListener cancelClickListener) {
			this.cancelClickListener = cancelClickListener;
			return this;
		}

		public Builder setCancelAction(String action){
			this.cancelAction = action;
			return this;
		}

		public Builder setLeftClickListener(View.OnClickListener listener) {
			this.leftClickListener = listener;
			return this;
		}

		public Builder setLeftAction(String action){
			this.leftAction = action;
			return this;
		}

		public Builder setRightClickListener(View.OnClickListener listener) {
			this.rightClickListener = listener;
			return this;
		}

		public Builder setRightAction(String action){
			this.rightAction = action;
			return this;
		}

		public Builder setFooterBackground(int footerBackground){
			this.footerBackground = footerBackground;
			return this;
		}

		/**
		 * Each call creates a new HeaderFooter from the current values, so the builder can be
		 * reused. Later setter calls leave earlier results unchanged, though listener objects are
		 * shared by reference.
		 */
		public HeaderFooter build() {
			return new HeaderFooter(title, leftButtonTitle, rightButtonTitle, okButtonTitle,
					cancelButtonTitle, okButtonBackgroundSelector, cancelButtonBackgroundSelector,
					okButtonTextColorRes, cancelButtonTextColorRes, okClickListener, cancelClickListener, leftClickListener,
					rightClickListener, okAction, cancelAction, leftAction, rightAction, footerBackground);
		}
	}
}
