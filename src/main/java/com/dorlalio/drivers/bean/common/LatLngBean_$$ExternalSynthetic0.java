/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dorlalio.drivers.bean.common;

public class LatLngBean_$$ExternalSynthetic0 {
}
