/*
 * Shows one media item's title, artist and cover in an inflated cell, and fills in the cover when
 * it arrives later. setMedia fills the text fields and records the device id and the cover request
 * id. It then asks the Sonos controller to fetch the album art and bind it to the image view.
 * While attached to a window, the view listens to the HA engine controller. When a queue
 * album-art-loaded event matches both recorded ids, it asks the controller to retry loading the
 * cover. A null item resets the cell to a placeholder title and a no-artwork icon.
 */
package com.dorvovex.internetbox.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.redisconnectionlibrary.models.data.Media
import com.weldenor.redisconnectionlibrary.models.data.Song
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos

import java.util.Observable
import java.util.Observer

import org.apache.commons.lang3.StringEscapeUtils

class MediaCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private var deviceId: String? = null
    /**
     * Cover request id of the item last set; an event carrying any other id is ignored, so art
     * loaded for an earlier item never reaches this cell.
     */
    private var albumArtRequestId: String? = null

    private val haeObserver = object : Observer {
        override fun update(o: Observable?, arg: Any?) {
            if (o is HAEngineController && arg is DeviceUpdateEvent) {
                // The mutable field is copied to a local so the null check smart-casts it for the
                // controller call below.
                val deviceId = deviceId
                if (deviceId != null && HAEngineController.EventType.QUEUE_ALBUMART_LOADED == arg.eventType && deviceId == arg.deviceId &&
                        albumArtRequestId != null && albumArtRequestId == arg.additionalData) {
                    // The requested album art has been loaded, try showing it again
                    val sonosController = IBAppHolder.getApp().sonosController
                    val imageView = findViewById<View>(R.id.sonos_media_cover) as ImageView
                    sonosController.tryLoadingCoverBitmapIfRemote(deviceId, imageView, albumArtRequestId)
                }
            }
        }
    }

    init {
        inflate(context, R.layout.sonos_media_cell, this)
    }

    fun setMedia(device: DeviceSonos, song: Media?) {
        if (song != null) {
            val title = StringEscapeUtils.unescapeXml(song.title)
            val author = StringEscapeUtils.unescapeXml(song.artist)
            // For a radio stream with an empty title but a known artist, the artist text goes in
            // the title slot and the artist row is hidden.
            if (isRadioStream(song) && title.isEmpty() && !author.isEmpty()) {
                setField((findViewById<View>(R.id.sonos_media_title) as TextView), author)
                val artistView = findViewById<View>(R.id.sonos_media_artist) as TextView
                artistView.visibility = View.GONE
            } else {
                // On this path setField makes a non-empty artist visible again, undoing a hide
                // left by an earlier radio item.
                setField((findViewById<View>(R.id.sonos_media_title) as TextView), title)
                setField((findViewById<View>(R.id.sonos_media_artist) as TextView), author)
            }

            deviceId = device.id
            albumArtRequestId = song.cover
            val sonosController = IBAppHolder.getApp().sonosController

            // First load album art, then load it to view
            sonosController.getAlbumArt(device, albumArtRequestId)
            IBAppHolder.getApp().sonosController.loadAlbumArtToView(device, song.cover, findViewById<View>(R.id.sonos_media_cover) as ImageView, albumArtRequestId)
        } else {
            setEmpty()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with removal on detach, so the controller only holds this
        // observer while the view is in a window.
        IBAppHolder.getHAEngineController().addObserver(haeObserver)
    }

    override fun onDetachedFromWindow() {
        IBAppHolder.getHAEngineController().deleteObserver(haeObserver)
        super.onDetachedFromWindow()
    }

    private fun isRadioStream(song: Media): Boolean {
        return song is Song && song.isRadioStream
    }

    fun setTextColor(color: Int) {
        (findViewById<View>(R.id.sonos_media_title) as TextView).setTextColor(color)
        (findViewById<View>(R.id.sonos_media_artist) as TextView).setTextColor(color)
    }

    /**
     * An empty value hides the field instead of showing a blank line.
     */
    private fun setField(field: TextView?, value: String) {
        if (value.isEmpty()) {
            field?.visibility = View.GONE
        } else {
            field?.text = value
            field?.visibility = View.VISIBLE
        }
    }

    /**
     * Only the title and the cover are reset; the artist field and the stored ids keep their
     * previous values.
     */
    private fun setEmpty() {
        val songTitle = findViewById<View>(R.id.sonos_media_title) as TextView
        songTitle.text = "-"
        val cover = findViewById<View>(R.id.sonos_media_cover) as ImageView
        cover.setImageResource(R.drawable.icon_home_no_artwork)
    }
}
