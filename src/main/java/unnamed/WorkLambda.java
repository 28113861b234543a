/*
 * One-argument callback whose kind picks its job. Kind 0 is a draw step: it draws the node's own
 * content, then, if the captured provider returns true, paints the timeline on top, mirrored left
 * to right when flag is set. Any other kind reads a context, flag, work name and WorkerWrapper
 * from the fields and returns the result of WorkerWrapper.b for the given Throwable.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

// kind 0 draws the timeline, optionally mirrored; other kinds forward a worker failure
public final class WorkLambda implements ComposeFunction1 {
    /**
     * Mirrors the timeline for kind 0; other kinds pass it on unchanged.
     */
    public boolean flag;
    public Object provider;
    public Object work;
    public Object action;
    public final byte kind;

    public WorkLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                ComposeFunction0 providerFn = (ComposeFunction0) provider;
                boolean alignRight = this.flag;
                TimelineDefaults body = (TimelineDefaults) work;
                TimelineStyle timelineStyle = (TimelineStyle) action;

                RenderGraph graph = (RenderGraph) p1;
                // The content is drawn first, so the timeline sits above it.
                graph.drawContent();
                CanvasScope canvasScope = graph.canvasScope;
                // The provider is asked on every call; a null result would fail on unboxing.
                Boolean shouldDraw = (Boolean) providerFn.invoke();
                if (shouldDraw) {
                    if (!alignRight) {
                        TimelinePainter.drawTimeline(graph, body, timelineStyle);
                    } else {
                        // Mirror horizontally around the center, then restore the canvas
                        long contentCenter = canvasScope.getCenter();
                        DrawContextHolder drawContext = canvasScope.drawContext;
                        // The size is saved before the transform so restoreTo can put it back.
                        long savedSize = drawContext.getSize();
                        drawContext.getCanvas().save();
                        try {
                            TransformTarget xform = (TransformTarget) drawContext.holder;
                            xform.scaleAround(-1.0f, 1.0f, contentCenter);
                            TimelinePainter.drawTimeline(graph, body, timelineStyle);
                        } finally {
                            // finally restores the canvas even if drawing throws.
                            PathUtils.restoreTo(drawContext, savedSize);
                        }
                    }
                }
                break;
            default:
                WorkerContext context = (WorkerContext) this.provider;
                boolean isFirstAttempt = this.flag;
                String workName = (String) this.work;
                WorkerWrapper wrapper = (WorkerWrapper) this.action;
                Throwable error = (Throwable) p1;
                // Returns that result instead of Unit.
                return WorkerWrapper.b(context, isFirstAttempt, workName, wrapper, error);
        }
        return UnitValue.INSTANCE;
    }
}
