/*
 * A single function object that resolves a TargetNode through TargetNodes.resolve and returns its
 * result.
 */
package app.state

object StateMapperFunction : (TargetNode) -> Any? {

    override fun invoke(node: TargetNode): Any? = TargetNodes.resolve(node)
}
