/*
 * Draws a 24-hour day as a ring of 48 half-hour arcs, each on or off, and lets a finger drag
 * across the ring to flip them. onSizeChanged derives the geometry (diameter, centre, ring
 * thickness, arc bounds) from the width. onDraw paints the arcs from the shared selected array,
 * then calls drawing hooks that subclasses may fill, and onTouchEvent maps each touch to a block
 * by its angle. During a gesture, blocks are marked in changedInThisMove so each changes at most
 * once until the finger lifts. The listener is told when a change starts and ends, and when the
 * surrounding container may swipe again.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A ring view for editing a daily on/off schedule in half-hour blocks.
 */
public class
BaseScheduleView extends View {
    protected Paint                 hourLinePaint;
    protected Paint                 shadowHourLinePaint;
    protected Paint                 halfHourLinePaint;
    protected Paint                 labelPaint;
    protected Paint                 ringOnPaint;
    protected Paint                 ringOffPaint;
    protected Paint                 descriptionPaint;
    protected Paint                 circlePaint;
    /**
     * Oval along the inner edge of the drawn ring, set in onSizeChanged.
     */
    protected RectF                 innerRingBounds;

    protected String                onLabel;
    protected String                offLabel;

    /**
     * Eight time labels three hours apart, starting at midnight, filled by prepareHoursArray.
     */
    protected String[]              hours;
    protected float                 labelMargin;

    protected boolean               shouldDrawDescription;
    
    protected RectF                 offLabelIcon;
    protected RectF                 onLabelIcon;
    
    protected RectF                 selectionBounds;
    /**
     * When true, each swept block toggles; when false, every swept block takes the opposite of the
     * first touched block's state.
     */
    protected boolean               invertedSelection;

    protected OnScheduleChangedListener listener = null;
    protected int                   offColor;
    protected int                   onColor;
    protected int                   textColor;
    protected float                 textSize;
    /**
     * One entry per half-hour block, clockwise from midnight at 12 o'clock; true is drawn with
     * onColor and is the inverse of what setSchedule and getSelectedSchedule exchange.
     */
    protected boolean[]             selected;
    /**
     * Blocks already changed in the current gesture; cleared on ACTION_UP or ACTION_CANCEL, so a
     * drag that passes back over a block does not flip it again.
     */
    protected boolean[]             changedInThisMove;
    protected boolean               showIcons;
    protected Bitmap                noonBitmap;
    protected Bitmap                midnightBitmap;
    protected Bitmap                sunriseSunsetBitmap;

    // Ring thickness
    protected float                 ringThickness;
    // The size of the ring diameter 
    protected float                 diameter;
    protected float                 circleCenterX;
    protected float                 circleCenterY;

    /**
     * Left edge of the ring's bounding square, past the padding, the shadow line, the widest label
     * and the label margin.
     */
    protected float                 outerRingPadLeft;
    protected float                 outerRingPadTop;
    protected float                 shadowLineLenght;
    protected float                 density;
    protected Context               context;
    protected Rect                  textBounds;

    /**
     * Fraction of the screen height the view may take, read in init and used as a height cap in
     * onMeasure.
     */
    protected float                 scaleFactor;

    protected int                   warningTextId;
    /**
     * State of the block under ACTION_DOWN before it changed, used only in non-inverting mode.
     */
    protected boolean               firstBlockInMoveSelected;
    /**
     * Set on ACTION_DOWN, so the rest of a gesture is handled even after the finger leaves the
     * ring.
     */
    protected boolean               touchedInBounds;

    public void setOffLabel(String offLabel) {this.offLabel = offLabel;}

    public void setOnLabel(String onLabel) {this.onLabel = onLabel;}

    /**
     * @param l The callback that will run
     */
    public void setOnScheduleChangedListener(OnScheduleChangedListener l) {
        this.listener = l;
    }


    // Number of hours in the view
    protected int hours_num = 24;

    /**
     * Requires the three colours and both labels from ScheduleView attributes, otherwise throws
     * IllegalArgumentException; a missing colour is detected through the -1 default.
     */
    public BaseScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScheduleView, 0, 0);
        int textTrueSize;
        try {
            // Attributes are read by their index in the ScheduleView styleable.
            invertedSelection   = a.getBoolean(2,   true);
            textTrueSize        = a.getInt(8,       10);
            onLabel             = a.getString(6);
            offLabel            = a.getString(4);
            shouldDrawDescription = a.getBoolean(0, true);
            showIcons = a.getBoolean(1, true);
            offColor            = a.getColor(3, -1);
            onColor             = a.getColor(5, -1);
            textColor           = a.getColor(7, -1);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }

        if(offColor == -1 || onColor == -1 || textColor == -1){
            throw new IllegalArgumentException("You must define the colors via ScheduleView attributes!");
        }
        if(onLabel == null || offLabel == null) {
            throw new IllegalArgumentException("You must define the off and on labels via ScheduleView attributes!");
        }

        density = context.getResources().getDisplayMetrics().density;

        // textTrueSize is scaled by screen density into pixels, e.g. 10 at density 2.0 gives a 20
        // px text size.
        textSize = density * textTrueSize;

        // prepareHoursArray must run before init, because init measures hours[2] to size the label
        // area.
        prepareHoursArray();
        init();
    }

    private void init() {

        // 48 blocks of 7.5 degrees make up 360 degrees, one block per half hour of 24 hours.
        selected = new boolean[48];
        changedInThisMove = new boolean[selected.length];

        textBounds = new Rect();
        noonBitmap         = BitmapFactory.decodeResource(getResources(), R.drawable.noon);
        midnightBitmap     = BitmapFactory.decodeResource(getResources(), R.drawable.midnight);
        sunriseSunsetBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sunrise_sunset);

        hourLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourLinePaint.setColor(getContext().getResources().getColor(R.color.grey_schedule_separator));
        // Takes the colour now; its thinner stroke width is set separately in onSizeChanged.
        halfHourLinePaint = new Paint(hourLinePaint);

        shadowHourLinePaint = new Paint(hourLinePaint);
        shadowHourLinePaint.setColor(getContext().getResources().getColor(R.color.main_darkgray_color));

        ringOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringOnPaint.setColor(onColor);
        ringOnPaint.setStyle(Paint.Style.STROKE);

        // Starts from the on colour, but drawDescription sets its colour before each use.
        descriptionPaint = new Paint(ringOnPaint);
        descriptionPaint.setStyle(Paint.Style.FILL);

        ringOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringOffPaint.setColor(offColor);
        ringOffPaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.RED);
        circlePaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(textColor);
        labelPaint.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));

        labelPaint.setTextSize(textSize);
        // The third label, six hours after midnight, is the reference for label width and height
        // throughout the layout.
        labelPaint.getTextBounds(hours[2], 0, hours[2].length(), textBounds);
        // Adding one density unit to the right and bottom leaves a small gap around the measured
        // text.
        textBounds.bottom += (int) density;
        textBounds.right  += (int) density;
        // Read with base 1, so the resource fraction is used as is.
        scaleFactor = getResources().getFraction(R.fraction.schedule_view_scale_factor, 1, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pref_size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        //circle dimensions + hour labels
        int widthDifference = (textBounds.width() - textBounds.height()) * 2;
        // Height is the width less twice the amount by which a label is wider than tall, since
        // labels sit beside the ring horizontally but above and below it vertically; e.g. width
        // 400 and a 40×20 label give 400 - 40 = 360.
        int expectedHeight = pref_size - widthDifference;

        int maxHeight = (int)(scaleFactor * MobileUtils.getScreenHeight());

        // When that height exceeds the screen cap, height becomes the cap and width is rebuilt as
        // cap plus the same difference.
        if(expectedHeight > maxHeight) {
            pref_size = maxHeight;
            expectedHeight = pref_size;
            pref_size = expectedHeight + widthDifference;
        }

        setMeasuredDimension(pref_size, expectedHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float paddingTop    = getPaddingTop();
        float paddingLeft   = getPaddingLeft();
        float paddingRight  = getPaddingRight();
        float horizontalPadding = paddingLeft + paddingRight;

        //Diameter
        diameter = w - horizontalPadding;
        // Shadow line length and label margin are fractions of the full inner width, taken before
        // the diameter is reduced.
        shadowLineLenght = (float) (diameter * 0.0125);
        // labelMargin -> Label margin
        labelMargin = (float) (diameter * 0.01);
        // The diameter loses both side margins: e.g. w 400 with no padding gives shadow 5 and
        // margin 4, and with a 40 px label width the diameter becomes 400 - 10 - 80 - 8 = 302.
        diameter = diameter - 2 * shadowLineLenght;
        diameter = diameter - 2 * textBounds.width();
        diameter = diameter - 2 * labelMargin;
        //Start paddings
        outerRingPadLeft = shadowLineLenght + paddingLeft + textBounds.width()  + labelMargin;
        // The top offset uses the label height, since the top label sits above the ring.
        outerRingPadTop  = shadowLineLenght + paddingTop  + textBounds.height() + labelMargin;
        //Circle center
        circleCenterX = outerRingPadLeft + (diameter / 2);
        circleCenterY = outerRingPadTop  + (diameter / 2);

        // Ring thickness is 7% of the diameter; the arcs use twice that as stroke width because a
        // stroke is centred on its path.
        ringThickness = (float) (diameter * 0.07);
        ringOffPaint.setStrokeWidth(ringThickness * 2);
        ringOnPaint .setStrokeWidth(ringThickness * 2);

        hourLinePaint       .setStrokeWidth((float) (diameter * 0.0075));
        shadowHourLinePaint .setStrokeWidth(hourLinePaint.getStrokeWidth());
        halfHourLinePaint   .setStrokeWidth((float) (diameter * 0.005));

        // The off legend square starts one label margin below the shadow line area under the ring.
        float offDescPadTop = circleCenterY + diameter / 2 + shadowLineLenght + labelMargin;
        offLabelIcon = new RectF(paddingLeft, offDescPadTop, paddingLeft + textBounds.height(), offDescPadTop + textBounds.height());

        // The on legend square ends where the off square's margin begins, so it sits directly
        // above it.
        float onDescPadTop = circleCenterY + diameter / 2 + shadowLineLenght - textBounds.height();
        onLabelIcon = new RectF(paddingLeft, onDescPadTop, paddingLeft + textBounds.height(), circleCenterY + diameter / 2 + shadowLineLenght);

        // Arcs are drawn on an oval inset by ringThickness; with the doubled stroke, the ring
        // covers from the outer diameter edge inward by 2 × ringThickness.
        selectionBounds = new RectF(
            outerRingPadLeft + ringThickness,
            outerRingPadTop + ringThickness, 
            outerRingPadLeft + diameter - ringThickness,
            outerRingPadTop + diameter - ringThickness
        );

        // Matches the inner edge of that doubled stroke.
        innerRingBounds = new RectF(
            outerRingPadLeft + 2 * ringThickness,
            outerRingPadTop + 2 * ringThickness,
            outerRingPadLeft + diameter - 2 * ringThickness,
            outerRingPadTop + diameter - 2 * ringThickness
        );

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Block i starts at i × 7.5 - 90 degrees; Canvas angles run clockwise from 3 o'clock, so
        // block 0 starts at 12 o'clock and block 12 at 3 o'clock.
        for (int i = 0; i < selected.length; i++) {
            if(selected[i]){                //Switched on
                canvas.drawArc(selectionBounds, (float) (i * 7.5 - 90.0), 7.5f, false, ringOnPaint);
            } else {                        //Switched off
                canvas.drawArc(selectionBounds, (float) (i * 7.5 - 90.0), 7.5f, false, ringOffPaint);
            }
        }

        // Hooks drawn over the ring; they do nothing in this class.
        drawHoursSection(canvas);
        drawMainHours(canvas);

        drawIcons(canvas);
        drawDescription(canvas);

        drawWarning(canvas, circleCenterX, circleCenterY);
    }

    protected void drawMainHours(Canvas canvas){

    }

    protected void drawHoursSection(Canvas canvas){

    }

    protected void drawDetailedHours(int index, Canvas canvas, float rotCenterX, float rotCenterY){

    }

    protected void drawWarning(Canvas canvas, float rotCenterX, float rotCenterY){

    }

    /**
     * Takes y before x and returns a block index from the touch angle. atan2 of the vector from
     * the touch to the centre gives 90 degrees for a touch straight above; subtracting 90 puts
     * that at 0, and negatives wrap by 360. E.g. a touch right of centre gives 180 - 90 = 90,
     * block 12; a touch below gives -90 - 90 = -180, +360 = 180, block 24. Results stay below 360,
     * so the index stays within 0–47.
     */
    protected int getTouchedBlock(float y, float x){
        double radians = Math.atan2(circleCenterY - y, circleCenterX - x);
        double deg = (radians / Math.PI) * 180;
        deg -= 90;
        if (deg < 0) {
            deg = 360 + deg;
        }

        return (int)(deg / 7.5);
    }

    /**
     * Flips the block only the first time the gesture reaches it; the view is redrawn either way.
     */
    protected void selectTouchedBlocksWithInversion(int touchedBlock){
        if(!changedInThisMove[touchedBlock]){
            selected[touchedBlock] = !selected[touchedBlock];
            changedInThisMove[touchedBlock] = true;
        }
        invalidate();
    }

    /**
     * Paints the block with the opposite of the state the gesture started on, e.g. starting on a
     * lit block turns every swept block off, whatever each was before.
     */
    protected void selectTouchedBlocksWithoutInversion(int touchedBlock){
        if(!changedInThisMove[touchedBlock]){
            selected[touchedBlock] = !firstBlockInMoveSelected;
            changedInThisMove[touchedBlock] = true;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the ring that is not part of a gesture begun inside it is consumed
        // without changing blocks, and the listener may let its container swipe.
        if(!isMotionEventInBounds(event.getX(), event.getY()) && !touchedInBounds){
            if(listener != null)
                listener.setSwipeable(true);
            return true;
        }

        int touchedBlock;

        ViewParent parent = getParent();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchedInBounds = true;
                if (listener != null)
                    listener.onScheduleStartChanging();
                touchedBlock = getTouchedBlock(event.getY(), event.getX());
                doActionDown(event, touchedBlock);

                if (parent != null) {
                    // Keeps parent views from taking over the drag as a scroll or swipe.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves outside the ring are ignored, but the gesture stays active until it ends.
                if(isMotionEventInBounds(event.getX(), event.getY())) {
                    doActionMove(event);
                }

                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedInBounds = false;
                // Clears the per-gesture marks so the next gesture can change every block again.
                changedInThisMove = new boolean[selected.length];  //Keep the number of values
                // The listener gets the finished schedule and swiping is re-enabled.
                if (listener != null) {
                    listener.onScheduleChanged(this);
                    listener.setSwipeable(true);
                }
                break;
        }

        return true;
    }

    protected void doActionMove(MotionEvent event) {
        // Historical points batched into this move are applied in order before the current one, so
        // intermediate positions between two delivered events also change blocks.
        int historySize = event.getHistorySize();
        for (int i = 0; i < historySize; i++) {
            int historicBlock = getTouchedBlock(event.getHistoricalY(i), event.getHistoricalX(i));
            if(!invertedSelection) {
                selectTouchedBlocksWithoutInversion(historicBlock);
            } else {
                selectTouchedBlocksWithInversion(historicBlock);
            }
        }
        int touchedBlock = getTouchedBlock(event.getY(), event.getX());
        if(!invertedSelection) {
            selectTouchedBlocksWithoutInversion(touchedBlock);
        } else {
            selectTouchedBlocksWithInversion(touchedBlock);
        }
    }

    /**
     * The block's state is captured before it changes, since non-inverting mode paints with its
     * opposite.
     */
    protected void doActionDown(MotionEvent event, int touchedBlock) {
        if(listener != null)
            listener.setSwipeable(false);
        if (!invertedSelection) {
            firstBlockInMoveSelected = selected[touchedBlock];
            selectTouchedBlocksWithoutInversion(touchedBlock);
        } else {
            selectTouchedBlocksWithInversion(touchedBlock);
        }
    }

    /**
     * Accepts distances strictly between the radius minus three ring thicknesses and the radius
     * plus two, a band around the drawn ring; e.g. diameter 300 and thickness 21 accept 87 <
     * distance < 192.
     */
    private boolean isMotionEventInBounds(float eventX, float eventY) {
        double distance = Math.sqrt(Math.pow(circleCenterX - eventX, 2)+
                              Math.pow(circleCenterY - eventY, 2));
        double maxDistance = diameter/2 + 2* ringThickness;
        double minDistance = diameter/2 - 3* ringThickness;
        
        return minDistance < distance && distance < maxDistance;
    }

    /**
     * Applies a previously set schedule to the view.
     */
    public void setSchedule(boolean[] origSchedule) {
        //origSchedule is actually schedule disabled/enabled, we need to switch values for selected
        for (int i = 0; i < origSchedule.length; i++) {
            // Entries past origSchedule's length keep their current value; an array longer than
            // selected throws ArrayIndexOutOfBoundsException.
            selected[i] = !origSchedule[i];
        }
        this.invalidate();
    }

    /**
     * Returns a new array on each call, inverted back to the form setSchedule takes, so
     * setSchedule(getSelectedSchedule()) leaves the view unchanged.
     */
    public boolean[] getSelectedSchedule(){
        boolean[] schedule = new boolean[selected.length];
        for (int i = 0; i < selected.length; i++) {
            schedule[i] = !selected[i];
        }
        return schedule;
    }

    /**
     * Prepares the hours array that is used to draw proper numbers on each segment in onDraw method.
     */
    protected void prepareHoursArray() {
        DateFormat df = android.text.format.DateFormat.getTimeFormat(context);
        // Only the time of day matters; the date part is fixed and the time starts at midnight.
        Calendar pointedHour = new GregorianCalendar(1, 1, 1, 0, 0);

        hours = new String[8];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = df.format(pointedHour.getTime());
            // hours_num / 8 = 3, so labels run 0, 3, 6 … 21 hours, formatted in the device's 12-
            // or 24-hour style.
            pointedHour.add(Calendar.HOUR_OF_DAY, hours_num / 8);
        }
    }

    protected void drawDescription(Canvas canvas) {
        if (shouldDrawDescription) {
            // Draws a legend: a filled square in each ring colour with its label beside it, the
            // text baseline on the square's bottom.
            descriptionPaint.setColor(ringOffPaint.getColor());
            canvas.drawRect(offLabelIcon, descriptionPaint);
            descriptionPaint.setColor(ringOnPaint.getColor());
            canvas.drawRect(onLabelIcon, descriptionPaint);

            labelPaint.setColor(ringOffPaint.getColor());
            canvas.drawText(offLabel, offLabelIcon.right + labelMargin, offLabelIcon.bottom, labelPaint);
            labelPaint.setColor(ringOnPaint.getColor());
            canvas.drawText(onLabel, onLabelIcon.right + labelMargin, onLabelIcon.bottom, labelPaint);
            // Restores the shared labelPaint colour so later text drawn with it uses textColor.
            labelPaint.setColor(textColor);
        }
    }
    
    protected void drawIcons(Canvas canvas){
        if(showIcons) {
            // The midnight icon sits centred just inside the ring at the top, noon at the bottom,
            // and the sunrise/sunset icon at the right and left, each offset by labelMargin from
            // the ring's inner edge.
            canvas.drawBitmap(midnightBitmap, circleCenterX - midnightBitmap.getWidth() / 2f, circleCenterY - diameter / 2f + 2 * ringThickness + labelMargin, labelPaint);
            canvas.drawBitmap(noonBitmap, circleCenterX - noonBitmap.getWidth() / 2, circleCenterY + diameter / 2f - 2 * ringThickness - labelMargin - noonBitmap.getHeight(), labelPaint);
            canvas.drawBitmap(sunriseSunsetBitmap, circleCenterX + diameter / 2f - 2 * ringThickness - sunriseSunsetBitmap.getWidth() - labelMargin, circleCenterY - sunriseSunsetBitmap.getHeight() / 2f, labelPaint);
            canvas.drawBitmap(sunriseSunsetBitmap, circleCenterX - diameter / 2f + 2 * ringThickness + labelMargin, circleCenterY - sunriseSunsetBitmap.getHeight() / 2f, labelPaint);
        }
    }

    /**
     * Callback order during a gesture: onScheduleStartChanging then setSwipeable(false) on
     * ACTION_DOWN, then onScheduleChanged and setSwipeable(true) on ACTION_UP or ACTION_CANCEL;
     * setSwipeable(true) also comes for stray touches outside the ring.
     */
    public interface OnScheduleChangedListener {
        public void setSwipeable(boolean isSwitchable);
        public void onScheduleChanged(View view);
        public void onScheduleStartChanging();
    }
}
