package reflect.meta;

import signature.Invokable;
import text.StringUtil;

import java.lang.reflect.Modifier;

public class MethodInfo extends ExecutableMember implements Invokable
{
    public Class returnType;

    public MethodInfo(int modifiers, String name, Class declaringClass, Class parameterTypes[], String[] parameterNames, Class[] exceptionTypes, Class returnType)
    {
        super(modifiers, name, declaringClass, parameterTypes, parameterNames, exceptionTypes);
        this.returnType = returnType;
    }

    /**
     * Returns the method signature.
     */
    @Override
    public String buildDescription(TypeFormat mode)
    {
        StringBuffer buf = new StringBuffer();
        int m = modifiers;

        // unset modifiers cannot be described
        if (m == -1)
            throw new NullPointerException();

        String result;
        String s;

        if (mode.showModifiers && (s = Modifier.toString(m)).length() != 0)
            result = StringUtil.concat(s, "");
        else
            result = "";

        buf.append(result);

        if (mode.showParameters)
        {
            Class cls;

            cls = returnType;
            buf.append(mode.typeName(cls, cls.getName(), mode.simpleNames));
        }

        if (mode.showParameters)
            buf.append(" ");

        Class cls = declaringClass;

        if (declaringName == null)
            declaringName = cls.getName();

        buf.append(mode.typeName(cls, declaringName, mode.showReturnType));
        buf.append(".");
        buf.append(this.name);

        Class[] typeList = parameterTypes;

        if (!mode.showParameters)
        {
            if (typeList.length == 0)
                buf.append("()");
            else
                buf.append("(..)");
        } else
        {
            buf.append("(");
            mode.appendTypes(buf, typeList);
            buf.append(")");
        }

        return buf.toString();
    }
}
