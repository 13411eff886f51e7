/* Stand-in for MPAndroidChart's Legend (the library is not available here): when enabled, the chart
 * draws one colour box and label per data set under the plot. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
