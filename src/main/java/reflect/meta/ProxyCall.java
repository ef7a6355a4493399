package reflect.meta;

import invoke.Invoker;
import invoke.MemberParser;
import trace.CallRecord;

public class ProxyCall implements Invoker
{
    public CallSite target;

    public Object arg1;

    public Object arg2;

    /*
    additional arguments for the call
    */
    public Object[] args;

    public ProxyCall(CallSite target, Object arg0, Object arg1, Object[] args)
    {
        this.target = target;
        this.arg1 = arg0;
        this.arg2 = arg1;
        this.args = args;
    }

    public final String toString()
    {
        return target.toString();
    }

    public static class CallTarget implements CallSite
    {
        public String name;

        public MemberParser owner;

        public CallTarget(int id, String name, MemberParser owner, CallRecord record)
        {
            this.name = name;
            this.owner = owner;
        }

        public final String toString()
        {
            TypeFormat mode = TypeFormat.FULL;

            StringBuffer buffer = new StringBuffer();
            String key = name;
            // keep only the part after the last '-'
            int dot = key.lastIndexOf('-');

            if (dot != -1)
                key = key.substring(dot + 1);

            buffer.append(key).append("(").append(((Member) owner).getDescription(mode)).append(")");
            return buffer.toString();
        }
    }
}
