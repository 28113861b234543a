/*
 * Declares one process call taking an input, options and a callback.
 */
package unnamed;

public interface Processor extends ProcessorBase {
    Object process(ProcessInput intent, ProcessOptions accessToolbarFeatureFlag, ProcessCallback authResult);
}
