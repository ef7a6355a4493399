/*
 * Groups five argument holders, each a name plus a free-form args map; Event adds a page name,
 * Track adds type and module, and Monitor adds message and level.
 */
package com.brivitro.framework.zmas.window.api.request;

import java.util.Map;

public class ZMASCatBean {

    public static class Custom{
        public String name;
        public Map<String, Object> args;
    }

    public static class Page{
        public String name;
        public Map<String, Object> args;

    }

    public static class Event{
        public String name;
        public String pageName;
        public Map<String, Object> args;
    }

    public static class Track{
        public String name;
        public String type;
        public String module;
        public Map<String, Object> args;
    }

    public static class Monitor{
        public String name;
        public String message;
        public String level;
        public Map<String, Object> args;
    }

}
