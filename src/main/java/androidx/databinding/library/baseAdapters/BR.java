/*
 * Each bindable property name maps to a fixed integer, which data binding uses to say which
 * property changed or which variable to set. The numbers are positions in alphabetical order, so
 * adding a name moves every name after it to a new number, while code that refers to the fields
 * follows the change.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Integer identifiers for bindable properties, one per name; _all is 0 and the rest run from 1 to
 * 45 in alphabetical order.
 */
public class BR {
  /**
   * In data binding, a change reported with id 0 means every property has changed, so all bound
   * expressions are re-evaluated instead of just one.
   */
  public static final int _all = 0;

  /**
   * This is the first name after _all, so it gets 1; a new name sorting before it would push it to
   * 2 and move every later id up by one.
   */
  public static final int backgroundColorId = 1;

  public static final int bigTile = 2;

  public static final int blocked = 3;

  public static final int cameraName = 4;

  public static final int dataContext = 5;

  public static final int drawableColorId = 6;

  public static final int drawableId = 7;

  public static final int drawableOffId = 8;

  public static final int drawableOnId = 9;

  public static final int fullscreen = 10;

  public static final int gridItem = 11;

  public static final int humidity = 12;

  public static final int illumination = 13;

  public static final int incomingOn = 14;

  public static final int incomingWithoutRingtest = 15;

  public static final int infoIconColorId = 16;

  public static final int isNewTile = 17;

  public static final int isOn = 18;

  public static final int isSchedulerVisible = 19;

  public static final int label = 20;

  public static final int labelColorId = 21;

  public static final int listener = 22;

  public static final int listening = 23;

  public static final int multipleCameras = 24;

  public static final int newDrawableId = 25;

  public static final int newLabel = 26;

  public static final int offlineView = 27;

  public static final int ongoingWithNumberPadOn = 28;

  public static final int ongoingWithoutNumberPadOn = 29;

  public static final int privacyTurnOffEnabled = 30;

  public static final int privacyTurnOnEnabled = 31;

  public static final int progressVisible = 32;

  public static final int recording = 33;

  public static final int ringtest = 34;

  public static final int scene = 35;

  public static final int secondMenuPartVisible = 36;

  public static final int sirenOn = 37;

  public static final int smallTile = 38;

  public static final int snapshotDisabled = 39;

  public static final int swipeLabel = 40;

  public static final int talking = 41;

  public static final int temperature = 42;

  public static final int tileState = 43;

  public static final int videoView = 44;

  public static final int viewHolder = 45;
}
