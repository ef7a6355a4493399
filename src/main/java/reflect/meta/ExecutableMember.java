package reflect.meta;

public abstract class ExecutableMember extends Member
{
    public Class[] parameterTypes;
    public Class[] exceptionTypes;

    public ExecutableMember(int modifiers, String name, Class declaringClass, Class[] types, String[] names, Class[] exceptionTypes)
    {
        super(modifiers, name, declaringClass);
        this.parameterTypes = types;
        this.exceptionTypes = exceptionTypes;
    }
}
