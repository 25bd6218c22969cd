/*
 * Adds no members to CustomObservable; it only gives that base type this name.
 */
package com.dorvovex.internetbox.model.events;

import com.weldenor.commonutilityjava.utils.CustomObservable;

public class Event extends CustomObservable {
}
