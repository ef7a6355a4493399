package reflect.meta;

import invoke.MemberParser;

import java.lang.ref.SoftReference;

public abstract class Member implements MemberParser
{
    public static boolean cacheEnabled = true;
    public int modifiers = -1;
    public Class declaringClass;
    public ClassLoader loader = null;
    public String name;
    public String declaringName;
    public CacheHolder cache;

    public Member(int modifiers, String name, Class declaringClass)
    {
        this.modifiers = modifiers;
        this.name = name;
        this.declaringClass = declaringClass;
    }

    public interface CacheHolder
    {
    }

    public static final class SoftCache implements CacheHolder
    {
        public SoftReference values;

        public SoftCache()
        {
            String[] a = new String[TypeFormat.MODES_NUMBER];
            values = new SoftReference(a);
        }
    }

    /**
     * Returns the description in the given format.
     * Results are cached per format in a SoftReference held by a separate SoftCache object.
     */
    public String getDescription(TypeFormat mode)
    {
        String key = null;

        if (cacheEnabled)
        {
            CacheHolder c = cache;
            if (c == null)
            {
                try
                {
                    cache = c = new SoftCache();
                } catch (Throwable t)
                {
                    cacheEnabled = false;
                }
            } else
            {
                key = getCachedDescription((SoftCache) c, mode);
            }
        }

        if (key == null)
            key = buildDescription(mode);

        if (cacheEnabled)
            storeCachedDescription((SoftCache) cache, mode, key);

        return key;
    }

    public final String toString()
    {
        return getDescription(TypeFormat.FULL);
    }

    public abstract String buildDescription(TypeFormat mode);

    private String getCachedDescription(SoftCache cache, TypeFormat mode)
    {
        String[] a = (String[]) cache.values.get();
        if (a != null)
            return a[mode.mode];

        return null;
    }

    private void storeCachedDescription(SoftCache soft, TypeFormat mode, String sig)
    {
        String[] a;

        a = (String[]) soft.values.get();
        if (a == null)
            soft.values = new SoftReference(a = new String[TypeFormat.MODES_NUMBER]);
        a[mode.mode] = sig;
    }
}
