/*
 * Lists the colour themes a config can select; BLUE is the default.
 */
package com.dorlalio.im.config;

public enum IMThemeStyle {
    BLUE, GREEN, ORANGE
}
