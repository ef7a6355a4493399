/*
 * Carries one route's registration data: its kind, flags, and a target given either as a loaded
 * Class or as class-name strings. The Class-based constructor leaves className and simpleName
 * null. The string constructors leave destination null, and the three-argument one also leaves
 * flags at zero, so readers must check which form they were given.
 */
package com.brivitro.router.annotation;

/**
 * 路由注册时的数据类
 */
public class RouterMeat {

    /**
     * 路由类型
     */
    private RouterType type;

    private Class<?> destination;

    private String className;

    private int flags;

    private String simpleName;

    /**
     * Static shorthand for the Class-based constructor, giving the same result.
     */
    public static RouterMeat build(RouterType type, Class<?> destination, int flags) {
        return new RouterMeat(type, destination, flags);
    }

    public RouterMeat(RouterType type, Class<?> destination, int flags) {
        this.type = type;
        this.destination = destination;
        this.flags = flags;
    }

    public RouterMeat(String simpleName, String className, RouterType type) {
        this.simpleName = simpleName;
        this.className = className;
        this.type = type;
    }

    public RouterMeat(String simpleName, String className, int flags, RouterType type) {
        this.simpleName = simpleName;
        this.className = className;
        this.flags = flags;
        this.type = type;
    }

    public String getClassName() {
        return className;
    }

    public int getFlags() {
        return flags;
    }

    public RouterType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getSimpleName() {
        return simpleName;
    }

    /**
     * There is no setter for className, so it stays as the string constructors set it, or null.
     */
    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setType(RouterType type) {
        this.type = type;
    }
}
