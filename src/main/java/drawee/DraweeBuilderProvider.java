/*
 * Two static accessors that both call Fresco.newDraweeControllerBuilder, so either one gives the
 * caller a fresh builder to configure.
 */
package drawee;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

/**
 * The Fresco controller builder the RN image views are made with (Fresco's own builder).
 */
public class DraweeBuilderProvider {

    public static PipelineDraweeControllerBuilder getDraweeControllerBuilder() {
        return Fresco.newDraweeControllerBuilder();
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return Fresco.newDraweeControllerBuilder();
    }
}
