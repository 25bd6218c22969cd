/*
 * Maps devices and wizard or pairing steps to Lottie asset paths under icons/, and plays those
 * assets on LottieAnimationView instances. A device path joins an icon name, taken from the
 * device, its group or DeviceIconUtils, with a state suffix; wizard and pairing paths come from
 * fixed switch tables over IconBig. A static map from icon name to Icon is built when the class
 * loads. The icon list is filtered by feature flags from the HA engine controller, and the
 * intro-then-loop player hands off between two views through a self-removing animator listener.
 */
package com.dorvovex.internetbox.converter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.tiles.Icon;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AnimatedIconUtils {

  /**
   * Every asset path starts with PATH_PREFIX and ends with FILE_TYPE; DEFAULT_ICON stands in when
   * a name is empty.
   */
  private static String PATH_PREFIX = "icons/";
  private static String FILE_TYPE = ".json";
  private static String DEFAULT_ICON = "square";
  public static final float ADD_DEVICE_SCALE = 0.493F;

  /**
   * Keyed by Icon.getIconName(); if two icons share a name, the one later in Icon.values() wins.
   */
  private static HashMap<String, Icon> pathToIconMap;

  static {
    initIconsMap();
  }

  /**
   * Builds a fresh map on each call instead of adding to the old one.
   */
  public static void initIconsMap() {
    Icon[] icons = Icon.values();
    pathToIconMap = new HashMap<>();
    for (Icon icon : icons) {
      pathToIconMap.put(icon.getIconName(), icon);
    }
  }

  public static String getIconPath(Device device, IconState iconState) {
    String iconName = device.getIcon();
    return getIconPath(device, iconName, iconState);
  }

  public static String getIconPathUsingGroupIfPossible(Device device, IconState iconState) {
    // Same as getIconPath, except the name may come from the device's group.
    String iconName = device.getIconOfDeviceOrGroup();
    return getIconPath(device, iconName, iconState);
  }

  private static String getIconPath(Device device, String iconName, IconState iconState) {
    // Only null falls back to DeviceIconUtils; an empty name goes on and becomes the default icon.
    if (iconName != null) {
      return getIconPath(iconName, iconState);
    } else {
      Icon icon = DeviceIconUtils.iconForDevice(device);
      return getIconPath(icon, iconState);
    }
  }

  /**
   * iconState must not be null, because both the suffix switch and the log call dereference it.
   */
  public static String getIconPath(String iconName, IconState iconState) {
    // Builds "icons/<name><state suffix>.json", falling back to the default icon name.
    StringBuilder iconPath = new StringBuilder(PATH_PREFIX);
    // Example: ("lamp", On) gives "icons/lamp-on.json", and ("", Idle) gives
    // "icons/square-idle.json".
    iconPath.append(TextUtils.isEmpty(iconName) ? DEFAULT_ICON : iconName)
        .append(getStateSuffix(iconState))
        .append(FILE_TYPE);
    Log.d("CurrentIconPath", iconPath.toString(), "givenState=", iconState.toString());
    return iconPath.toString();
  }

  public static String getIconPath(Icon icon, IconState iconState) {
    String iconName = icon.getIconName();
    return getIconPath(iconName, iconState);
  }

  public static Icon getIconFromIconName(String iconName) {
    // Returns null for a name with no matching Icon.
    return pathToIconMap.get(iconName);
  }

  private static String getStateSuffix(IconState iconState) {
    switch (iconState) {
      case On:
        return "-on";
      case Idle:
        return "-idle";
      case Off:
      // Off and any other state both give "-off".
      default:
        return "-off";
    }
  }

  /**
   * Example: (qbee_step1, LOOP) gives "icons/wizard/qbee-add-step-1-loop.json", while NONE adds no
   * suffix and gives "icons/wizard/qbee-add-step-1.json". A value without a case here appends no
   * name. icon must not be null, since the switch dereferences it.
   */
  public static String getIconPathForWizard(IconBig icon, WizardIconState wizardIconState) {
    StringBuilder iconPath = new StringBuilder(PATH_PREFIX).append("wizard/");
    switch (icon) {
      case dorvovex_switch_step1:
        iconPath.append("dorvovex-switch-add-step-1");
        break;
      case dorvovex_switch_step2:
        iconPath.append("dorvovex-switch-add-step-2");
        break;
      case dorvovex_switch_reset:
        iconPath.append("dorvovex-switch-reset");
        break;
      case mystrom_motion_sensor_step1:
        iconPath.append("mystrom-motion-sensor-add-step-1");
        break;
      case mystrom_motion_sensor_step2:
        iconPath.append("mystrom-motion-sensor-add-step-2");
        break;
      case mystrom_motion_sensor_reset:
        iconPath.append("mystrom-motion-sensor-reset");
        break;
      case mystrom_switch_step1:
        iconPath.append("mystrom-switch-add-step-1");
        break;
      case mystrom_switch_step2:
        iconPath.append("mystrom-switch-add-step-2");
        break;
      case mystrom_switch_reset:
        iconPath.append("mystrom-switch-reset");
        break;
      case bulb_add:
        iconPath.append("mystrom-bulb-add");
        break;
      case bulb_reset:
        iconPath.append("mystrom-bulb-reset");
        break;
      case button_light_add:
        iconPath.append("mystrom-button-light-add");
        break;
      case button_light_reset:
        iconPath.append("mystrom-button-light-reset");
        break;
      case button_plus_add:
        iconPath.append("mystrom-button-plus-add");
        break;
      case button_plus_reset:
        iconPath.append("mystrom-button-plus-reset");
        break;
      case qbee_login:
        iconPath.append("qbee-login");
        break;
      case qbee_step1:
        iconPath.append("qbee-add-step-1");
        break;
      case qbee_step2:
        iconPath.append("qbee-add-step-2");
        break;
      case qbee_reset:
        iconPath.append("qbee-add-reset");
        break;
      case add_device_error:
        iconPath.append("cloud");
        break;
      case search_device:
        iconPath.append("circle");
        break;
      case hue_bridge_add:
        iconPath.append("hue-bridge-add");
        break;
      case ikea_bridge_add:
        iconPath.append("ikea-bridge-add");
        break;
      default:
        break;
    }
    switch (wizardIconState) {
      case LOOP:
        iconPath.append("-loop");
        break;
      case INTRO:
        iconPath.append("-intro");
        break;
      default:
        break;
    }
    iconPath.append(".json");
    return iconPath.toString();
  }

  /**
   * Example: pair_ib_v2 gives "icons/pairing/pair_ib_v2.json"; only the five pair_ib values have
   * cases.
   */
  public static String getIconPathForPairingIcons(IconBig icon) {
    StringBuilder iconPath = new StringBuilder(PATH_PREFIX).append("pairing/");
    switch (icon) {
      case pair_ib_light:
        iconPath.append("pair_ib_light");
        break;
      case pair_ib_plus:
        iconPath.append("pair_ib_plus");
        break;
      case pair_ib_standard:
        iconPath.append("pair_ib_standard");
        break;
      case pair_ib_v2:
        iconPath.append("pair_ib_v2");
        break;
      case pair_ib_v3:
        iconPath.append("pair_ib_v3");
        break;
      default:
        break;
    }
    iconPath.append(".json");
    return iconPath.toString();
  }

  public static List<Icon> getAllIcons() {
    Icon[] icons = getAllIconsTab();
    // Arrays.asList wraps the array in a fixed-size list, so callers cannot add or remove icons.
    return Arrays.asList(icons);
  }

  /**
   * Keeps the order of Icon.values() and drops MotionSensor, VoiceAssistant, Roomba or
   * DorvovexSwitch when the HA engine controller reports that feature as unsupported.
   */
  public static Icon[] getAllIconsTab() {
    Icon[] icons = Icon.values();
    HAEngineController haEngineController = IBAppHolder.getHAEngineController();
    List<Icon> filteredIcons = new ArrayList<>();
    for (Icon icon : icons) {
      if (icon == Icon.MotionSensor && !haEngineController.isMotionSensorSupported()) {
        continue;
      }
      if (icon == Icon.VoiceAssistant && !haEngineController.isVoiceAssistantSupported()) {
        continue;
      }
      if (icon == Icon.Roomba && !haEngineController.isRoombaSupported()) {
        continue;
      }
      if (icon == Icon.DorvovexSwitch && !haEngineController.isDorvovexSwitchSupported()) {
        continue;
      }
      filteredIcons.add(icon);
    }
    Icon[] resultIcons = new Icon[filteredIcons.size()];
    // The array is sized exactly, so toArray fills it without allocating another.
    return filteredIcons.toArray(resultIcons);
  }

  public static void playWizardAnimation(LottieAnimationView lottieAnimationView, IconBig iconBig) {
    if (iconBig != null) {
      // Uses the suffix-less wizard asset and repeats it forever; a null icon plays nothing.
      String iconPathLooped = AnimatedIconUtils.getIconPathForWizard(iconBig, WizardIconState.NONE);
      playAnimation(lottieAnimationView, iconPathLooped);
    }
  }

  public static void playPairingAnimation(LottieAnimationView lottieAnimationView, IconBig iconBig) {
    if (iconBig != null) {
      playAnimation(lottieAnimationView, AnimatedIconUtils.getIconPathForPairingIcons(iconBig));
    }
  }

  private static void playAnimation(LottieAnimationView lottieAnimationView, String iconPathLooped) {
    lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
    lottieAnimationView.setAnimation(iconPathLooped);
    lottieAnimationView.playAnimation();
  }

  /**
   * The intro view plays once and the loop view waits hidden. When the intro ends, the two views
   * swap visibility and the loop starts repeating forever. Unlike the other players, iconBig is
   * not null-checked here.
   */
  public static void playAnimationWithIntro(LottieAnimationView lottieAnimationView, LottieAnimationView lottieLoopAnimationView, IconBig iconBig) {
    String iconPathLooped = AnimatedIconUtils.getIconPathForWizard(iconBig, WizardIconState.LOOP);
    lottieLoopAnimationView.setRepeatCount(LottieDrawable.INFINITE);
    lottieLoopAnimationView.setAnimation(iconPathLooped);
    String iconPathIntro = AnimatedIconUtils.getIconPathForWizard(iconBig, WizardIconState.INTRO);
    lottieAnimationView.setRepeatCount(0);
    lottieAnimationView.setAnimation(iconPathIntro);
    lottieLoopAnimationView.setVisibility(View.INVISIBLE);
    lottieAnimationView.setVisibility(View.VISIBLE);
    lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The listener removes itself first, so a later play on the same view does not swap views
        // again.
        lottieAnimationView.removeAnimatorListener(this);
        lottieAnimationView.setVisibility(View.INVISIBLE);
        lottieLoopAnimationView.setVisibility(View.VISIBLE);
        lottieLoopAnimationView.playAnimation();

      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    lottieAnimationView.playAnimation();
  }

  public static void setAnimationProportionSize(View lottieAnimationView) {
    if (lottieAnimationView != null) {
      float wizardAnimationProportion = 1.93F;
      // Height is screen width divided by 1.93, truncated: a 1080-pixel-wide screen gives 559.
      // Only the height is set, and the view must already have layout params.
      int animationHeight = (int) (MobileUtils.getScreenWidth() / wizardAnimationProportion);
      lottieAnimationView.getLayoutParams().height = animationHeight;
    }
  }

  /**
   * NONE adds no suffix to a wizard path, INTRO adds "-intro" and LOOP adds "-loop".
   */
  public enum WizardIconState {
    NONE, INTRO, LOOP
  }

  /**
   * Picks the "-on", "-off" or "-idle" suffix of a device icon path.
   */
  public enum IconState {
    On, Off, Idle
  }

  /**
   * Wizard values feed getIconPathForWizard, and the pair_ib values feed
   * getIconPathForPairingIcons.
   */
  public enum IconBig {
    dorvovex_switch_step1,
    dorvovex_switch_step2,
    dorvovex_switch_reset,
    mystrom_motion_sensor_step1,
    mystrom_motion_sensor_step2,
    mystrom_motion_sensor_reset,
    mystrom_switch_step1,
    mystrom_switch_step2,
    mystrom_switch_reset,
    add_device_error,
    search_device,
    search_device_fail,
    bulb_add,
    bulb_reset,
    button_light_add,
    button_light_reset,
    button_plus_add,
    button_plus_reset,
    qbee_step1,
    qbee_step2,
    qbee_reset,
    qbee_login,
    hue_bridge_add,
    ikea_bridge_add,
    pair_ib_light,
    pair_ib_plus,
    pair_ib_standard,
    pair_ib_v2,
    pair_ib_v3
  }
}
