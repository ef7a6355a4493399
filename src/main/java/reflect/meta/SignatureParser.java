package reflect.meta;

import invoke.Invoker;
import invoke.MemberParser;
import signature.Invokable;
import trace.CallRecord;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Builds method descriptions and call sites from colon-separated signature strings.
 */
public final class SignatureParser
{
    public static Hashtable primitiveTypes = new Hashtable();

    static
    {
        primitiveTypes.put("void", void.class);
        primitiveTypes.put("boolean", boolean.class);
        primitiveTypes.put("byte", byte.class);
        primitiveTypes.put("char", char.class);
        primitiveTypes.put("short", short.class);
        primitiveTypes.put("int", int.class);
        primitiveTypes.put("long", long.class);
        primitiveTypes.put("float", float.class);
        primitiveTypes.put("double", double.class);
    }

    public static Class classNotFoundClass = null;
    public static Object[] noArgs = new Object[0];

    public String name;
    public ClassLoader classLoader;

    public Class declaringClass;
    public int counter;

    public SignatureParser(String line, Class declaringClass)
    {
        this.name = line;
        this.declaringClass = declaringClass;
        this.counter = 0;
        this.classLoader = declaringClass.getClassLoader();
    }

    public static Class loadClass(String className, ClassLoader classLoader)
    {
        if (className.equals("*"))
            return null;

        Class primitiveClass = (Class) primitiveTypes.get(className);
        if (primitiveClass != null)
            return primitiveClass;

        try
        {
            if (classLoader == null)
                return Class.forName(className);
            else
                return Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e)
        {
            Class cnf = classNotFoundClass;

            if (cnf == null)
            {
                try
                {
                    cnf = Class.forName("java.lang.ClassNotFoundException");
                } catch (ClassNotFoundException exx)
                {
                    throw new NoClassDefFoundError(exx.getMessage());
                }

                classNotFoundClass = cnf;
            }

            return cnf;
        }
    }

    public Invoker.CallSite newCallSite(String type, MemberParser member, int line)
    {
        return new ProxyCall.CallTarget(counter++, type, member, new CallRecord(declaringClass, name, line));
    }

    public static Invoker createCall(Invoker.CallSite target, Object arg0, Object arg1)
    {
        return new ProxyCall(target, arg0, arg1, noArgs);
    }

    public static Invoker createCallWithArg(Invoker.CallSite target, Object arg0, Object arg1, Object args)
    {
        Object[] a = new Object[1];
        a[0] = args;
        return new ProxyCall(target, arg0, arg1, a);
    }

    public Invokable parseMethod(String modifiers, String methodName, String declaringClass, String types, String names, String exceptions, String retType)
    {
        int mode = Integer.parseInt(modifiers, 16);

        Class declaring = this.loadClass(declaringClass, this.classLoader);

        StringTokenizer parameterTokenizer = new StringTokenizer(types, ":");
        int numParameters = parameterTokenizer.countTokens();
        Class[] parameters = new Class[numParameters];

        for (int i = 0; i < numParameters; i++)
        {
            String parameterType = parameterTokenizer.nextToken();
            parameters[i] = this.loadClass(parameterType, this.classLoader);
        }

        StringTokenizer parameterNameTokenizer = new StringTokenizer(names, ":");
        int numParameterNames = parameterNameTokenizer.countTokens();
        String[] parameterNames = new String[numParameterNames];

        for (int i = 0; i < numParameterNames; i++)
        {
            parameterNames[i] = parameterNameTokenizer.nextToken();
        }

        StringTokenizer exceptionTokenizer = new StringTokenizer(exceptions, ":");
        int numExceptions = exceptionTokenizer.countTokens();
        Class[] exceptionClasses = new Class[numExceptions];

        for (int i = 0; i < numExceptions; i++)
        {
            String nextException = exceptionTokenizer.nextToken();
            exceptionClasses[i] = this.loadClass(nextException, this.classLoader);
        }

        Class returnType = this.loadClass(retType, this.classLoader);

        return new MethodInfo(mode, methodName, declaring, parameters, parameterNames, exceptionClasses, returnType);
    }
}
