/*
 * The base type that merge callbacks share: one error callback for the whole group.
 */
package com.brivitro.framework.network.callback;

/**
 * Result of requests sent together through ZNet.merge; a subclass must fix its type arguments.
 */
public abstract class MergeCallBack {

    public abstract void onMergeError(Exception e);
}
