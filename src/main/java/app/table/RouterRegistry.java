/*
 * Keeps named router settings, each built from a map of component class to instance. Callers can
 * look up a component by name and class, or make a named setup the active one on a Flags object.
 * Registering copies each known component from the map into a new settings object stored under its
 * id, and this replaces any earlier entry with the same id. The name set is a read-only live view
 * of the keys, so it follows later register and remove calls. A separate default settings object,
 * stored under no name, holds only a default bend handler and path calculator.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouterRegistry {
	private final RouterSettings defaults;
	Map configs;
	Set names;
	
    private RouterRegistry() {
        defaults = new RouterSettings("DEFAULT");
        defaults.bendHandler = new DefaultBendHandler();
        defaults.pathCalculator = new DefaultPathCalculator();
        configs = new HashMap();
        names = Collections.unmodifiableSet(configs.keySet());
    }
    
    /**
     * Returns a new mutable map holding just the two components that register requires, which can
     * serve as the starting mappings argument.
     */
    public Map createDefaultMappings() {
    	HashMap m = new HashMap();
    	m.put(BendHandler.class, new DefaultBendHandler());
    	m.put(PathCalculator.class, new DefaultPathCalculator());
    	return m;
    }
    
    /** @param mappings map from component class to instance, must contain at least one for <code>PathCalculator</code> and <code>BendHandler</code>. */
    public void register(String id, Map mappings) {
        // A class missing from the map leaves its field null, and entries under other classes are
        // ignored. A value of the wrong type throws ClassCastException.
        RouterSettings prefs = new RouterSettings(id);
        prefs.pathFinder = (PathFinder) mappings.get(PathFinder.class);
        prefs.graph = (RoutingGraph) mappings.get(RoutingGraph.class);
        prefs.transformer = (Transformer) mappings.get(Transformer.class);
        prefs.bender = (Bender) mappings.get(Bender.class);
        prefs.shapeMapper = (ShapeMapper) mappings.get(ShapeMapper.class);
        prefs.pathCalculator = (PathCalculator) mappings.get(PathCalculator.class);
        prefs.router = (Router) mappings.get(Router.class);
        prefs.scanner = (Scanner) mappings.get(Scanner.class);
        prefs.optimizer = (Optimizer) mappings.get(Optimizer.class);
        prefs.collector = (Collector) mappings.get(Collector.class);
        prefs.bendHandler = (BendHandler) mappings.get(BendHandler.class);
        prefs.mapper = (Mapper) mappings.get(Mapper.class);
        prefs.connector = (Connector) mappings.get(Connector.class);
        prefs.rules = (Rules) mappings.get(Rules.class);
        prefs.helper = (Helper) mappings.get(Helper.class);
        prefs.finder = (Finder) mappings.get(Finder.class);
        
        // These checks run after every field is read but before the put, so a rejected map leaves
        // the registry unchanged.
        if (prefs.pathCalculator == null)
            throw new IllegalArgumentException("Need PathCalculator instance!");
        if (prefs.bendHandler == null)
            throw new IllegalArgumentException("Need BendHandler instance!");
        
        configs.put(id, prefs);
    }

    /**
     * Returns null for an unknown key. It also returns null for a class that is not one of the
     * listed component types, or whose component was never supplied.
     */
    public Object lookup(String key, Class type) {
        RouterSettings settings = (RouterSettings) configs.get(key);
        if (settings == null) return null;
        
        if (type == PathFinder.class) return settings.pathFinder;
        if (type == RoutingGraph.class) return settings.graph;
        if (type == Transformer.class) return settings.transformer;
        if (type == Bender.class) return settings.bender;
        if (type == ShapeMapper.class) return settings.shapeMapper;
        if (type == PathCalculator.class) return settings.pathCalculator;
        if (type == Router.class) return settings.router;
        if (type == Scanner.class) return settings.scanner;
        if (type == Optimizer.class) return settings.optimizer;
        if (type == Collector.class) return settings.collector;
        if (type == BendHandler.class) return settings.bendHandler;
        if (type == Mapper.class) return settings.mapper;
        if (type == Connector.class) return settings.connector;
        if (type == Rules.class) return settings.rules;
        if (type == Helper.class) return settings.helper;
        if (type == Finder.class) return settings.finder;
        
        return null;
    }

    RouterSettings getDefaults() {
        return defaults;
    }

    public void activate(Flags flags, String id) {
        RouterSettings setup = (RouterSettings) configs.get(id);
        
        // An unregistered id throws IllegalArgumentException before flags is touched.
        if (setup == null) throw new IllegalArgumentException();
        
        // Nothing happens when this setup is already active, so the rules and the reset run only
        // on a real change, and the rules are applied before flags.reset.
        if (Flags.activeSettings(flags) != setup) {
            Flags.setActiveSettings(flags, setup);
            
            if (Flags.activeSettings(flags).rules != null) {
                Flags.activeSettings(flags).rules.apply(flags);
            }
            
            flags.reset();
        }
    }

    public Set getNames() {
        return names;
    }

    public void remove(String id) {
        configs.remove(id);
    }

    RouterRegistry(RegistryToken token) {
        this();
    }
}
