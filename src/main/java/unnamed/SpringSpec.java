/*
 * Describes float spring motion. Value and velocity at a given time come from a SpringModel whose
 * target is set on each call and whose packed long result is split into two floats; the end
 * velocity is always zero. getDurationNanos scales displacement and velocity by
 * visibilityThreshold, so settling means reaching magnitude 1. It then solves the
 * damped-oscillator equation for that time, using closed forms, a fixed-point pass or Newton
 * iteration depending on the damping ratio.
 */
package unnamed;

public final class SpringSpec implements FloatMotionSpec {

    /**
     * Divisor for displacement and velocity: with 0.01, moving from 1 to 0 becomes a displacement
     * of 100 threshold units.
     */
    public final float visibilityThreshold;
    public final SpringModel simulation;

    public SpringSpec(float f, float f2) {
        this(f, f2, 0.01f);
    }

    @Override
    public final float getEndVelocity(float f, float f2, float f3) {
        return 0.0f;
    }

    @Override
    public final long getDurationNanos(float f, float f2, float f3) {
        SpringModel spring = this.simulation;
        double naturalFrequency = spring.naturalFrequency;
        // Stiffness is recovered as the square of the natural frequency.
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float dampingRatio = spring.dampingRatio;
        float threshold = this.visibilityThreshold;
        float displacement = (f - f2) / threshold;
        float velocity = f3 / threshold;
        long durationMillis;
        if (dampingRatio == 0.0f) {
            // An undamped spring never settles.
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double zeta = dampingRatio;
            double initialVelocity = velocity;
            double initialDisplacement = displacement;
            // Coefficient 2ζω of the characteristic equation r² + 2ζω·r + ω² = 0; its discriminant
            // is 4ω²(ζ² − 1).
            double dampingTerm = Math.sqrt(k) * (zeta * 2.0);
            double discriminant = dampingTerm * dampingTerm - k * 4.0;
            double imaginaryPart;
            double realPart;
            // A negative discriminant gives complex roots: real part r1 = −ζω and imaginary part
            // r1Imaginary = ω√(1−ζ²).
            if (discriminant < 0.0) {
                imaginaryPart = Math.sqrt(Math.abs(discriminant));
                realPart = 0.0;
            } else {
                realPart = Math.sqrt(discriminant);
                imaginaryPart = 0.0;
            }
            double negDamping = -dampingTerm;
            double r1 = (negDamping + realPart) * 0.5;
            double r1Imaginary = imaginaryPart * 0.5;
            double r2 = (negDamping - realPart) * 0.5;
            if (initialDisplacement == 0.0 && initialVelocity == 0.0) {
                durationMillis = 0L;
            } else {
                // Mirrors the motion so the displacement is positive; the velocity is negated with
                // it so the direction stays consistent.
                if (initialDisplacement < 0.0) {
                    initialVelocity = -initialVelocity;
                }
                double absDisplacement = Math.abs(initialDisplacement);
                double sign = 1.0;
                double criticalSign = -1.0;
                double delta = Double.MAX_VALUE;
                double t;
                if (zeta > 1.0) {
                    // Overdamped
                    double rootDiff = r1 - r2;
                    // Solves x(t) = c1·e^(r1·t) + c2·e^(r2·t) with c1 + c2 = x0 and c1·r1 + c2·r2
                    // = v0.
                    double c2 = (r1 * absDisplacement - initialVelocity) / rootDiff;
                    double c1 = absDisplacement - c2;
                    // Each term alone falls to 1 at ln(1/|c|)/r. The bit test checks for a finite
                    // value, because the pattern with the sign bit masked off is below that of
                    // +Infinity. The larger finite estimate is used.
                    t = Math.log(Math.abs(1.0 / c1)) / r1;
                    double t2 = Math.log(Math.abs(1.0 / c2)) / r2;
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double c1Slope = c1 * r1;
                    // Time at which the velocity c1·r1·e^(r1·t) + c2·r2·e^(r2·t) is zero, the
                    // turning point of the curve.
                    double tInflection = Math.log(c1Slope / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0) {
                            double c1Term = Math.exp(r1 * tInflection) * c1;
                            // If the turning value stays above −1, Newton solves x = 1 (sign −1).
                            // Otherwise it starts at the inflection point, where the second
                            // derivative is zero, and solves x = −1.
                            if (-(Math.exp(tInflection * r2) * c2 + c1Term) < 1.0) {
                                t = c2 > 0.0 && c1 < 0.0 ? 0.0 : t;
                                sign = -1.0;
                            } else {
                                t = Math.log(-(c2 * r2 * r2) / (c1Slope * r1)) / rootDiff;
                            }
                        } else {
                            t = Math.log(-(c2 * r2 * r2) / (c1Slope * r1)) / rootDiff;
                        }
                    } else {
                        sign = -1.0;
                    }
                    double c1SlopeTerm = Math.exp(r1 * t) * c1Slope;
                    double c2Slope = c2 * r2;
                    // Newton is skipped when the slope at the start is below 1e-4, to avoid
                    // dividing by a near-zero value.
                    if (!(Math.abs(Math.exp(r2 * t) * c2Slope + c1SlopeTerm) < 0.0001)) {
                        int i = 0;
                        // Newton steps on x(t) + sign stop when the step is under 1 ms or after
                        // 100 iterations.
                        while (delta > 0.001 && i < 100) {
                            i++;
                            double r1t = r1 * t;
                            double c1Value = Math.exp(r1t) * c1;
                            double r2t = r2 * t;
                            double value = Math.exp(r2t) * c2 + c1Value + sign;
                            double c1Derivative = Math.exp(r1t) * c1Slope;
                            double next = t - value / (Math.exp(r2t) * c2Slope + c1Derivative);
                            delta = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (!(zeta < 1.0)) {
                    // Critically damped
                    double r1Displacement = r1 * absDisplacement;
                    // Critically damped form x(t) = (x0 + c2·t)·e^(r1·t), where c2 = v0 − r1·x0
                    // fits the initial velocity.
                    double c2 = initialVelocity - r1Displacement;
                    t = Math.log(Math.abs(1.0 / absDisplacement)) / r1;
                    double log;
                    double logInverseC2 = log = Math.log(Math.abs(1.0 / c2));
                    int i = 0;
                    double t2;
                    // Fixed-point pass with six refinements of r1·t = ln(1/|c2|) − ln|t|,
                    // estimating when the c2·t·e^(r1·t) term falls to 1.
                    while (true) {
                        t2 = log / r1;
                        if (i >= 6) {
                            break;
                        }
                        log = logInverseC2 - Math.log(Math.abs(t2));
                        i++;
                    }
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // Time at which the derivative (c2 + r1·(x0 + c2·t))·e^(r1·t) is zero;
                    // extremum is x at that time.
                    double tExtremum = -(r1Displacement + c2) / (r1 * c2);
                    double r1Extremum = r1 * tExtremum;
                    double displacementTerm = Math.exp(r1Extremum) * absDisplacement;
                    double extremum = Math.exp(r1Extremum) * (c2 * tExtremum) + displacementTerm;
                    if (!Double.isNaN(tExtremum) && !(tExtremum <= 0.0)) {
                        if (tExtremum > 0.0 && -extremum < 1.0) {
                            t = c2 < 0.0 && absDisplacement > 0.0 ? 0.0 : t;
                        } else {
                            // Inflection point, where the second derivative is zero; from there
                            // Newton solves x = −1.
                            t = -(2.0 / r1) - absDisplacement / c2;
                            criticalSign = 1.0;
                        }
                    }
                    int iteration = 0;
                    while (delta > 0.001 && iteration < 100) {
                        iteration++;
                        double r1t = r1 * t;
                        // Newton step using the derivative e^(r1·t)·((r1·t + 1)·c2 + r1·x0).
                        double next = t - (Math.exp(r1t) * (c2 * t + absDisplacement) + criticalSign)
                                / (Math.exp(r1t) * ((r1t + 1.0) * c2 + r1Displacement));
                        delta = Math.abs(t - next);
                        t = next;
                    }
                } else {
                    // Underdamped
                    double c2 = (initialVelocity - r1 * absDisplacement) / r1Imaginary;
                    // The envelope √(c2² + x0²)·e^(r1·t) reaches 1 here; the oscillation inside
                    // the envelope is ignored.
                    t = Math.log(1.0 / Math.sqrt(c2 * c2 + absDisplacement * absDisplacement)) / r1;
                }
                // Seconds are truncated to whole milliseconds and then scaled to nanoseconds, so
                // sub-millisecond precision is lost.
                durationMillis = (long) (t * 1000.0);
            }
        }
        return durationMillis * 1000000L;
    }

    @Override
    public final float getVelocityFromNanos(long j, float f, float f2, float f3) {
        // Nanoseconds are truncated to milliseconds. Each call overwrites the shared model's
        // finalPosition with the target f2 before updating from value f and velocity f3.
        long millis = j / 1000000L;
        SpringModel spring = this.simulation;
        spring.finalPosition = f2;
        return lowFloat(spring.updateValues(f, f3, millis));
    }

    @Override
    public final float getValueFromNanos(long j, float f, float f2, float f3) {
        long millis = j / 1000000L;
        SpringModel spring = this.simulation;
        spring.finalPosition = f2;
        return highFloat(spring.updateValues(f, f3, millis));
    }

    /**
     * Arguments are the damping ratio, the stiffness and the threshold. A negative damping ratio
     * and a non-positive stiffness are reported through ArgumentChecks.reportInvalid.
     */
    public SpringSpec(float f, float f2, float f3) {
        this.visibilityThreshold = f3;
        SpringModel spring = new SpringModel();
        spring.finalPosition = 1.0f;
        spring.naturalFrequency = Math.sqrt(50.0f);
        spring.dampingRatio = 1.0f;
        if (f < 0.0f) {
            ArgumentChecks.reportInvalid("Damping ratio must be non-negative");
        }
        spring.dampingRatio = f;
        if (((float) (spring.naturalFrequency * spring.naturalFrequency)) <= 0.0f) {
            ArgumentChecks.reportInvalid("Spring stiffness constant must be positive.");
        }
        spring.naturalFrequency = Math.sqrt(f2);
        this.simulation = spring;
    }

    // Velocity is packed in the low 32 bits.
    private static float lowFloat(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    // Value is packed in the high 32 bits.
    private static float highFloat(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }
}
