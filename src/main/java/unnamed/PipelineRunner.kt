/*
 * Delivers a new NodeAction targeting the given anchor to each of the first count pipeline nodes
 * in order, with a fence after setting its target and before each hand-off.
 */
package unnamed

import java.lang.invoke.VarHandle

class PipelineRunner(
    private val pipeline: NodeArray,
) {
    suspend fun run(anchor: AnchorRange) {
        val nodes = pipeline.nodes
        for (i in 0 until pipeline.count) {
            val node = nodes[i] as PipelineNode
            val input = NodeAction(6)
            input.target = anchor
            VarHandle.storeStoreFence()
            FlowHelper.deliver(node, input)
        }
    }
}
