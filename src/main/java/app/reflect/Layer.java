package app.reflect;

/**
 * A link from one group to another. Creating it adds it to the end of its source's outgoing list
 * and of its target's incoming list.
 */
public class Layer {
    private final Group source;
    private final Group target;
    Layer nextIn;
    Layer nextOut;

    public Layer(Group source, Group target) {
        this.source = source;
        this.target = target;
        if (source.firstOut == null) {
            source.firstOut = this;
        } else {
            Layer l = source.firstOut;
            while (l.nextOut != null) l = l.nextOut;
            l.nextOut = this;
        }
        if (target.firstIn == null) {
            target.firstIn = this;
        } else {
            Layer l = target.firstIn;
            while (l.nextIn != null) l = l.nextIn;
            l.nextIn = this;
        }
    }

    public Group getSource() {
        return source;
    }

    public Group getTarget() {
        return target;
    }

    public Layer nextIncoming() {
        return nextIn;
    }

    public Layer nextOutgoing() {
        return nextOut;
    }

    /** The end of this layer that is not the given group. */
    public Group opposite(Group end) {
        return end == source ? target : source;
    }
}
