/*
 * Three error kinds: general, connection failure and API error.
 */
package nl.symevan.homengti;

import androidx.annotation.Keep;

@Keep
public enum NHFrameworkErrorType {
  NHFrameworkErrorTypeGeneral,
  NHFrameworkErrorTypeConnectionError,
  NHFrameworkErrorTypeAPIError
}
