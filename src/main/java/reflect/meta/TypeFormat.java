package reflect.meta;

public class TypeFormat
{
    final static int MODES_NUMBER = 3;

    public static TypeFormat SHORT, FULL, DECLARATION;


    static
    {
        SHORT = new TypeFormat();
        SHORT.simpleNames = true;
        SHORT.showParameters = false;
        SHORT.showModifiers = false;
        SHORT.showReturnType = true;
        SHORT.mode = 0;

        FULL = new TypeFormat();
        FULL.simpleNames = true;
        FULL.showParameters = true;
        FULL.showModifiers = false;
        FULL.showReturnType = false;
        SHORT.mode = 1;

        DECLARATION = new TypeFormat();
        DECLARATION.simpleNames = false;
        DECLARATION.showParameters = true;
        DECLARATION.showModifiers = true;
        DECLARATION.showReturnType = false;
        DECLARATION.mode = 2;
    }

    public int mode;
    public boolean simpleNames = true;
    public boolean showParameters = true;
    public boolean showModifiers = false;
    public boolean showReturnType = false;

    public void appendTypes(StringBuffer buf, Class[] types)
    {
        for (int i = 0; i < types.length; i++)
        {
            if (i > 0)
                buf.append(", ");
            buf.append(typeName(types[i], types[i].getName(), simpleNames));
        }
    }

    public String typeName(Class clazz, String name, boolean functionName)
    {
        if (clazz == null)
        {
            return "ANONYMOUS";
        } else if (clazz.isArray())
        {
            Class base = clazz.getComponentType();
            return new StringBuffer().append(typeName(base, base.getName(), functionName)).append("[]").toString();
        } else if (functionName)
        {
            int dot = name.lastIndexOf('.');
            if (dot != -1)
                name = name.substring(dot + 1);

            name = name.replace('$', '.');

            return name;
        } else
        {
            name = name.replace('$', '.');

            return name;
        }
    }
}
