package q4;

import com.facebook.common.references.CloseableReference;

/** Holds the leak handler that ReusingBitmapAllocator hands to every bitmap reference it makes. */
public class ResourceReleaser {
    public final CloseableReference.LeakHandler leakHandler;

    public ResourceReleaser(CloseableReference.LeakHandler leakHandler) {
        this.leakHandler = leakHandler;
    }
}
