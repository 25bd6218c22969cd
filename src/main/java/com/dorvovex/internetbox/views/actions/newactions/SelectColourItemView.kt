package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.interfaces.BulbColorUpdateEvent
import com.dorvovex.internetbox.interfaces.RetrieveColorInterface
import com.dorvovex.internetbox.utils.ColorUtils
import com.dorvovex.internetbox.views.widgets.ExtendedSegmentedGroup
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsSmall
import com.dorvovex.internetbox.views.widgets.colorpicker.ColorPicker
import com.dorvovex.internetbox.views.widgets.colorpicker.PaletteType
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.LayoutUtils
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb

import info.hoang8f.android.segmented.SegmentedGroup

/**
 * Palette and picker for a light-device, allowing the update of the device's color and brightness properties
 */
class SelectColourItemView @JvmOverloads constructor(context: Context, val targetToDisallow: ViewGroup?, private val pickerComponentListener: ColourItemViewListener)
	: ConstraintLayout(context) {

	private val PICKER_RATIO_TO_PALETTE_WIDTH = 0.45

	private var colorTouchCircle: ColorPicker? = null
	private var currentPaletteType : PaletteType?= null
	private var capability: DeviceBulb.Capability? = null
	private var initialBulbColor : BulbColor? = null

	//to send info about the current picker state to the view that uses this
	interface ColourItemViewListener {
		fun onColorSelected(bulbColor: BulbColor)
		fun pickerIsReady()
	}

	private val bulbColorUpdateEvent = object: BulbColorUpdateEvent {
		override fun pickerIsReady() {
		}

		override fun onColorSelected() {
		}

		override fun onColorHasBeenUpdatedByUserTouch(bulbColor: BulbColor) {
			this@SelectColourItemView.handleUserTappedOnColorBitmap(bulbColor)
		}
	}

	fun updateColorPickerPaletteInfo() {
		colorTouchCircle?.let {
			val rect = Rect()
			rect.left = findViewById<TouchExclusiveImageView>(R.id.palette).left
			rect.right = findViewById<TouchExclusiveImageView>(R.id.palette).right
			rect.top = findViewById<TouchExclusiveImageView>(R.id.palette).top
			rect.bottom = findViewById<TouchExclusiveImageView>(R.id.palette).bottom
			// Casts the palette drawable to BitmapDrawable; the picker reads colors from this
			// bitmap within the palette's bounds.
			it.updateBounds(rect, ((findViewById<TouchExclusiveImageView>(R.id.palette)).drawable as BitmapDrawable).bitmap)
		}
	}

	/**
	 * the size of the picker to be the ratio of the palette width
	 */
	private fun resizePicker() {
		val width = this.area_width
		// The picker's size is 45% of the palette width, for example a 400 px wide palette gives a
		// picker of (0.45 * 400).toInt() = 180 px.
		val sizeOfPickerToPaletteWidth = (PICKER_RATIO_TO_PALETTE_WIDTH * width.toDouble()).toInt()

		colorTouchCircle?.init(sizeOfPickerToPaletteWidth)

		var colorPickerParams = (colorTouchCircle?.layoutParams) as ConstraintLayout.LayoutParams

		//set the matchConstraint on height = 0
		colorPickerParams.height = 0

		colorTouchCircle?.layoutParams = colorPickerParams

		//here we need to wait for the previous change to really happen
		colorTouchCircle?.post {
			// Runs after the height-0 params have been applied; the height read here is the
			// picker's own constrained height, and the same params object is reused.
			colorPickerParams.height = colorTouchCircle?.height ?: height

			colorTouchCircle?.layoutParams = colorPickerParams
			updateColorPickerPaletteInfo()
		}
	}

	private val onTouchListener = object : OnTouchListener {
		override fun onTouch(view: View, event: MotionEvent?): Boolean {
			event?.let { myEvent ->
				drawIndicatorFromUserTouch(myEvent.x, myEvent.y)

				// Any action other than UP, including DOWN, MOVE and CANCEL, keeps the picker in
				// the user-touch state; only UP ends it and sends the analytics event.
				if (myEvent.action == MotionEvent.ACTION_UP) {
					//at the end of the move send analytics for color selection
					TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ColorPicker))

					colorTouchCircle?.setUserTouchActive(false)
					bulbColorUpdateEvent.onColorSelected()
					colorTouchCircle?.refreshIndicator()
				} else {
					colorTouchCircle?.setUserTouchActive(true)
				}
			}
			// The touch is always consumed, even when event is null, so the palette receives the
			// whole gesture.
			return true
		}
	}

	private var blockTrackingAnalytics = false
	private fun trackAction(analyticsID: Int) {
		if(!blockTrackingAnalytics)
			TrackingHelper.trackAction(AppHolder.getString(analyticsID))
	}

	private val onPaletteChangedListener : RadioGroup.OnCheckedChangeListener = object : RadioGroup.OnCheckedChangeListener {
		override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
			val paletteType =
				when (checkedId) {
					com.dorvovex.internetbox.dev.R.id.button1 -> {
						trackAction(R.string.analytics_Color)
						PaletteType.HSV
					}
					com.dorvovex.internetbox.dev.R.id.button2 -> {
						trackAction(R.string.analytics_White)
						PaletteType.KELVIN_TEMPERATURE
					}
					else -> {
						trackAction(R.string.analytics_White)
						PaletteType.KELVIN_TEMPERATURE
					}
				}
			setCurrentPaletteType(paletteType)
		}
	}

	private val retrieveColorInterface = object: RetrieveColorInterface {
		override fun handleColorAddedToList() {
			//unused callback
		}

		override fun grabPickerCurrentColor(): BulbColor {
			// Always returns a new default HSVColor, not the picker's current color.
			return HSVColor()
		}

		override fun onSavedColorSelected(selectedColor: BulbColor, isSlotDoubleClicked : Boolean) {
			val isMonoColor = selectedColor is KelvinColor

			//make sure we do not send the same analytics here
			blockTrackingAnalytics = true
			(this@SelectColourItemView.findViewById<View>(R.id.palette_type_choser) as? SegmentedGroup)?.check(
					if (isMonoColor) com.dorvovex.internetbox.dev.R.id.button2 else com.dorvovex.internetbox.dev.R.id.button1)

			//will set it to the picker, while proper palette is configured
			setColor(selectedColor)
			blockTrackingAnalytics = false

			//notify the listener in order to handle the new colour
			pickerComponentListener.onColorSelected(selectedColor)
		}
	}

	private val area_width : Int
		get() {
			return this.findViewById<TouchExclusiveImageView>(R.id.palette).width
		}


	private val paletteLayoutObserver = object: ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			// A global layout can fire before the palette is measured; the listener stays
			// registered until the width is positive, so this work runs once.
			if (this@SelectColourItemView.findViewById<TouchExclusiveImageView>(R.id.palette).width > 0) {
				LayoutUtils.removeGlobalOnLayoutListener(this@SelectColourItemView.findViewById(R.id.palette), this)

				if (this@SelectColourItemView.targetToDisallow != null)
					this@SelectColourItemView.findViewById<TouchExclusiveImageView>(R.id.palette).setDisallowTouchInterceptionTarget(this@SelectColourItemView.targetToDisallow)

				//we know when the palette has width bigger then 0
				this@SelectColourItemView.dispatchLayoutReadyIfThatIs()
			}
		}
	}

	init {
		LayoutInflater.from(context).inflate(R.layout.view_bulb_pick_color_widget, this, true)

		this.findViewById<TouchExclusiveImageView>(R.id.palette)
				.setEqualSidesMode(TouchExclusiveImageView.EqualSidesMode.WIDTH)
		this.findViewById<SegmentedGroup>(R.id.palette_type_choser)?.setOnCheckedChangeListener(this.onPaletteChangedListener)
		this.findViewById<WidgetBulbSavedColorsSmall>(R.id.color_slots).setRetrieveColorInterface(this.retrieveColorInterface)

		this.findViewById<TouchExclusiveImageView>(R.id.palette).viewTreeObserver.addOnGlobalLayoutListener(this.paletteLayoutObserver)
		this.findViewById<TouchExclusiveImageView>(R.id.palette).setOnTouchListener(onTouchListener)
	}


	private fun drawIndicatorFromUserTouch(px: Float, py: Float) {
		//only valid picks are inside the palette area
		if (px < 0 || py < 0 || px > findViewById<TouchExclusiveImageView>(R.id.palette).width || py > findViewById<TouchExclusiveImageView>(R.id.palette).height) {
			return
		}

		colorTouchCircle?.positionPickerAcordingToUserTouch(px, py)
	}

	fun setColor(bulbColor: BulbColor?, sendAnalytics:Boolean = false) {
		bulbColor?.let { myColor ->
			//if there is no palette yet then we need to create the indicator and place it to it's rightful place matched with color
			//the palette will be created based on current palette and selected color type
			val paletteType = ColorUtils.getPaletteTypeFromBulbColor(myColor)

			initialBulbColor = myColor
			currentPaletteType = paletteType

			//set the palette type
			blockTrackingAnalytics = !sendAnalytics

			(this.findViewById<View?>(R.id.palette_type_choser) as? ExtendedSegmentedGroup)?.check(if (bulbColor is KelvinColor) com.dorvovex.internetbox.dev.R.id.button2 else com.dorvovex.internetbox.dev.R.id.button1)

			blockTrackingAnalytics = false

			// The picker is built lazily on the first color, because its size depends on the
			// palette width, which is 0 before layout.
			if (colorTouchCircle == null) {
				attachColorIndicator()
			}

			reselectColorSlots(myColor)

			//update picker color
			colorTouchCircle?.let {
				it.visibility = View.VISIBLE

				resizePicker()
				it.setBulbColor(myColor.clone(), it.brightness)
			}
		}
	}

	private fun attachColorIndicator() {
		val width = this.area_width
		val sizeOfPickerToPaletteWidth = (PICKER_RATIO_TO_PALETTE_WIDTH * width.toDouble()).toInt()

		colorTouchCircle = ColorPicker(context, sizeOfPickerToPaletteWidth)

		colorTouchCircle?.let {
			// Kept invisible until setColor has placed it; attachColorIndicator alone leaves it
			// hidden.
			it.visibility = View.INVISIBLE //setColor will set it VISIBLE

			//add it directly on layout so that we can refer it as a direct child from constraint layout
			this@SelectColourItemView.findViewById<ConstraintLayout>(R.id.picker_container)
					.addView(it)

			this.resizePicker()
			this.updateColorPickerPaletteInfo()
			// Pushes the stored palette type, set by setColor just before, into the new picker,
			// since it did not exist when that type was chosen.
			this.setCurrentPaletteType(currentPaletteType)

			it.setBulbColorUpdateEvent(bulbColorUpdateEvent)
			val myColor = this.initialBulbColor
			// Uses the color stored by setColor; setColor then sets the clone again with the
			// picker's own brightness.
			it.setBulbColor(myColor, myColor?.getBrigthness())
		}
	}


	private fun handleUserTappedOnColorBitmap(bulbColor: BulbColor) {
		pickerComponentListener.onColorSelected(bulbColor)
		// Bounds are refreshed after each user-picked color so the picker reads from the current
		// palette layout.
		updateColorPickerPaletteInfo()
		reselectColorSlots(bulbColor)
	}

	/**
	 * according to the selected color slot we need to reselect it in current displayed slots circles
	 */
	private fun reselectColorSlots(bulbColor: BulbColor) {
		this.findViewById<WidgetBulbSavedColorsSmall>(R.id.color_slots)
				.selectCircleByBulbColor(bulbColor)
	}

	/**
	 * will hide the segmentedButton depending on command type
	 */
	fun configurePalleteBasedOnCapability(capability: DeviceBulb.Capability) {
		// The same capability set twice is ignored, so visibility and palette type are not reset
		// on repeated calls.
		if (this.capability == capability) {
			return
		}

		this.capability = capability

		when(capability) {
			DeviceBulb.Capability.COLOR_TEMP_BRI -> {
				this@SelectColourItemView.findViewById<View>(R.id.palette_type_choser).visibility = View.VISIBLE
				this@SelectColourItemView.findViewById<TouchExclusiveImageView>(R.id.palette).visibility = View.VISIBLE
				this@SelectColourItemView.findViewById<WidgetBulbSavedColorsSmall>(R.id.color_slots).visibility = View.VISIBLE
				// Keeps the palette type already chosen: any type other than HSV maps to
				// temperature.
				setCurrentPaletteType(getCurrentPaletteType())
			}
			DeviceBulb.Capability.COLOR_BRI -> {
				this@SelectColourItemView.findViewById<View>(R.id.palette_type_choser).visibility = View.GONE
				this@SelectColourItemView.findViewById<TouchExclusiveImageView>(R.id.palette).visibility = View.VISIBLE
				this@SelectColourItemView.findViewById<WidgetBulbSavedColorsSmall>(R.id.color_slots).visibility = View.VISIBLE
				setCurrentPaletteType(PaletteType.HSV)
			}
			DeviceBulb.Capability.TEMP_BRI -> {
				this@SelectColourItemView.findViewById<View>(R.id.palette_type_choser).visibility = View.GONE
				this@SelectColourItemView.findViewById<TouchExclusiveImageView>(R.id.palette).visibility = View.VISIBLE
				this@SelectColourItemView.findViewById<WidgetBulbSavedColorsSmall>(R.id.color_slots).visibility = View.VISIBLE
				setCurrentPaletteType(PaletteType.KELVIN_TEMPERATURE)
			}
			// For brightness-only devices the palette, segment group and slots are hidden and the
			// palette type is left unchanged.
			DeviceBulb.Capability.BRI -> {
				this@SelectColourItemView.findViewById<View>(R.id.palette_type_choser).visibility = View.GONE
				this@SelectColourItemView.findViewById<TouchExclusiveImageView>(R.id.palette).visibility = View.GONE
				this@SelectColourItemView.findViewById<WidgetBulbSavedColorsSmall>(R.id.color_slots).visibility = View.GONE
			}
			else -> {
				this@SelectColourItemView.findViewById<View>(R.id.palette_type_choser).visibility = View.GONE
				this@SelectColourItemView.findViewById<TouchExclusiveImageView>(R.id.palette).visibility = View.GONE
				this@SelectColourItemView.findViewById<WidgetBulbSavedColorsSmall>(R.id.color_slots).visibility = View.GONE
			}
		}
	}

	/**
	 * mono type is represented by the second button in segment group
	 */
	private fun isCurrentCommandMono() : Boolean = this.currentPaletteType != PaletteType.HSV


	/**
	 * populates all needed info on view when palette type changes
	 */
	fun setCurrentPaletteType(paletteType: PaletteType?) {
		currentPaletteType = paletteType

		// Reapplied on every palette change, even with a null target.
		findViewById<TouchExclusiveImageView>(R.id.palette)
				.setDisallowTouchInterceptionTarget(this@SelectColourItemView.targetToDisallow)

		// A null type still updates the stored type and the picker, but leaves the palette image
		// unchanged.
		paletteType?.let {
			when(it) {
				PaletteType.HSV -> {
					findViewById<TouchExclusiveImageView>(R.id.palette).setImageResource(R.drawable.color_bitmap)
				}
				PaletteType.KELVIN_TEMPERATURE -> {
					findViewById<TouchExclusiveImageView>(R.id.palette).setImageResource(R.drawable.color_temperature_bitmap)
				}
			}
		}

		colorTouchCircle?.setCurrentPaletteType(currentPaletteType)

		// The palette bitmap has just changed, so the picker needs the new bounds and bitmap
		// before it repicks a color.
		updateColorPickerPaletteInfo()

		//recompute color that matches the place of the indicator
		repickColorAtCurrentPosition()
	}

	/**
	 * refreshes the indicator so that the color at its current position is picked again
	 */
	private fun repickColorAtCurrentPosition() {
		colorTouchCircle?.refreshIndicator(true)
	}

	private fun getCurrentPaletteType() : PaletteType {
		return if(isCurrentCommandMono()) PaletteType.KELVIN_TEMPERATURE else PaletteType.HSV
	}

	/**
	 * sets the given view group as touch interception target of the palette found inside it
	 */
	fun setScrollToDisallow(viewToDisallow: ViewGroup?) {
		// The palette looked up here is the one inside the given group, not this view's own
		// palette.
		if (viewToDisallow != null && viewToDisallow.findViewById<TouchExclusiveImageView>(R.id.palette) != null) {
			viewToDisallow.findViewById<TouchExclusiveImageView>(R.id.palette).setDisallowTouchInterceptionTarget(viewToDisallow)
		}
	}

	fun fillSavedColors(mixedColors: List<BulbColor>) {
		findViewById<WidgetBulbSavedColorsSmall>(R.id.color_slots).fillSavedColors(mixedColors)
	}


	/**
	 * notifies the listener when the palette has already been laid out
	 */
	fun dispatchLayoutReadyIfThatIs() {
		if(isPickerReady()) {
			pickerComponentListener.pickerIsReady()
		}
	}

	/**
	 * The palette's width is positive only after its first layout pass, so this stays false before
	 * that.
	 */
	fun isPickerReady(): Boolean {
		return this.findViewById<TouchExclusiveImageView>(R.id.palette).width > 0
	}
}
