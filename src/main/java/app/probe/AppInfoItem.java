package app.probe;

import android.content.pm.ApplicationInfo;

public class AppInfoItem {
    public ApplicationInfo applicationInfo;
    public int priority = 0;
    public boolean checked = false;
    public boolean preferred = false;


}
