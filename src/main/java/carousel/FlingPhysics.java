/*
 * Estimates fling distance and duration from a starting velocity with an exponential decay model.
 * Both results come from the shared log term computeDecelerationTime and the DECAY_RATE constant.
 */
package carousel;

import app.fling.FlingConstants;
import app.fling.FlingResult;
import app.fling.SplineData;

public final class FlingPhysics {
    public float velocityScale;
    /**
     * No constructor sets this or velocityScale, so both start at 0 until assigned; with 0 the
     * division yields Infinity or NaN.
     */
    public float friction;

    public FlingPhysics() {}

    public FlingResult computeFling(float velocity) {
        double decelerationTime = computeDecelerationTime(velocity);
        double rate = FlingConstants.DECAY_RATE;
        double rateMinusOne = rate - 1.0d;
        double scale = this.velocityScale * this.friction;
        // Distance is scale·e^(rate/(rate−1)·t) and duration is e^(t/(rate−1)) seconds converted
        // to milliseconds, both derived from the same t.
        float distance = (float) (Math.exp((rate / rateMinusOne) * decelerationTime) * scale);
        long duration = (long) (Math.exp(decelerationTime / rateMinusOne) * 1000.0d);
        return new FlingResult(velocity, distance, duration);
    }

    public double computeDecelerationTime(float velocity) {
        float[] spline = SplineData.SAMPLES;
        // Example: velocity 2000, friction·scale 15: 2000·0.35 = 700, 700/15 ≈ 46.7, ln ≈ 3.84;
        // the sign of the velocity is ignored.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / (this.friction * this.velocityScale));
    }

    public FlingPhysics(int variant) {}
}
