/*
 * Static helpers that treat a 16-float array as a 4x4 transform: build identity, reset, multiply,
 * translate, and map points or rectangles with perspective division. Entries 0, 1 and 3 scale x,
 * entries 4, 5 and 7 scale y, and 12, 13 and 15 add the constant terms, so the helpers agree on
 * one layout. Each static operation that receives an array returns early, leaving its input
 * unchanged, when an array has fewer than 16 entries. The instance field is only used by equals,
 * hashCode and toString.
 */
package unnamed;

import java.util.Arrays;

public final class Matrix4 {

    public static final Matrix4Factory Companion = new Matrix4Factory();

    /**
     * Expected to hold 16 floats in the layout the static helpers use.
     */
    public float[] matrix;


    /**
     * Identity matrix, representing a transformation with no scaling, rotation or translation.
     */
    public static float[] identity() {
        return new float[]{
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f
        };
    }

    /**
     * Maps a point packed as two float bit patterns (x in the high half, y in the low half)
     * through the matrix, with perspective division.
     */
    public static final long mapPoint(long point, float[] matrix) {
        // A short array returns the point as given instead of indexing past its end.
        if (matrix.length < 16) {
            return point;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        // The shift brings x's bit pattern down from the high half; the mask keeps only y's 32
        // bits.
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 0xffffffffL));
        // With the identity matrix this is 1 / (0 + 0 + 1) = 1, so the point comes back unchanged.
        float inverseW = 1.0F / (m13 * y + m03 * x + m33);
        // infinite or NaN
        if ((Float.floatToRawIntBits(inverseW) & 0x7fffffff) >= 0x7f800000) {
            // Forcing zero means a point whose divisor is zero maps to (0, 0) for finite inputs
            // rather than to infinities.
            inverseW = 0.0F;
        }
        float mappedY = (m11 * y + m01 * x + m31) * inverseW;
        float mappedX = (m10 * y + m00 * x + m30) * inverseW;
        // The low half is masked so y's sign bit does not spread into the bits that hold x.
        return (long) Float.floatToRawIntBits(mappedX) << 32
                | Float.floatToRawIntBits(mappedY) & 0xffffffffL;
    }

    /**
     * Maps the four corners of the rectangle and stores their bounding box back into it.
     */
    public static final void mapRect(float[] matrix, MutableRect rect) {
        // Returning early leaves the rectangle exactly as the caller passed it.
        if (matrix.length < 16) {
            return;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;

        // top-left corner
        float inverseW0 = 1.0F / (m03 * left + m13 * top + m33);
        // Each corner uses the same divisor rule as mapPoint, so a corner on the zero plane
        // collapses to the origin.
        if ((Float.floatToRawIntBits(inverseW0) & 0x7fffffff) >= 0x7f800000) {
            inverseW0 = 0.0F;
        }
        float x0 = (m00 * left + m10 * top + m30) * inverseW0;
        float y0 = (m01 * left + m11 * top + m31) * inverseW0;

        // bottom-left corner
        float inverseW1 = 1.0F / (m03 * left + m13 * bottom + m33);
        if ((Float.floatToRawIntBits(inverseW1) & 0x7fffffff) >= 0x7f800000) {
            inverseW1 = 0.0F;
        }
        float x1 = (m00 * left + m10 * bottom + m30) * inverseW1;
        float y1 = (m01 * left + m11 * bottom + m31) * inverseW1;

        // top-right corner
        float inverseW2 = 1.0F / (m03 * right + m13 * top + m33);
        if ((Float.floatToRawIntBits(inverseW2) & 0x7fffffff) >= 0x7f800000) {
            inverseW2 = 0.0F;
        }
        float x2 = (m00 * right + m10 * top + m30) * inverseW2;
        float y2 = (m01 * right + m11 * top + m31) * inverseW2;

        // bottom-right corner
        float inverseW3 = 1.0F / (m03 * right + m13 * bottom + m33);
        if ((Float.floatToRawIntBits(inverseW3) & 0x7fffffff) >= 0x7f800000) {
            inverseW3 = 0.0F;
        }
        float x3 = (m00 * right + m10 * bottom + m30) * inverseW3;
        float y3 = (m01 * right + m11 * bottom + m31) * inverseW3;

        // Rotation, mirroring or perspective can move any corner to any side, so all four mapped
        // corners are compared to get the bounding box.
        rect.left = Math.min(x0, Math.min(x1, Math.min(x2, x3)));
        rect.top = Math.min(y0, Math.min(y1, Math.min(y2, y3)));
        rect.right = Math.max(x0, Math.max(x1, Math.max(x2, x3)));
        rect.bottom = Math.max(y0, Math.max(y1, Math.max(y2, y3)));
    }

    /**
     * Resets the matrix to identity.
     */
    public static final void reset(float[] matrix) {
        if (matrix.length < 16) {
            return;
        }
        for (int i = 0; i < 16; i++) {
            // diagonal entries sit at 0, 5, 10 and 15
            matrix[i] = i % 5 == 0 ? 1.0F : 0.0F;
        }
    }

    /**
     * Replaces the matrix with its product with {@code other}.
     */
    public static final void timesAssign(float[] matrix, float[] other) {
        // If either array is short, matrix stays as it was.
        if (matrix.length < 16 || other.length < 16) {
            return;
        }
        // computed into a copy so that passing the same array twice still works
        float[] result = new float[16];
        // Computes result[row][column] as the sum over k of matrix[row][k] times other[k][column],
        // with matrix on the left; when matrix is identity the result equals other.
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                float sum = matrix[row * 4] * other[column];
                for (int k = 1; k < 4; k++) {
                    sum += matrix[row * 4 + k] * other[k * 4 + column];
                }
                result[row * 4 + column] = sum;
            }
        }
        System.arraycopy(result, 0, matrix, 0, 16);
    }

    /**
     * Applies a translation by (x, y, 0).
     */
    public static final void translate(float[] matrix, float x, float y) {
        if (matrix.length < 16) {
            return;
        }
        // Each new entry 12 + c is x times entry c plus y times entry 4 + c plus entry 12 + c, the
        // bottom row of translation times matrix; entries 0 to 11 are unchanged.
        float translated0 = matrix[0] * x + matrix[4] * y + matrix[8] * 0.0F + matrix[12];
        float translated1 = matrix[1] * x + matrix[5] * y + matrix[9] * 0.0F + matrix[13];
        float translated2 = matrix[2] * x + matrix[6] * y + matrix[10] * 0.0F + matrix[14];
        float translated3 = matrix[3] * x + matrix[7] * y + matrix[11] * 0.0F + matrix[15];
        // For identity, translate(3, 4) stores 3, 4, 0 and 1, and mapPoint then sends (1, 1) to
        // (4, 5).
        matrix[12] = translated0;
        matrix[13] = translated1;
        matrix[14] = translated2;
        matrix[15] = translated3;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Matrix4
                && Intrinsics.areEqual(this.matrix, ((Matrix4) other).matrix);
    }

    @Override
    public final int hashCode() {
        // The hash follows the array's contents, not its identity.
        return Arrays.hashCode(this.matrix);
    }

    @Override
    public final String toString() {
        // Prints the 16 entries in storage order, four per line, each line framed by bars.
        return TextIndent.trimIndent(

                "\n" +
                        "            |" + matrix[0] + " " + matrix[1] + " " + matrix[2] + " " + matrix[3] + "|\n" +
                        "            |" + matrix[4] + " " + matrix[5] + " " + matrix[6] + " " + matrix[7] + "|\n" +
                        "            |" + matrix[8] + " " + matrix[9] + " " + matrix[10] + " " + matrix[11] + "|\n" +
                        "            |" + matrix[12] + " " + matrix[13] + " " + matrix[14] + " " + matrix[15] + "|\n        "

        );
    }
}
