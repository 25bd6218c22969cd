/*
 * A single lookup: the directory number assigned to a named trunk line.
 */
package nl.symevan.homengti.internal.network;

public interface TrunksResponse {

    String directoryNumberForLine(String line);
}
