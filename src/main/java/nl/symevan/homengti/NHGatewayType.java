/*
 * Four gateway models; NHClient.getGatewayType falls back to InternetBox2 when no version manager
 * exists.
 */
package nl.symevan.homengti;

import androidx.annotation.Keep;

@Keep
public enum NHGatewayType {
  NHGatewayTypeInternetBox2,
  NHGatewayTypeInternetBoxPlus,
  NHGatewayTypeInternetBoxStandard,
  NHGatewayTypeInternetBoxLight
}
