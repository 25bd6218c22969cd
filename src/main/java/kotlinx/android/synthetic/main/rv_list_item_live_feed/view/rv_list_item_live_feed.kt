// The synthetic view accessors of layout rv_list_item_live_feed, as the Kotlin Android Extensions plugin generated
// them (the plugin refuses to run on Kotlin 1.9): one property a view, found by its id.
@file:Suppress("UsePropertyAccessSyntax")

package kotlinx.android.synthetic.main.rv_list_item_live_feed.view

import android.view.View
import com.dorvovex.internetbox.R

val View.container: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.container)

val View.list_item_bottom_line: android.view.View
    get() = findViewById<android.view.View>(R.id.list_item_bottom_line)

val View.tab_pager: com.weldenor.commonutilityandroid.view.tabs.TabViewPager
    get() = findViewById<com.weldenor.commonutilityandroid.view.tabs.TabViewPager>(R.id.tab_pager)

val View.widget_dots: com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
    get() = findViewById<com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator>(R.id.widget_dots)
