/*
 * Holds the delay passed with the Home App user reload after geofencing starts.
 */
@file:JvmName("SelectHomeAppUsersActivityKt")

package com.dorvovex.internetbox.activities.wizards.rules

const val TIME_TO_RELOAD_USERS = 2000L
