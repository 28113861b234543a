/*
 * Holds one metric's trend over a chart period. The fields are the first and last dates, the list
 * of values, the average, the recorded count, the previous average and an optional band. equals,
 * hashCode and toString cover all nine fields in the same order.
 */
package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;

public final class TrendSummary {
	public Metric metric;
	public ChartRange period;
	public LocalDate first;
	public LocalDate last;
	public ArrayList values;
	public Double average;
	public int recorded;
	public Double previousAverage;
	public MetricRange band;
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof TrendSummary)) return false;
		TrendSummary s = (TrendSummary) obj;
		
		// metric and period are compared with != (reference identity), while the dates and values
		// use equals.
		if (metric != s.metric) return false;
		if (period != s.period) return false;
		// first, last and values must not be null. average, previousAverage and band may be null
		// and are compared null-safely.
		if (!first.equals(s.first)) return false;
		if (!last.equals(s.last)) return false;
		if (!values.equals(s.values)) return false;
		if (!ObjectUtils.equal(average, s.average)) return false;
		if (recorded != s.recorded) return false;
		if (!ObjectUtils.equal(previousAverage, s.previousAverage)) return false;
		if (!ObjectUtils.equal(band, s.band)) return false;
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Hashing folds the fields in declaration order with multiplier 31, and each null field
		// contributes 0. For example, a null average adds 0 before the multiply. recorded is
		// folded in through mixHash.
		int i = metric.hashCode() * 31;
		int j = (period.hashCode() + i) * 31;
		int k = (first.hashCode() + j) * 31;
		int l = (last.hashCode() + k) * 31;
		int m = (values.hashCode() + l) * 31;
		Double d = average;
		int i2 = (m + (d == null ? 0 : d.hashCode())) * 31;
		int i3 = PathUtils.mixHash(recorded, i2, 31);
		Double d2 = previousAverage;
		int i4 = (i3 + (d2 == null ? 0 : d2.hashCode())) * 31;
		MetricRange rangeBand = band;
		return i4 + (rangeBand != null ? rangeBand.hashCode() : 0);
	}
	
	@Override
	public String toString() {
		Metric metric = this.metric;
		ChartRange period = this.period;
		LocalDate first = this.first;
		LocalDate last = this.last;
		ArrayList values = this.values;
		Double average = this.average;
		int recorded = this.recorded;
		Double previousAverage = this.previousAverage;
		MetricRange band = this.band;
		
		return "TrendSummary(metric=" + metric + ", period=" + period + ", first=" + first + ", last=" + last + ", values=" + values + ", average=" + average + ", recorded=" + recorded + ", previousAverage=" + previousAverage + ", band=" + band + ")";
	}
}
