/*
 * Gives a list of topology nodes its own type, used for parent chains.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.ArrayList;

public class NHTopologyNodeList extends ArrayList<NHTopologyNode> {
}
