/*
 * Evaluates one transfer curve on a double, chosen by kind and using the parameters in params.
 * Kinds 0, 1, 4 and 5 hand off to TransferCurves. Kinds 2 and 3 compute a piecewise power and
 * linear curve inline. Kind 6 and the default case invert those two formulas. params must be set
 * before apply is called.
 */
package unnamed;

public final class CurveFunction implements DoubleTransform {
	public final byte kind;
	public CurveParams params;
	
	public CurveFunction(byte b) {
		kind = b;
	}
	
	@Override
	public final double apply(double x) {
		switch (kind) {
			case 0: {
				CurveParams p = params;
				return TransferCurves.applyCurve(p, x);
			}
			
			case 1: {
				CurveParams p = params;
				return TransferCurves.applyAltCurve(p, x);
			}
			
			case 2: {
				CurveParams p = params;
				double scale = p.scale;
				double offset = p.offset;
				double linearScale = p.linearScale;
				double threshold = p.threshold;
				double gamma = p.gamma;
				
				// At or above threshold the power segment (scale*x + offset)^gamma applies, and
				// below it the linear segment linearScale*x. Example: with scale 1, offset 0,
				// linearScale 2, threshold 0.5 and gamma 2, x = 0.25 gives 0.5 and x = 1 gives 1.
				if (x >= threshold) return Math.pow(scale * x + offset, gamma);
				else return linearScale * x;
			}
			
			case 3: {
				CurveParams p = params;
				double scale = p.scale;
				double offset = p.offset;
				double linearScale = p.linearScale;
				double threshold = p.threshold;
				double powerOffset = p.powerOffset;
				double linearOffset = p.linearOffset;
				double gamma = p.gamma;
				
				// Uses the same split as kind 2, adding powerOffset to the power segment and
				// linearOffset to the linear one.
				if (x >= threshold) return Math.pow(scale * x + offset, gamma) + powerOffset;
				else return (x * linearScale) + linearOffset;
			}
			
			case 4: {
				CurveParams p = params;
				return TransferCurves.invertCurve(p, x);
			}
			
			case 5: {
				CurveParams p = params;
				return TransferCurves.invertAltCurve(p, x);
			}
			
			case 6: {
				CurveParams p = params;
				double scale = p.scale;
				double offset = p.offset;
				double linearScale = p.linearScale;
				double threshold = p.threshold;
				double gamma = p.gamma;
				
				// Inverts the kind 2 curve. The split is at threshold*linearScale, which is the
				// linear output at threshold. With the numbers above, 0.5 maps back to 0.25.
				if (x >= threshold * linearScale) return (Math.pow(x, 1.0d / gamma) - offset) / scale;
				else return x / linearScale;
			}
			
			default: {
				CurveParams p = params;
				double scale = p.scale;
				double offset = p.offset;
				double linearScale = p.linearScale;
				double threshold = p.threshold;
				double powerOffset = p.powerOffset;
				double linearOffset = p.linearOffset;
				double gamma = p.gamma;
				
				// Inverts the kind 3 curve by subtracting powerOffset before taking the gamma
				// root, or linearOffset before dividing by linearScale.
				if (x >= threshold * linearScale) return (Math.pow(x - powerOffset, 1.0d / gamma) - offset) / scale;
				else return (x - linearOffset) / linearScale;
			}
		}
	}
}
