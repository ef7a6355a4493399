package com.facebook.imagepipeline.producers;

/**
 * Shared holder of the shrunk build: whether a text region was found (a), the region as cut from
 * the picture (b) and the same region prepared for recognition (c).
 */
public class a1_2 {
    public boolean a;
    public Object b;
    public Object c;
}
