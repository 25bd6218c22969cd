/*
 * Compound keypad view: it inflates the keypad layout into itself and registers itself as the
 * click and long-click listener on each of the twelve keys. Each press is forwarded to the
 * registered OnNumpadListener as the key view's tag string. Without a listener, clicks are ignored
 * and long clicks report that they were not handled.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvovex.internetbox.R;

public class NumberPadView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

  public interface OnNumpadListener {
    void onKeyClick(String numpadKey);
    boolean onKeyLongClick(String numpadKey);
  }

  private OnNumpadListener numpadListener;

  public NumberPadView(Context context) {
    super(context);
    init();
  }

  public NumberPadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NumberPadView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.voip_numpad, this);
    setupListeners();
  }

  public void setOnNumpadListener(OnNumpadListener numpadListener) {
    this.numpadListener = numpadListener;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
  }

  /**
   * Every id must exist in voip_numpad, because setupListeners calls methods on findViewById's
   * result without a null check.
   */
  private static final int[] keyIds = { R.id.voip_numpad__key_1, R.id.voip_numpad__key_2, R.id.voip_numpad__key_3,
      R.id.voip_numpad__key_4, R.id.voip_numpad__key_5, R.id.voip_numpad__key_6,
      R.id.voip_numpad__key_7, R.id.voip_numpad__key_8, R.id.voip_numpad__key_9,
      R.id.voip_numpad__key_asterisk, R.id.voip_numpad__key_0, R.id.voip_numpad__key_hash
  };

  private void setupListeners() {
    for (int keyId : keyIds) {
      findViewById(keyId).setOnClickListener(this);
      findViewById(keyId).setOnLongClickListener(this);
    }
  }

  @Override
  public void onClick(View view) {
    if (numpadListener == null) {
      return;
    }
    // The key value comes from the view tag, which must be a String or the cast throws.
    String keyValue = (String) view.getTag();
    numpadListener.onKeyClick(keyValue);
  }

  @Override
  public boolean onLongClick(View view) {
    if (numpadListener == null) {
      return false;
    }
    String keyValue = (String) view.getTag();
    // Returning false tells Android the long press was not consumed, so the normal click also
    // fires when the finger is released.
    return numpadListener.onKeyLongClick(keyValue);
  }

}
