/* Stand-in for MPAndroidChart's Description (the library is not available here): the chart's
 * description line. Nothing in this app gives it a text, so only its on/off setting is kept. */
package com.github.mikephil.charting.components;

/**
 * Has no text here, while the library's default text is "Description Label".
 */
public class Description extends ComponentBase {
}
