/*
 * Keeps elements in a circular object array that starts with 16 slots, with head marking where
 * reading starts. grow allocates an array of twice the size, copies the old contents across in two
 * calls, then resets head to zero and stores the old capacity in previousCapacity.
 */
package app.mp4;

import kotlin.collections.i_2;

public class RingBuffer {

    public Object elements;
    public int previousCapacity;
    public int head;

    public RingBuffer() {
        elements = new Object[16];
    }

    /**
     * Doubles the capacity of the backing array.
     */
    public void grow(){
        Object oldElements = elements;
        int oldCapacity = ((Object[])elements).length;
        Object[] newElements = new Object[oldCapacity << 1];

        i_2.E((Object[]) oldElements, newElements, 0, head, 0, 10);
        i_2.E((Object[]) elements, newElements, ((Object[]) elements).length - head, 0, head, 4);
        this.elements = newElements;
        head = 0;
        previousCapacity = oldCapacity;
    }
}
