/*
 * Holds a shared UTF-8 charset constant, looked up once when the class loads.
 */
package nl.symevan.homengti.internal.util;

import java.nio.charset.Charset;

public class Charsets {

  public static final Charset UTF8 = Charset.forName("UTF-8");

}
