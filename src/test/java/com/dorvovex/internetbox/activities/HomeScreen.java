package com.dorvovex.internetbox.activities;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The phone's home screen, where the launcher (a host program) shows the app's widgets, with
 * Robolectric's widget manager as the system: a widget the user picks gets a new id bound to its
 * provider, at the size its appwidget-provider entry gives, and the provider its update broadcast;
 * partial updates go onto the placed views, and a widget's list is filled from the app's
 * RemoteViewsService anew on each data change, as the launcher's host binds it (Robolectric leaves
 * these out). Taps go through the widget's views to its PendingIntents. Used with
 * {@code @Config(shadows = {HomeScreen.class, HomeScreen.OwnUpdates.class, HomeScreen.SharedBitmaps.class})}.
 */
@Implements(AppWidgetManager.class)
public class HomeScreen extends ShadowAppWidgetManager {

    /** The placed widgets' ids, the first placed first. */
    private final List<Integer> placed = new ArrayList<>();
    /** Each widget's list: the RemoteViewsService intent it is filled from, and the factory that service gave. */
    private final Map<Integer, Intent> services = new HashMap<>();
    private final Map<Integer, RemoteViewsService.RemoteViewsFactory> factories = new HashMap<>();

    /** The app's widgets, as the launcher lists them: the names of the manifest's receivers with an appwidget-provider entry. */
    public static List<String> offered(Context context) {
        List<String> names = new ArrayList<>();
        for (ResolveInfo found : providers(context)) {
            names.add(found.activityInfo.name.substring(found.activityInfo.name.lastIndexOf('.') + 1));
        }
        return names;
    }

    /** Places the app's widget of the provider so named (as offered); returns its id, or -1 if the app has no such widget. */
    public static int place(Context context, String provider) {
        for (ResolveInfo found : providers(context)) {
            if (!found.activityInfo.name.endsWith("." + provider)) {
                continue;
            }
            Resources resources = context.getResources();
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(found.activityInfo.packageName, found.activityInfo.name);
            try (XmlResourceParser xml = resources.getXml(found.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))) {
                while (xml.next() != XmlPullParser.START_TAG) {
                    // up to the appwidget-provider element
                }
                TypedArray size = resources.obtainAttributes(xml, new int[]{android.R.attr.minWidth, android.R.attr.minHeight});
                info.minWidth = size.getDimensionPixelSize(0, 0);
                info.minHeight = size.getDimensionPixelSize(1, 0);
                size.recycle();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            AppWidgetManager manager = AppWidgetManager.getInstance(context.getApplicationContext());
            HomeScreen home = Shadow.extract(manager);
            home.addInstalledProvider(info);
            int id = home.placed.size() + 1;
            // the launcher's cell for it, in dp: the provider's least size
            float dp = resources.getDisplayMetrics().density;
            Bundle options = new Bundle();
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, (int) (info.minWidth / dp));
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, (int) (info.minWidth / dp));
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, (int) (info.minHeight / dp));
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, (int) (info.minHeight / dp));
            manager.bindAppWidgetIdIfAllowed(id, info.provider, options);
            home.placed.add(id);
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
            return id;
        }
        return -1;
    }

    private static List<ResolveInfo> providers(Context context) {
        List<ResolveInfo> providers = new ArrayList<>();
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName());
        for (ResolveInfo found : context.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            if (found.activityInfo.metaData != null && found.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) != 0) {
                providers.add(found);
            }
        }
        return providers;
    }

    /** The views of the placed widgets that have had their first update, laid out at their width and up to this height. */
    public static List<View> widgets(Context context, int height) {
        HomeScreen home = Shadow.extract(AppWidgetManager.getInstance(context.getApplicationContext()));
        List<View> shown = new ArrayList<>();
        for (int id : home.placed) {
            View widget = home.getViewFor(id);
            if (widget != null) {
                int width = home.getAppWidgetInfo(id).minWidth;
                widget.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
                shown.add(widget);
            }
        }
        return shown;
    }

    /** The row of a placed widget's list (this view id) that shows this text, as the home screen shows it, or null. */
    public static View row(Context context, int listId, String text) {
        for (View widget : widgets(context, 2000)) {
            AbsListView list = widget.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (SmartHome.find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** A tap on a row of a widget's list: the list takes the click, as on the home screen. */
    public static void tap(View row) {
        AbsListView list = (AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Override
    @Implementation
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        super.updateAppWidget(appWidgetId, views);
        keepService(appWidgetId, views);
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
        for (int id : appWidgetIds) {
            // the system keeps a partial update of a widget that has had no full one for none
            if (getViewFor(id) != null) {
                views.reapply(getViewFor(id).getContext(), getViewFor(id));
                keepService(id, views);
            }
        }
    }

    @Implementation
    protected void notifyAppWidgetViewDataChanged(int[] appWidgetIds, int viewId) {
        for (int id : appWidgetIds) {
            Intent service = services.get(id);
            AbsListView list = getViewFor(id) == null ? null : getViewFor(id).findViewById(viewId);
            if (service == null || list == null) {
                continue;
            }
            RemoteViewsService.RemoteViewsFactory factory = factories.computeIfAbsent(id, widget -> {
                try {
                    Class<? extends RemoteViewsService> type = Class.forName(service.getComponent().getClassName()).asSubclass(RemoteViewsService.class);
                    RemoteViewsService.RemoteViewsFactory made = Robolectric.buildService(type, service).create().get().onGetViewFactory(service);
                    made.onCreate();
                    return made;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            factory.onDataSetChanged();
            list.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return factory.getCount();
                }

                @Override
                public Object getItem(int position) {
                    return factory.getViewAt(position);
                }

                @Override
                public long getItemId(int position) {
                    return factory.getItemId(position);
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    RemoteViews item = factory.getViewAt(position);
                    // a list's item: its fill-in intent goes with the list's PendingIntent template
                    item.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                    return item.apply(parent.getContext(), parent);
                }
            });
        }
    }

    /** The RemoteViewsService that the views name for the widget's list (their setRemoteAdapter), if any. */
    private void keepService(int appWidgetId, RemoteViews views) {
        List<?> actions = ReflectionHelpers.getField(views, "mActions");
        for (Object action : actions == null ? List.of() : actions) {
            if (action.getClass().getSimpleName().equals("SetRemoteViewsAdapterIntent")) {
                services.put(appWidgetId, ReflectionHelpers.getField(action, "mIntent"));
            }
        }
    }

    /**
     * The system hands a broadcast addressed to a provider (a widget's update, a tile's click) to that
     * provider alone: Robolectric hands it to every receiver whose filter takes its action too, and
     * another provider would take the widget for one of its own.
     */
    @Implements(AppWidgetProvider.class)
    public static class OwnUpdates extends ShadowBroadcastReceiver {

        @RealObject
        private AppWidgetProvider provider;

        @Override
        public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
            if (intent.getComponent() == null || intent.getComponent().getClassName().equals(provider.getClass().getName())) {
                super.onReceive(context, intent, abort);
            } else if (provider.getPendingResult() != null) {
                provider.getPendingResult().finish();
            }
        }
    }

    /**
     * A widget's bitmap goes to the host as the platform's asShared makes it, a shared immutable copy:
     * Robolectric's makes the bitmap itself immutable, and the app draws its cached tile bitmaps again.
     */
    @Implements(Bitmap.class)
    public static class SharedBitmaps extends ShadowLegacyBitmap {
        @Override
        @Implementation
        protected Bitmap asShared() {
            return realBitmap.isMutable() ? realBitmap.copy(realBitmap.getConfig(), false) : realBitmap;
        }
    }
}
