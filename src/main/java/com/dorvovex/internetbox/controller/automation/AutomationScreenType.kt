/*
 * Enumerates automation screen kinds; NONE comes first, and reordering the entries changes each
 * constant's ordinal.
 */
package com.dorvovex.internetbox.controller.automation

enum class AutomationScreenType {
  NONE,
  SELECT_TARGETS,
  TEST_ACTIONS,
  SELECT_ACTIONS,
  HOUR,
  DAYS,
  HOURS_RANGE,
  SETTINGS,
  MAIN_SCREEN,
  SENSOR_TYPE,
  DEVICE_TO_TRIGGER,
  SENSOR_SETTINGS,
  TIME_DURATION,
  BRIGHTNESS_TRIGGER,
  HOMEAPP_USERS,
  ACTION_TYPE,
  PUSH_MESSAGE
}
