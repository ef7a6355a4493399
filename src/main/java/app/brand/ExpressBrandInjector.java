/*
 * Component contract that BrandContextListener casts the activity's generated component to in
 * order to inject ExpressBrandActivity.
 */
package app.brand;

import com.welretro.jointdist.brand.ExpressBrandActivity;

public interface ExpressBrandInjector {

    void inject(ExpressBrandActivity activity);
}
