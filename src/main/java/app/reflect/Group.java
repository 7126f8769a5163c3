package app.reflect;

/**
 * A node of a graph: it lives in one ViewNode, has a name, and heads two lists of Layers, the
 * ones that end at it and the ones that start at it.
 */
public class Group {
    private String name;
    ViewNode view;
    Layer firstIn;
    Layer firstOut;

    public Group(String name) {
        this.name = name;
    }

    /** The view this group is a member of, or null while it is in none. */
    public ViewNode getViewNode() {
        return view;
    }

    /** The group's position in its view, or -1 while it is in none. */
    public int index() {
        return view == null ? -1 : view.nodes.indexOf(this);
    }

    public Layer firstIncoming() {
        return firstIn;
    }

    public Layer firstOutgoing() {
        return firstOut;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
