/*
 * Touch listener for the chart. On each move it shifts ChartsTimeController's current time by the
 * finger's horizontal travel since the last event. Then it asks ChartsMainController to redraw at
 * the new position.
 */
package com.dorvovex.internetbox.controller.chart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns horizontal drags on the chart into moves of the current time and redraws.
 */
public class ChartsTouchController {
  private ChartsMainController chartsMainController;
  private ChartsTimeController chartsTimeController;

  private boolean disallowTouch = false;
  private float lastX;

  public final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
      // Returning false here leaves the gesture to other handlers, so no later events of that
      // gesture come back to this listener.
      if (disallowTouch || chartsTimeController == null || chartsTimeController.isNotReady()) {
        return false;
      }

      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          lastX = event.getX();
          return true;
        case MotionEvent.ACTION_MOVE:
          // lastX is updated after each move, so each event shifts only by its own delta. For
          // example, going from x 100 to 130 moves 30 pixels back in time.
          chartsTimeController.moveByPixels(event.getX() - lastX);
          lastX = event.getX();
          chartsMainController.drawAtCurrentPosition();
          return true;
        default:
          return true;
      }
    }
  };

  public void setChartsMainController(ChartsMainController chartsMainController) {
    this.chartsMainController = chartsMainController;
  }

  public void setChartsTimeController(ChartsTimeController chartsTimeController) {
    this.chartsTimeController = chartsTimeController;
  }

  public void setDisallowTouch(boolean disallowTouch) {
    this.disallowTouch = disallowTouch;
  }
}
