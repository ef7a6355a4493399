/*
 * A ValueAnimator that always eases with an accelerate-decelerate interpolator and, whenever
 * object values are set, installs a MultiEvaluator chosen by the mode given at construction: mode
 * 0 gets MultiEvaluator(0), any other mode gets MultiEvaluator(1). The evaluator is created on the
 * first setObjectValues call and reused by later ones.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import evaluator.MultiEvaluator;

public class MultiEvaluatorAnimator extends ValueAnimator {

    public final int mode;
    public boolean flag = false;
    /**
     * Declared as Object and null until the first setObjectValues call; anything assigned from
     * outside must be a MultiEvaluator, or the cast in setObjectValues throws ClassCastException.
     */
    public Object evaluator ;

    public MultiEvaluatorAnimator(int mode) {
        this.mode = mode;
        // Both branches install the same interpolator, so the mode only decides which evaluator
        // setObjectValues builds.
        switch (mode) {
            case 1:
                setInterpolator(new AccelerateDecelerateInterpolator());
                break;
            default:
                flag = false;
                setInterpolator(new AccelerateDecelerateInterpolator());
                break;
        }
    }

    @Override
    public void setObjectValues(Object... values) {
        switch (mode) {
            case 0:
                // super.setObjectValues runs before setEvaluator because ValueAnimator hands the
                // evaluator to the value holder these values create; with no values yet, the
                // evaluator would not reach it.
                super.setObjectValues(values);
                if (((MultiEvaluator) evaluator) == null)
                    evaluator = new MultiEvaluator(0);
                setEvaluator((MultiEvaluator) evaluator);
                break;
            default:
                super.setObjectValues(values);
                if (((MultiEvaluator) evaluator) == null)
                    evaluator = new MultiEvaluator(1);
                setEvaluator((MultiEvaluator) evaluator);
                break;
        }
    }


}
