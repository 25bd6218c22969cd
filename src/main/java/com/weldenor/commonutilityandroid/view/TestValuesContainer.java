/*
 * Builds a hidden, zero-size container that can be added to a parent under a known id. Hidden
 * child views with chosen ids can then be added to it. The factory methods create the container,
 * size it to zero, set its id and attach it to the parent before returning it.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weldenor.commonutilityandroid.R;

public class TestValuesContainer extends FrameLayout {
	public static TestValuesContainer instanceWithDefaultId(ViewGroup targetParent) {
		return instanceWithId(targetParent, R.id.automated_testing_container);
	}

	public static TestValuesContainer instanceWithId(ViewGroup targetParent, int containerId) {
		TestValuesContainer testValuesContainer = new TestValuesContainer(targetParent.getContext());
		// Zero width and height mean it takes no space even if made visible.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
		testValuesContainer.setLayoutParams(params);
		testValuesContainer.setId(containerId);

		// Returned only after being added, so the id can already be found from the parent.
		targetParent.addView(testValuesContainer);
		return testValuesContainer;
	}

	public TestValuesContainer(Context context) {
		super(context);
		init();
	}

	public TestValuesContainer(Context context, AttributeSet attrs) {
		super(context,attrs);
		init();
	}

	public TestValuesContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context,attrs,defStyleAttr);
		init();
	}

	public void addTestViewWithId(int id) {
		View testView = new View(getContext());
		// Each child is GONE and zero-sized, so it is never drawn or laid out visibly.
		testView.setVisibility(View.GONE);
		testView.setId(id);
		testView.setLayoutParams(new FrameLayout.LayoutParams(0,0));

		addView(testView);
	}

	private void init() {
		// Every constructor ends here, so a container is always created GONE.
		setVisibility(View.GONE);
	}
}
