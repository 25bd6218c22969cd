/*
 * Captures an activity's screen as a bitmap by reading the window manager's private root and
 * layout-param collections through reflection, then drawing each shown root view into one bitmap.
 * collectViews gathers the visible roots with their on-screen bounds, shifts the bounds so the
 * top-left-most window sits at 0,0, and moves base windows in front of their attached application
 * windows. captureActivity sizes the bitmap from the shifted bounds and draws on the main thread,
 * waiting for it when called from another thread. When the last window is not an application
 * window, EditorHighlighter captures the root view instead.
 */
package com.adobe.target.mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

final class ScreenshotCapture {

	/**
	 * Returns null for a null activity or when no shown window is found.
	 */
	static Bitmap captureScreenshot(Activity activity) {
		if(null == activity) {
			Logger.logWarning(LogTag.TAG, "Activity object can not be null.");
			return null;
		}
		return captureActivity(activity);
	}

	/**
	 * Returns null when either argument is null, no field of that name exists in the class
	 * hierarchy, or reading it throws; setAccessible lets private fields be read.
	 */
	private static Object readFieldValue(final String fieldName, final Object targetObject) {
		try {
			Field field = null;
			if (fieldName != null && targetObject != null) {
				field = findField(fieldName, targetObject.getClass());
			}

			if (field == null) {
				return null;
			}

			field.setAccessible(true);
			return field.get(targetObject);
		} catch (Exception e) {
			Logger.logWarning(LogTag.TAG, "Exception while reading field values.");
		}
		return null;
	}

	/**
	 * Searches the class itself before its superclasses and returns the first declared match;
	 * fields declared on Object are never searched.
	 */
	private static Field findField(final String fieldName, Class clazz) {
		while (clazz != Object.class) {
			for (Field field : clazz.getDeclaredFields()) {
				if (fieldName.equals(field.getName())) {
					return field;
				}
			}
			clazz = clazz.getSuperclass();
		}

		return null;
	}

	/**
	 * Each root is paired with the params entry at the same index, so the two arrays must line up.
	 * Hidden roots are skipped; e.g. a view at screen (0,72) sized 1080x1848 gets bounds
	 * (0,72,1080,1920).
	 */
	private static List<ViewInfo> collectViewInfo(final Object[] roots, final WindowManager.LayoutParams[] params) {
		List<ViewInfo> viewInfos = new ArrayList<>();
		if (roots == null) {
			return viewInfos;
		}

		for (int i = 0; i < roots.length; i++) {
			View view = (View) readFieldValue("mView", roots[i]);

			if (view != null && view.isShown()) {
				int[] location = new int[2];
				view.getLocationOnScreen(location);

				int left = location[0];
				int top = location[1];

				Rect rect = new Rect(left, top, left + view.getWidth(), top + view.getHeight());
				ViewInfo viewInfo = new ViewInfo(view, rect, params[i]);
				viewInfos.add(viewInfo);
			}
		}
		return viewInfos;
	}

	/**
	 * Posts the drawing to the UI thread and blocks until it finishes. countDown sits in finally,
	 * so the latch is released even when drawing throws; an interrupted wait is logged and the
	 * bitmap is returned however far drawing got.
	 */
	private static void drawViewsOnUiThread(final Activity activity,
											final List<ViewInfo> viewInfos,
											final Bitmap bitmap) {
		try {
			final CountDownLatch latch = new CountDownLatch(1);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						drawAllViews(viewInfos, bitmap);
					} catch (Exception e) {
						Logger.logWarning(LogTag.TAG, "Exception in main thread while taking screenshot.");
					} finally {
						latch.countDown();
					}
				}
			});
			latch.await();
		} catch (Exception e) {
			Logger.logWarning(LogTag.TAG, "Exception in taking screenshot.");
		}
	}

	/**
	 * The dim fill covers the whole bitmap before this window is drawn, so windows drawn earlier
	 * appear darkened behind it; e.g. dimAmount 0.6 gives alpha = 0.6 times MAX_COLOR_VALUE,
	 * truncated to an int.
	 */
	private static void drawViewInfo(final ViewInfo viewInfo, final Bitmap bitmap) {
		// dim the window background if FLAG_DIM_BEHIND is set
		if ((viewInfo.layoutParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND)
				== WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
			Canvas dimCanvas = new Canvas(bitmap);
			int alpha = (int) (LogTag.ColorConstants.MAX_COLOR_VALUE.getValue() * viewInfo.layoutParams.dimAmount);
			dimCanvas.drawARGB(alpha, 0, 0, 0);
		}

		Canvas canvas = new Canvas(bitmap);
		// Translating the canvas places the root view at its shifted bounds.
		canvas.translate(viewInfo.bounds.left, viewInfo.bounds.top);
		viewInfo.view.draw(canvas);
	}

	/**
	 * Shifts every bounds rect by the smallest top and left found; e.g. tops 72 and 500 with lefts
	 * 0 and 40 move by (0,72), giving tops 0 and 428. Callers pass non-empty lists only.
	 */
	private static void offsetToOrigin(List<ViewInfo> viewInfos) {
		int offsetX = Integer.MAX_VALUE;
		int offsetY = Integer.MAX_VALUE;

		for (ViewInfo viewInfo : viewInfos) {
			if (viewInfo.bounds.top < offsetY) {
				offsetY = viewInfo.bounds.top;
			}
			if (viewInfo.bounds.left < offsetX) {
				offsetX = viewInfo.bounds.left;
			}
		}

		for (ViewInfo viewInfo : viewInfos) {
			viewInfo.bounds.offset(-offsetX, -offsetY);
		}
	}

	private static Bitmap captureActivity(Activity activity) {
		List<ViewInfo> viewInfos = collectViews(activity);

		if (viewInfos.isEmpty()) {
			Logger.logWarning(LogTag.TAG, "Exception in capturing view data.");
			return null;
		}

		// After reordering, the last entry is treated as the topmost window.
		ViewInfo topWindow = viewInfos.get(viewInfos.size() - 1);

		if (!topWindow.isApplicationWindow()) {
			return EditorHighlighter.captureBitmap(ViewUtils2.getRootView2(activity));
		}

		// The bitmap size is the largest right and bottom edge after shifting; e.g. rights 1080
		// and 900 give width 1080.
		int width = Integer.MIN_VALUE;
		int height = Integer.MIN_VALUE;

		for (ViewInfo viewInfo : viewInfos) {
			if (viewInfo.bounds.right > width) {
				width = viewInfo.bounds.right;
			}
			if (viewInfo.bounds.bottom > height) {
				height = viewInfo.bounds.bottom;
			}
		}

		Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		// Views are drawn on the main thread, directly when already there and otherwise through
		// drawViewsOnUiThread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			drawAllViews(viewInfos, resultBitmap);
		} else {
			drawViewsOnUiThread(activity, viewInfos, resultBitmap);
		}

		return resultBitmap;
	}

	/*
	 * Moves each base application window directly in front of the application window
	 * that shares its window token.
	 */
	private static void reorderAttachedWindows(List<ViewInfo> viewInfos) {
		if (viewInfos.size() <= 1) {
			return;
		}

		// The last entry is never examined as an application window, since no window follows it.
		// An application window with a null token ends the whole pass. After a move the
		// application window shifts to i+1 and is visited again, but its base now sits before it,
		// so it is not moved twice.
		for (int i = 0; i < viewInfos.size() - 1; i++) {
			ViewInfo windowInfo = viewInfos.get(i);
			if (!windowInfo.isApplicationWindow()) {
				continue; // we only care about application windows.
			}

			IBinder windowToken = windowInfo.getWindowToken();
			if (windowToken == null) {
				break;
			}

			// try to find the base window with the same token
			for (int j = i + 1; j < viewInfos.size(); j++) {
				ViewInfo childWindowInfo = viewInfos.get(j);
				if (childWindowInfo.isBaseWindow() && childWindowInfo.getWindowToken() == windowToken) {
					viewInfos.remove(childWindowInfo);
					viewInfos.add(i, childWindowInfo);
					break;
				}
			}
		}
	}

	private static void drawAllViews(List<ViewInfo> viewInfos, Bitmap screenshot) {
		for (ViewInfo viewInfo : viewInfos) {
			drawViewInfo(viewInfo, screenshot);
		}
	}

	/**
	 * The field holding the global window manager is mWindowManager up to API 16 and mGlobal
	 * after; from API 19 mRoots and mParams are lists, before that arrays.
	 */
	private static List<ViewInfo> collectViews(final Activity activity) {
		String globalName;

		if (Build.VERSION.SDK_INT <= 16) {
			globalName = "mWindowManager";
		} else {
			globalName = "mGlobal";
		}

		Object global = readFieldValue(globalName, activity.getWindowManager());
		Object[] rootViews = null;
		Object rootObject = readFieldValue("mRoots", global);
		Object paramsObject = readFieldValue("mParams", global);
		WindowManager.LayoutParams[] rootParams = null;

		if (Build.VERSION.SDK_INT >= 19) {
			if (rootObject == null) {
				return new ArrayList<>();
			}

			List<Object> roots = (List<Object>) rootObject;
			rootViews = roots.toArray();

			List<WindowManager.LayoutParams> params = (List<WindowManager.LayoutParams>) paramsObject;

			if (params != null && !MobileUtils2.isEmptyList(params)) {
				rootParams = params.toArray(new WindowManager.LayoutParams[params.size()]);
			}
		} else {
			rootViews = (Object[]) rootObject;
			rootParams = (WindowManager.LayoutParams[]) paramsObject;
		}

		List<ViewInfo> viewInfos = collectViewInfo(rootViews, rootParams);

		if (viewInfos.isEmpty()) {
			return Collections.emptyList();
		}

		offsetToOrigin(viewInfos);
		reorderAttachedWindows(viewInfos);

		return viewInfos;
	}

	/**
	 * Pairs a root view with its layout params and a bounds rect that offsetToOrigin shifts in
	 * place; window type and token are read from the params.
	 */
	static class ViewInfo {

		private final Rect bounds;

		private final WindowManager.LayoutParams layoutParams;

		final View view;

		ViewInfo(View view, Rect bounds, WindowManager.LayoutParams params) {
			this.view = view;
			this.bounds = bounds;
			this.layoutParams = params;
		}

		boolean isApplicationWindow() {
			return layoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION;
		}

		boolean isBaseWindow() {
			return layoutParams.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
		}

		IBinder getWindowToken() {
			return layoutParams.token;
		}

	}
}
