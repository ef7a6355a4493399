/*
 * Contract that the activity's generated component is cast to for injecting a
 * TemplateManageActivity.
 */
package templatemanage;

import com.welretro.jointdist.template_manage.TemplateManageActivity;

public interface TemplateManageInjector {
    void inject(TemplateManageActivity activity);
}
