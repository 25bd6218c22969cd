/*
 * Draws a ring dial that shows a duration as a run of blocks and lets the user drag to lengthen or
 * shorten it. setMode picks 12 labelled steps of 15 minutes per block or 24 steps of 30 minutes
 * per block. setSchedule turns minutes into selected blocks, and getTime turns blocks back into
 * minutes. onSizeChanged computes the geometry that drawHoursSection and drawWarning read. Touches
 * go through doActionDown, which records the first block's state, and then doActionMove, which
 * applies every sampled point.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.SurfTimeMode;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class DurationScheduleView extends BaseScheduleView
{
	/**
	 * Null until setMode runs. While null, getValue gives 30, getHoursVal gives 180 and
	 * prepareHoursArray builds the 24-hour labels.
	 */
	private SurfTimeMode mode;
	/**
	 * drawWarning paints the centre circle and text only while this is true.
	 */
	private boolean warning;
	double m;
	float scaleFactorLand;
	
	/**
	 * Left empty, so this view adds no icons.
	 */
	@Override
	protected void drawIcons(Canvas canvas)
	{
	}

	public DurationScheduleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Measured once from label 6 and widened by one density pixel on each axis. This single
		// box sizes every label and the label margins in onMeasure and onSizeChanged.
		labelPaint.getTextBounds(hours[6], 0, hours[6].length(), textBounds);
		textBounds.bottom += (int) density;
		textBounds.right += (int) density;
		// Caps the measured height in onMeasure as a fraction of the available or screen height.
		scaleFactor = getResources().getFraction(R.fraction.duration_schedule_view_scale_factor, 1, 1);
		
		scaleFactorLand = getResources().getFraction(R.fraction.duration_schedule_view_scale_factor, 1, 1);
	}

	public SurfTimeMode getMode()
	{
		return mode;
	}

	public void setMode(SurfTimeMode mode) 
	{
		this.mode = mode;
		// Sets the tick and label count before the labels are rebuilt, so drawHoursSection loops
		// over a matching array.
		hours_num = mode == SurfTimeMode.MODE_24_H ? 24 : 12;
		prepareHoursArray();
	}
	
	public void setSchedule(int secondsDuration, boolean startValue, boolean freeDay)
	{
		// In 12-hour mode any duration of 720 or more is clamped to 720, which is 48 blocks of 15.
		int minutesDuration = mode == SurfTimeMode.MODE_12_H && secondsDuration >= 720 ? 720 : secondsDuration;
		for (int i = 0; i < selected.length; i++)
		{
			selected[i] = startValue;
		}
		// Whole blocks only. For example, 90 in 12-hour mode gives 90 / 15 = 6 blocks, and 125 in
		// 24-hour mode gives 4 blocks, because the remainder is dropped.
		int blocksSelected = minutesDuration / getValue();
		// In 24-hour mode a full ring is accepted only when freeDay is set; 12-hour mode accepts
		// up to the full length. When the test fails, every block keeps startValue and no redraw
		// is requested.
		if(((mode == SurfTimeMode.MODE_24_H) && blocksSelected < selected.length) || (mode == SurfTimeMode.MODE_24_H && freeDay && blocksSelected == selected.length)|| (mode == SurfTimeMode.MODE_12_H && blocksSelected <= selected.length))
		{
			// Flips the first blocks, so the duration always starts at block 0.
			for (int i = 0; i < blocksSelected; i++)
			{
				selected[i] = !startValue;
			}
			invalidate();
		}
	}

	/**
	 * Minutes that one block represents.
	 */
	public int getValue()
	{
		return mode == SurfTimeMode.MODE_12_H ? 15 : 30;
	}

	@Override
	protected void drawDetailedHours(int i, Canvas canvas, float shadowStopX, float shadowStopY)
	{
		// Pushes the tick's outer end 15% further out along the ray from the centre. It then
		// offsets by half the label box, so the text is centred on that point.
		float x = (float) ((shadowStopX - circleCenterX) * 1.15 + circleCenterX);
		float y = (float) ((shadowStopY - circleCenterY) * 1.15 + circleCenterY);
		float halfRecX = textBounds.width()/2f;
		float halfRecY = textBounds.height()/2f;
		canvas.drawText(hours[i], x - halfRecX, y + halfRecY, labelPaint);
		m = shadowStopX - (circleCenterX * 1.15) - circleCenterX;
	}

	@Override
	protected void drawMainHours(Canvas canvas)
	{
		
	}

	@Override
	protected void drawDescription(Canvas canvas)
	{

	}

	/**
	 * Divisor that turns i * 15 into radians. With 90, ticks are π/6 apart (12 around); with 180
	 * they are π/12 apart (24 around).
	 */
	private double getHoursVal()
	{
		return mode == SurfTimeMode.MODE_12_H ? 90 : 180;
	}

	@Override
	protected void drawHoursSection(Canvas canvas)
	{
		for (int i = 0; i < hours_num; i++)
		{
			// Angle 0 points right, and because canvas y grows downward, angles run clockwise. In
			// 24-hour mode tick 6 is at π/2, the bottom, and tick 18 is at 3π/2, the top.
			double hoursRadFull = (double) (i * 15) / getHoursVal() * Math.PI;

			// Adds 7.5 to put a shorter mark halfway between two ticks.
			double hoursRadHalf = (double) (i * 15 + 7.5f) / getHoursVal() * Math.PI;

			float startHoursX = circleCenterX + (float) (Math.cos(hoursRadFull) * (diameter / 2f));
			float startHoursY = circleCenterY + (float) (Math.sin(hoursRadFull) * (diameter / 2f));
			// Ticks end two ring thicknesses inside the radius, which matches the band covered by
			// the ring stroke.
			float endHoursX = circleCenterX
					+ (float) (Math.cos(hoursRadFull) * ((diameter / 2f) - (ringThickness * 2f)));
			float endHoursY = circleCenterY
					+ (float) (Math.sin(hoursRadFull) * ((diameter / 2f) - (ringThickness * 2f)));

			float shadowStopX = circleCenterX
					+ (float) (Math.cos(hoursRadFull) * ((diameter / 2f) + (shadowLineLenght)));
			float shadowStopY = circleCenterY
					+ (float) (Math.sin(hoursRadFull) * ((diameter / 2f) + (shadowLineLenght)));

			// The shadow line is drawn first so the hour line over the ring paints on top of it.
			canvas.drawLine(endHoursX, endHoursY, shadowStopX, shadowStopY, shadowHourLinePaint);
			canvas.drawLine(endHoursX, endHoursY, startHoursX, startHoursY, hourLinePaint);

			float startHalfHoursX = circleCenterX + (float) (Math.cos(hoursRadHalf) * (diameter / 2f));
			float startHalfHoursY = circleCenterY + (float) (Math.sin(hoursRadHalf) * (diameter / 2f));
			float endHalfHoursX = circleCenterX
					+ (float) (Math.cos(hoursRadHalf) * ((diameter / 2f) - (ringThickness * 2f)));
			float endHalfHoursY = circleCenterY
					+ (float) (Math.sin(hoursRadHalf) * ((diameter / 2f) - (ringThickness * 2f)));
			canvas.drawLine(endHalfHoursX, endHalfHoursY, startHalfHoursX, startHalfHoursY, halfHourLinePaint);
			drawDetailedHours(i, canvas, shadowStopX, shadowStopY);
		}
	}

	/**
	 * Counts selected blocks and scales by block size. For example, 6 selected in 12-hour mode
	 * gives 90.
	 */
	public int getTime()
	{
		int sum = 0;
		for (int i = 0; i < selected.length; i++)
		{
			if (selected[i])
			{
				sum++;
			}
		}
		return getValue() * sum;
	}

	@Override
	protected void prepareHoursArray()
	{
		if (mode == SurfTimeMode.MODE_12_H)
		{
			prepare12HoursArray();
		} 
		else
		{
			prepare24HoursArray();
		}
	}
	/**
	 * Labels are rotated so the right-hand tick reads 6 and the top tick reads 0. For example,
	 * index 0 is "6 h", index 6 (bottom) is "12 h" and index 18 (top) is "0h".
	 */
	protected void prepare24HoursArray()
	{
		hours = new String[24];
		for (int i = 0; i < 18; i++)
		{
			hours[i] = (i + 6) + " h";
		}
		for (int i = 18; i < hours.length; i++)
		{
			hours[i] = (i - 18) + "h";
		}
	}
	/**
	 * Same layout for 12 steps: index 0 (right) is "3 h" and index 9 (top) is "0 h".
	 */
	protected void prepare12HoursArray()
	{
		hours = new String[12];

		for (int i = 0; i < 9; i++)
		{
			hours[i] = (i + 3) + " h";
		}
		for (int i = 9; i < hours.length; i++)
		{
			hours[i] = (i - 9) + " h";
		}
	}	
	@Override
	protected void doActionMove(MotionEvent event)
	{
		// Replays the batched intermediate points in order, so a fast drag still reaches every
		// block it passed over.
		int historySize = event.getHistorySize();
		for (int i = 0; i < historySize; i++)
		{
			// getTouchedBlock takes y before x.
			int touchedBlock = getTouchedBlock(event.getHistoricalY(i), event.getHistoricalX(i));
			if (!invertedSelection)
			{
				selectTouchedBlocksWithoutInversion(touchedBlock);
			} 
			else
			{
				selectTouchedBlocksWithInversion(touchedBlock);
			}
		}
		int touchedBlock = getTouchedBlock(event.getY(), event.getX());
		if (!invertedSelection)
		{
			selectTouchedBlocksWithoutInversion(touchedBlock);
		} 
		else
		{
			selectTouchedBlocksWithInversion(touchedBlock);
		}
		// One redraw after all points, rather than one per point.
		invalidate();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int minw = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int minh = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		
		// Extra width needed beyond the height, because labels sit on both sides and the label box
		// is wider than it is tall.
		int diff = (textBounds.width() - textBounds.height()) * 2;
		
		int maxHeight;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			// For example, a landscape height of 1000 with a factor of 0.5 caps at 500. With a
			// 60×30 label box, diff is 60, so the width becomes 560.
			maxHeight = (int) ((float)minh * scaleFactor);
		} else
		{
			maxHeight = (int) ((float)MobileUtils.getScreenHeight() * scaleFactor);
		}
		if (minh > maxHeight)
		{
			minh = maxHeight;
			minw = diff + minh;
		}
		setMeasuredDimension(minw, minh);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH)
	{
		float pt = getPaddingTop();
		float pl = getPaddingLeft();
		float pr = getPaddingRight();
		
		float xpad = pl + pr;

		float ww = w - xpad;
		
		// For example, w = 1000 with no padding and a label box 60 wide gives shadow 12.5 and
		// margin 10. The diameter is then 1000 − 25 − 120 − 20 = 835, and after the 15% cut below
		// it is about 709.75.
		diameter = ww;
		shadowLineLenght = (float) (diameter * 0.0125);
		labelMargin = (float) (diameter * 0.01);
		diameter -= (shadowLineLenght * 2);
		diameter -= textBounds.width() * 2;
		diameter -= (labelMargin * 2);
		diameter -= (diameter * 0.15);
		
		// Left offset combines padding, the shadow line, the label width, the margin and 15% of
		// the radius, which places the circle inside the label band.
		outerRingPadLeft = shadowLineLenght + pl + textBounds.width() + (float)((diameter / 2f) * 0.15) + labelMargin;
		outerRingPadTop = shadowLineLenght + pt + textBounds.height() + labelMargin + (float)((diameter / 2f) * 0.15);
		
		circleCenterX = (diameter / 2) + outerRingPadLeft;
		circleCenterY = (diameter / 2) + outerRingPadTop;
		
		// Ring paints stroke twice this width along selectionBounds, which is inset by one
		// thickness. The ring therefore fills a band two thicknesses deep from the outer edge.
		ringThickness = (float) (diameter * 0.07);

		
		ringOffPaint.setStrokeWidth(ringThickness * 2);
		ringOnPaint.setStrokeWidth(ringThickness * 2);

		hourLinePaint.setStrokeWidth((float) (diameter * 0.0075));
		shadowHourLinePaint.setStrokeWidth(hourLinePaint.getStrokeWidth());
		halfHourLinePaint.setStrokeWidth((float) (diameter * 0.005));
		

		// Two label-height squares at the left padding, one just below and one just above the
		// bottom of the circle plus its shadow line.
		offLabelIcon = new RectF(pl, 
								 circleCenterY + diameter / 2f + shadowLineLenght + labelMargin, 
								 pl + textBounds.height(), 
								 circleCenterY + diameter / 2f + shadowLineLenght + labelMargin + textBounds.height());

		onLabelIcon = new RectF(pl, 
								circleCenterY + diameter / 2f + shadowLineLenght - textBounds.height() , 
								pl + textBounds.height(),
								circleCenterY + diameter / 2f + shadowLineLenght);
		
		selectionBounds = new RectF(outerRingPadLeft + ringThickness, outerRingPadTop + ringThickness, outerRingPadLeft + diameter - ringThickness, outerRingPadTop + diameter - ringThickness);

		innerRingBounds = new RectF(outerRingPadLeft + ringThickness * 2, outerRingPadTop + ringThickness*2, outerRingPadLeft + diameter - ringThickness*2, outerRingPadTop + diameter - ringThickness*2);

	}
	@Override
	protected void doActionDown(MotionEvent event, int touchedBlock)
	{
		// Stops an enclosing swipe container from taking the drag while blocks are being edited.
		if (listener != null)
		{
			listener.setSwipeable(false);
		}
		if (!invertedSelection)
		{
			// The state of the first touched block decides for the whole gesture whether dragging
			// adds or removes blocks.
			firstBlockInMoveSelected = selected[touchedBlock];
			selectTouchedBlocksWithoutInversion(touchedBlock);
		} 
		else
		{
			selectTouchedBlocksWithInversion(touchedBlock);
		}
	}
	@Override
	protected void selectTouchedBlocksWithoutInversion(int touchedBlock)
	{
		// Skips blocks already handled in this gesture.
		if(!changedInThisMove[touchedBlock])
		{
			// Starting on an empty block fills from block 0 up to the touched block. Starting on a
			// filled block clears from the touched block to the end. Either way, a run that starts
			// at block 0 stays contiguous.
			if (!firstBlockInMoveSelected)
			{
				for (int i = 0; i <= touchedBlock; i++)
				{
					selected[i] = !firstBlockInMoveSelected;
					changedInThisMove[touchedBlock] = true;
				}
			} 
			else
			{
				for (int i = selected.length-1; i >= touchedBlock; i--)
				{
					selected[i] = !firstBlockInMoveSelected;
					changedInThisMove[touchedBlock] = false;
				}
			}
		}
		invalidate();
	}
	
	@Override
	protected void drawWarning(Canvas canvas, float circleCenterX, float circleCenterY)
	{
		circlePaint.setStyle(Paint.Style.FILL);
		
		if (warning)
		{	
			// For example, a diameter of 700 gives a radius of 200.
			int r = (int) (diameter / 3.5);
			canvas.drawCircle(circleCenterX, circleCenterY, r, circlePaint);
			drawWarningText(canvas, r);				
		}
	}
	
	public void drawWarningText(Canvas canvas, int r)
	{
		TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
		textPaint.setTextSize(textSize);

		String textOnCanvas = getResources().getString(warningTextId);
		// Half side of the square inscribed in the circle. With r = 200 it is 141, so the text
		// wraps to a width of 282.
		int halfSide = (int)(r * 0.5 * Math.sqrt(2));
		int pointX = (int) (circleCenterX - halfSide);
		int pointY = (int) (circleCenterY - halfSide);
		Rect rect = new Rect(pointX, pointY, pointX + halfSide * 2, pointY + halfSide * 2);
		
		StaticLayout sl = new StaticLayout(textOnCanvas, textPaint, rect.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
		
		canvas.save();

		// Centres the wrapped block vertically on the dial centre.
		float textYCoordinate = circleCenterY - sl.getHeight() / 2f;
		float textXCoordinate = rect.left;

		canvas.translate(textXCoordinate, textYCoordinate);

		sl.draw(canvas);
		canvas.restore();
	}
	
	public boolean isWarning()
	{
		return warning;
	}

	/**
	 * Stores the flag, the circle colour and the string resource that drawWarningText shows, then
	 * redraws.
	 */
	public void setWarning(boolean warning, int color, int warningInfo)
	{
		this.warning = warning;
		this.circlePaint.setColor(color);
		warningTextId = warningInfo;
		invalidate();
	}
}
