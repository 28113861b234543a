/*
 * Value type for a bar series whose title, unit and 60000 ms step are fixed, with only the start
 * time, values list and emphasis flag varying.
 */
package unnamed;

import java.util.ArrayList;

public final class StepBars implements ChartSeriesBase {
    public long firstMs;
    public ArrayList values;
    public boolean emphasis;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StepBars) {
                StepBars stepBars = (StepBars) obj;
                if (this.firstMs == stepBars.firstMs
                        && this.values.equals(stepBars.values)
                        && this.emphasis == stepBars.emphasis) {
                    // Two instances are equal when firstMs, the values lists (compared
                    // element-wise by ArrayList.equals) and emphasis all match.
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.firstMs);
        // Fixed constants, including the 60000 step, are folded into the hash with multiplier 31;
        // only firstMs, values and emphasis change it, which are the same fields equals compares.
        int i = ((hashCode - 1183106640) * 31 + 60000) * 31;
        int hashCode2 = (this.values.hashCode() + i) * 31;
        return Boolean.hashCode(this.emphasis) + hashCode2;
    }

    @Override
    public final String toString() {
        long j = this.firstMs;
        ArrayList arrayList = this.values;
        boolean z = this.emphasis;
        // The title, unit and step are written as literal text because they never vary between
        // instances.
        return "Bars(title=Steps, unit=per minute, firstMs="
                + j
                + ", stepMs=60000, values="
                + arrayList
                + ", emphasis="
                + z
                + ")";
    }
}
