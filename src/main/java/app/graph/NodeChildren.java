/*
 * Stateless adapter that casts each element to Node and returns Graph.childrenOfNode; INSTANCE is
 * shared.
 */
package app.graph;

import app.node.Node;
import app.traversal.Traversal;

public class NodeChildren implements Traversal.ChildrenFunction {

	public static final NodeChildren INSTANCE = new NodeChildren();

	@Override
	public Iterable children(Object element) {
		return Graph.childrenOfNode((Node)element);
	}
}
