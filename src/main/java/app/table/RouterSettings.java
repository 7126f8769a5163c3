package app.table;

/**
 * A named set of router components, one per component type; types not given stay null.
 */
final class RouterSettings {
    final String id;
    PathFinder pathFinder;
    RoutingGraph graph;
    Transformer transformer;
    Bender bender;
    ShapeMapper shapeMapper;
    PathCalculator pathCalculator;
    Router router;
    Scanner scanner;
    Optimizer optimizer;
    Collector collector;
    BendHandler bendHandler;
    Mapper mapper;
    Connector connector;
    Rules rules;
    Helper helper;
    Finder finder;

    RouterSettings(String id) {
        this.id = id;
    }

    public String toString() {
        return id;
    }
}
