/*
 * Holds one shared UTF-8 Charset, looked up once when the class loads.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import java.nio.charset.Charset;

public class Charsets {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
