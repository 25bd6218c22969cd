/*
 * Empty class with no members, holding no state or behaviour.
 */
package com.dorvovex.internetbox;

public class DataBindingInfo {
}
