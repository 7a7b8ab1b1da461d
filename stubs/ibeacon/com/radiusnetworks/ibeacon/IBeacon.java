/*
 * Stand-in for the beacon library's IBeacon (com.radiusnetworks.ibeacon), which no registry
 * serves. The app only keeps a list of them, so it holds nothing.
 */
package com.radiusnetworks.ibeacon;

public class IBeacon {
}
