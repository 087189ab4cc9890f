// Stands in for MPAndroidChart's Legend (v3.0, not served): the row of slice colours and labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
