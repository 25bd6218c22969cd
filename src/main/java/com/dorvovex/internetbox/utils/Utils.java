/*
 * Static Android helpers shared by the app's screens: an Apache HTTP client with timeouts, PIN
 * hashing, and a music bar driven by MediaPlayerService state. They also cover Picasso thumbnail
 * loading, setup of the toolbar, menus, quick scroll, alphabet track and sliding tabs, byte-size
 * formatting and drawable tinting. Tinting runs from getColoredStateListDrawable and
 * getColoredDrawable down to colorDrawable(Drawable, int), which each menu and toolbar icon helper
 * ends in. Many methods read resources from AppHolder and look views up by fixed ids, so the views
 * they receive must contain those ids.
 */
package com.dorvovex.internetbox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.andraskindler.quickscroll.QuickScroll;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.media.music.MusicPlayerActivity;
import com.dorvovex.internetbox.adapters.SimpleListAdapter;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import com.dorvovex.internetbox.views.AdapterViewWrapper;
import com.dorvovex.internetbox.views.CustomViewPager;
import com.dorvovex.internetbox.views.SlidingTabLayout;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.commonutilityandroid.utils.HashUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import java.util.List;
import java.util.Locale;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class Utils extends BaseUtils {

    private static final String TAG = "Utils";
    /**
     * The index into this array is the number of 1024 divisions done in getSizeWithUnit, so the
     * units must stay in ascending order.
     */
    private static final int[] SIZE_UNITS = {R.string.UnitB, R.string.UnitKB, R.string.UnitMB,  R.string.UnitGB, R.string.UnitTB};

    /**
     * One Paint is shared by every drawPointAtPosition call, which sets its color again each time.
     */
    private static Paint paint = new Paint();

    /**
     * An Apache HTTP client that gives up connecting after timeout ms; for an upload the socket
     * read has no limit, as sending the body may take longer than that.
     */
    public static HttpClient getHttpClient(int timeout, boolean upload) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        if (!upload) {
            HttpConnectionParams.setSoTimeout(params, timeout);
        }
        return new DefaultHttpClient(params);
    }

    /**
     * The stored PIN is this hash, never the digits themselves.
     */
    public static String hashPin(String pin) {
        return HashUtils.md5(pin);
    }

    public static boolean isGermanLanguageSet() {
        // Compares only the language code, so any German locale counts, whatever its region.
        return Locale.getDefault().getLanguage().equals("de");
    }

    public static void setMusicBarVisibility() {
        // Casts whatever activity is current, so it must implement BaseActivityInterface. With no
        // current activity, or no music_bar in its layout, nothing changes.
        BaseActivityInterface activityInterface = (BaseActivityInterface) AppHolder.getCurrentActivity();
        if (activityInterface != null) {
            Activity activity = activityInterface.getActivity();
            View container = activity.findViewById(R.id.music_bar);
            if (container != null) {
                MediaPlayerService mediaPlayerService = MediaPlayerServiceConnector.getMediaPlayerService();
                // The bar shows only while a service exists, is in music mode and is playing, and
                // the activity is not full screen; any failing condition hides it.
                if (mediaPlayerService == null
                        || !mediaPlayerService.isMusicActivity()
                        || !mediaPlayerService.isPlaying()
                        || activityInterface.isFullScreen()) {
                    container.setVisibility(View.GONE);
                } else {
                    DirEntry entry = mediaPlayerService.current();
                    TextView artist = (TextView) container.findViewById(R.id.artist);
                    TextView dash = (TextView) container.findViewById(R.id.dash);
                    TextView title = (TextView) container.findViewById(R.id.title);

                    // The dash is shown and hidden together with the artist, so the title stands
                    // alone when no artist is known.
                    if (entry.getArtist() != null) {
                        artist.setText(entry.getArtist());
                        artist.setVisibility(View.VISIBLE);
                        dash.setVisibility(View.VISIBLE);
                    } else {
                        artist.setVisibility(View.GONE);
                        dash.setVisibility(View.GONE);
                    }
                    title.setText(entry.getName());

                    container.setOnClickListener((v) -> {
                        // Playback is checked again at click time, so tapping the bar after
                        // playback has stopped does nothing. MusicPlayerActivity receives the
                        // fromService extra.
                        if (mediaPlayerService.isPlaying()) {
                            Intent intent = new Intent(activity, MusicPlayerActivity.class);
                            intent.putExtra("fromService", true);
                            activity.startActivity(intent);
                        }
                    });
                    container.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static DirEntry findEntry(String itemName, List<DirEntry> list) {
        // A linear scan that returns the first entry whose name equals itemName exactly, or null
        // when none matches.
        for (DirEntry entry : list) {
            if (entry.getName().equals(itemName)){
                return entry;
            }
        }
        return null;
    }

    public static void downloadThumb(DirEntry entry, String url, ImageView imageView, Integer requestedSize, int defaultResource, PicassoManager picassoManager, Picasso.Priority priority) {
        String thumb = entry.getThumb();
        // Only an entry that has a thumb and supports thumbnails is fetched; any other entry gets
        // the default resource at once.
        if (thumb != null && entry.supportsThumbnails()) {
            Callback callback = new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Log.d("Picasso", "fail load thumbnail");
                    // Clearing the thumb makes later calls for this entry skip the fetch and show
                    // the default resource.
                    entry.setThumb(null);
                }
            };
            // A requested size is used for both width and height; without one, the overload
            // without sizes is used.
            if ( requestedSize != null ) {
                picassoManager.load(url, imageView, requestedSize, requestedSize, defaultResource, callback, priority);
            } else {
                picassoManager.load(url, imageView, defaultResource, callback, priority);
            }
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    public static void downloadThumb(String url, ImageView imageView, Integer requestedSize, int defaultResource, PicassoManager picassoManager, Picasso.Priority priority) {
        // Unlike the entry overload, this always starts a load, and a failure is only logged.
        Callback callback = new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                Log.d("Picasso", "fail load thumbnail");
            }
        };
        if ( requestedSize != null ) {
            picassoManager.load(url, imageView, requestedSize, requestedSize, defaultResource, callback, priority);
        } else {
            picassoManager.load(url, imageView, defaultResource, callback, priority);
        }
    }

    public static void setTextButtonState(Context context, TextView textview, boolean accent) {
        // The accent state is a blue background with white text; the other state is a transparent
        // background with the main text color.
        if (accent) {
            textview.setBackgroundColor(context.getResources().getColor(R.color.main_blue_color));
            textview.setTextColor(Color.WHITE);
        } else {
            textview.setBackgroundColor(Color.TRANSPARENT);
            textview.setTextColor(context.getResources().getColor(R.color.main_text_color));
        }
    }

    public static Toolbar prepareSupportActionBar(AppCompatActivity activity, boolean showHomeButton) {
        // The layout must contain R.id.toolbar, which is made visible before it becomes the
        // support action bar.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        activity.setSupportActionBar(toolbar);
        // With showHomeButton false, the up setting is left as it was rather than turned off.
        if (showHomeButton) {
            //The action bar is responsible for displaying the up affordance.
            // This is a capability that's enabled by the action bar and can be removed
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeButton);
        }
        return toolbar;
    }

    public static QuickScroll prepareQuickScroll(QuickScroll quickScrollIn, View v, AdapterViewWrapper adapterViewWrapper) {
        QuickScroll quickScroll = quickScrollIn;
        // A null wrapper returns the given instance untouched, possibly null. Otherwise the first
        // call finds and inits the view in v, and later calls reinit the passed instance for the
        // current adapter, so callers keep the result for the next call.
        if (adapterViewWrapper != null) {
            SimpleListAdapter adapter = adapterViewWrapper.getAdapter();
            AdapterView adapterView = adapterViewWrapper.getAdapterView();
            if (quickScroll == null) {
                quickScroll = (QuickScroll) v.findViewById(R.id.quickscroll);
                quickScroll.init(0, adapterView, adapter, 0);
            } else {
                quickScroll.reinit(0, adapterView, adapter, 0);
            }

            int mainColor = AppHolder.getColor(R.color.main_blue_color);
            int mainColor50 = AppHolder.getColor(R.color.main_blue_color_opacity50);

            // Popup colors come from the solid and the 50% opacity main blue, plus white.
            quickScroll.setPopupColor(mainColor, mainColor50, 1, Color.WHITE, 1f);
        }
        return quickScroll;
    }

    /*
     * creates the alphabet track view with one item per letter
     */
    public static LinearLayout createAlphabetTrack(View v) {
        // One LayoutParams instance with weight 1 is shared by all letter views.
        LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        String[] characters = TextUtils.getAlphabetAsArray();

        LinearLayout alphabetTrack = (LinearLayout) v.findViewById(R.id.alphabet_track);
        // The weight sum equals the letter count and each item has weight 1, so every letter gets
        // an equal share of the track.
        alphabetTrack.setWeightSum((float) characters.length);

        for (String character : characters) {
            addAlphabetTrackItem(v.getContext(), character, alphabetTrack, textparams);
        }

        return alphabetTrack;
    }

    private static void addAlphabetTrackItem(Context context, String character, LinearLayout alphabetTrack, LinearLayout.LayoutParams textparams) {
        TextView textview = new TextView(context);
        textview.setLayoutParams(textparams);
        textview.setTextColor(context.getResources().getColor(R.color.main_blue_color));
        textview.setGravity(Gravity.CENTER);
        textview.setText(character);

        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
        textview.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b7_bold));

        alphabetTrack.addView(textview);
    }

    public static Drawable getColoredStateListDrawable(int drawableId) {
        StateListDrawable drawableStates = new StateListDrawable();
        Drawable drawableOn = getColoredDrawable(drawableId);
        // StateListDrawable uses the first state set that matches, so the empty set, which matches
        // every state, must be added last as the fallback. Selected, pressed and focused share the
        // one blue drawable.
        drawableStates.addState(new int[]{android.R.attr.state_selected}, drawableOn);
        drawableStates.addState(new int[]{android.R.attr.state_pressed}, drawableOn);
        drawableStates.addState(new int[]{android.R.attr.state_focused}, drawableOn);
        drawableStates.addState(new int[]{}, getColoredDrawable(drawableId, R.color.main_darkgray_color));
        return drawableStates;
    }

    public static Drawable getColoredDrawable(int drawableId) {
        return getColoredDrawable(drawableId, R.color.main_blue_color);
    }

    public static Drawable getColoredDrawable(int drawableId, int color) {
        Drawable drawable = AppHolder.getDrawable(drawableId);
        colorDrawable(drawable, color);
        return drawable;
    }

    public static void colorDrawable(Drawable icon, Resources res) {
        colorDrawable(icon, R.color.main_blue_color);
    }

    public static void setToolbarItemColoredDrawable(Resources res, TextView txt, int id, boolean onTop) {
        // The icon is tinted dark gray and placed above the text when onTop, otherwise to its
        // left, at its intrinsic size.
        Drawable item = Utils.getColoredDrawable(id, R.color.main_darkgray_color);
        if (onTop) {
            txt.setCompoundDrawablesWithIntrinsicBounds(null, item, null, null);
        } else {
            txt.setCompoundDrawablesWithIntrinsicBounds(item, null, null, null);
        }
    }

    public static void setToolbarItemColoredDrawable(Resources res, TextView txt, int id) {
        setToolbarItemColoredDrawable(res, txt, id, false);
    }

    public static void prepareAcceptMenu(MenuInflater menuInflater, Resources resources, Menu menu) {
        prepareMenu(menuInflater, resources, menu, R.menu.accept_menu);
    }

    public static void colorDrawable(Drawable drawable, int color) {
        // color is a resource id resolved through AppHolder. mutate() gives this drawable its own
        // state, so the filter does not spread to other drawables loaded from the same resource.
        // SRC_IN keeps the icon's alpha shape and replaces its colors.
        drawable.mutate().setColorFilter( AppHolder.getColor(color), PorterDuff.Mode.SRC_IN);
    }

    public static void updateMenuIconColor(Resources resources, Menu menu, MenuItem menuItem) {
        // A null item or an item without an icon is skipped; otherwise the tinted icon is set back
        // on the item.
        if (menuItem != null) {
            Drawable icon = menuItem.getIcon();
            if (icon != null) {
                Utils.colorDrawable(icon, resources);
                menuItem.setIcon(icon);
            }
        }
    }

    public static void updateMenuIconsColor(Resources resources, Menu menu) {
        for ( int i = 0; i < menu.size(); i++ ) {
            updateMenuIconColor(resources, menu, menu.getItem(i));
        }
    }

    public static void prepareMenu(MenuInflater menuInflater, Resources resources, Menu menu, int menuResourceId) {
        // Inflation must come first so that the loop over the menu's items sees the new items and
        // tints them blue.
        menuInflater.inflate(menuResourceId, menu);
        updateMenuIconsColor(resources, menu);
    }

    public static String getSizeWithUnitFromBytes(double size) {
        return getSizeWithUnit(size, 0);
    }

    public static String getSizeWithUnitFromKiloBytes(double size) {
        return getSizeWithUnit(size, 1);
    }

    /**
     * Divides by 1024 while the value is at least 1024, counting steps from the start unit: 0 for
     * bytes, 1 for kilobytes. Units up to KB get no decimals and larger units get one, with the
     * default locale's separator. For example, 1536 bytes becomes 1.5 KB, printed as "2 KB", while
     * 1536 KB prints as "1.5 MB". Past TB the index leaves SIZE_UNITS and an empty string is
     * returned.
     */
    private static String getSizeWithUnit(double size, int i) {
        while (size >= 1024) {
            size = size/1024;
            i++;
        }
        String sizeStr = "";
        if ( i >=0 && i < SIZE_UNITS.length) {
            String format = (i>1 ? "%.1f " : "%.0f ") + AppHolder.getString(SIZE_UNITS[i]);
            sizeStr = String.format(format, size);
        }
        return sizeStr;
    }

    public static CustomViewPager prepareSlidingTabLayout(View v, PagerAdapter adapter, ViewPager.OnPageChangeListener pageListener, SlidingTabLayout.TabDrawableProvider tabDrawableProvider, boolean useCustomTabView) {

        // The view must contain R.id.viewpager and R.id.sliding_tabs.
        CustomViewPager mViewPager = (CustomViewPager) v.findViewById(R.id.viewpager);

        mViewPager.setAdapter(adapter); //Setting our Slide Adapter

        SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) v.findViewById(R.id.sliding_tabs);

        if (useCustomTabView) {
            // Tabs then use the R.layout.custom_tab layout.
            mSlidingTabLayout.setCustomTabView(R.layout.custom_tab, 0);
        }

        mSlidingTabLayout.setDistributeEvenly(true);

        // Set custom tab colors
        mSlidingTabLayout.setCustomTabColorizer(position -> v.getContext().getResources().getColor(R.color.main_blue_color));

        // The page listener is registered on the tab layout, not on the pager, and tab icons come
        // from tabDrawableProvider.
        mSlidingTabLayout.setOnPageChangeListener(pageListener);
        mSlidingTabLayout.setTabDrawableProvider(tabDrawableProvider);

        //Finally attaching the tabs to the Sliding Tabs View
        mSlidingTabLayout.setViewPager(mViewPager);

        return mViewPager;
    }

    public static boolean isDemoModeEnabled() {

        // Reads the flag from the AppDataManager singleton on each call.
        return AppDataManager.getInstance().getDemoModeIsEnabled();
    }

    // Drawing a point on the given location
    public static void drawPointAtPosition(Canvas canvas, int posX, int posY) {
        paint.setColor(Color.RED);
        // Draws a circle with a radius of 5 canvas units using the shared paint.
        canvas.drawCircle(posX, posY, 5, paint);
    }
}
