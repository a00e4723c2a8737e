/*
 * Binds one Graph so that a Traversal can expand Elements through Graph.childrenOfElement.
 */
package app.graph;

import app.node.Element;
import app.traversal.Traversal;

public class BoundChildrenFunction implements Traversal.ChildrenFunction {

	public final Graph graph;

	public BoundChildrenFunction(Graph graph) {
		this.graph = graph;
	}

	@Override
	public Iterable children(Object element) {
		// An argument that is not an Element throws ClassCastException.
		return Graph.childrenOfElement(graph, (Element)element);
	}
}
