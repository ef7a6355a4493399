/*
 * Animation evaluator that interpolates any two Number values as floats and returns a Float.
 */
package evaluator;

import android.animation.TypeEvaluator;

/**
 * The evaluator animation.MultiEvaluatorAnimator sets on itself, by its mode (0 or 1): a number
 * between the start and end values, linearly.
 */
public class MultiEvaluator implements TypeEvaluator<Object> {
    public final int mode;

    public MultiEvaluator(int mode) {
        this.mode = mode;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Numbers or the cast fails. Start 10, end 30 and fraction 0.25 give
        // 10 + 0.25 × 20, which is 15.
        float start = ((Number) startValue).floatValue();
        return start + fraction * (((Number) endValue).floatValue() - start);
    }
}
