package app.table;

import app.graph.tree.NodeModelKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerRegistry {
	private static final long secretKey;
	private final RealizerConfig defaultConfig;
	Map configs;
	Set configNames;

	private RealizerRegistry() {
		long secretKey = RealizerRegistry.secretKey;
		secretKey ^= 0x4354be91e781L;
		// The default config is held apart from the map, so getConfig does not find it by the name
		// "DEFAULT" unless that name is registered.
		this.defaultConfig = new RealizerConfig("DEFAULT");
		this.configs = new HashMap();
		// The name set is a read-only live view of the map's keys, so it follows every register
		// and unregister without copying, and callers cannot add or remove names through it.
		this.configNames = Collections.unmodifiableSet(this.configs.keySet());
	}

	/**
	 * Returns a new empty mutable map that the registry does not keep, for building the part map
	 * passed to register.
	 */
	public Map createMap() {
		return new HashMap();
	}

	public void register(final String _name, final Map _config) {
		final RealizerConfig config = createConfig(_name, _config);
		// An existing entry with the same name is replaced; nodes already holding the old config
		// keep it until it is applied again.
		this.configs.put(_name, config);
	}

	public Object getPart(final String _name, final Class _partType) {
		long secretKey = RealizerRegistry.secretKey;
		secretKey ^= 0x485e3e5f0003L;
		// Unlike getConfig, an unknown name yields null here instead of an exception.
		final RealizerConfig config = (RealizerConfig) this.configs.get(_name);
		if (config == null) {
			return null;
		}
		// Part types are matched by Class identity, so a subclass or any other type falls
		// through every test and returns null.
		if (_partType == NodeStyleKey.class) {
			return config.nodeStyle;
		}
		if (_partType == EdgeStyleKey.class) {
			return config.edgeStyle;
		}
		if (_partType == LabelStyleKey.class) {
			return config.labelStyle;
		}
		if (_partType == PortStyleKey.class) {
			return config.portStyle;
		}
		if (_partType == BendStyleKey.class) {
			return config.bendStyle;
		}
		if (_partType == ArrowStyleKey.class) {
			return config.arrowStyle;
		}
		if (_partType == FillStyleKey.class) {
			return config.fillStyle;
		}
		if (_partType == ShadowStyleKey.class) {
			return config.shadowStyle;
		}
		if (_partType == FontStyleKey.class) {
			return config.fontStyle;
		}
		if (_partType == ClipStyleKey.class) {
			return config.clipStyle;
		}
		if (_partType == DecorationKey.class) {
			return config.decoration;
		}
		if (_partType == NodeModelKey.class) {
			return config.nodeModel;
		}
		if (_partType == ContentStyleKey.class) {
			return config.contentStyle;
		}
		if (_partType == NodeShapeKey.class) {
			return config.shapeStyle;
		}
		if (_partType == NodeSizeKey.class) {
			return config.sizeStyle;
		}
		if (_partType == NodeLocationKey.class) {
			return config.location;
		}
		if (_partType == ViewFactory.class) {
			return config.viewFactory;
		}
		return null;
	}

	RealizerConfig getDefaultConfig() {
		return this.defaultConfig;
	}

	RealizerConfig getConfig(final String _name) {
		long secretKey = RealizerRegistry.secretKey;
		secretKey ^= 0x7431931573a0L;
		final RealizerConfig config = (RealizerConfig) this.configs.get(_name);
		if (config == null) {
			// Unknown names fail here, which also makes applyConfig reject them before
			// touching the node.
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + _name + '\"');
		}
		return config;
	}

	public void applyConfig(final NodeRealizer _nreal, final String _name) {
		final RealizerConfig config = this.getConfig(_name);
		// Registering again under the same name builds a new config instance, so nodes
		// switched to that name are refreshed even if the contents are equal.
		if (_nreal.config != config) {
			_nreal.config = config;
			refreshNode(_nreal);
		}
	}

	public Set getConfigNames() {
		return this.configNames;
	}

	public void unregister(final String _name) {
		// Nodes that already use this config keep it; a later applyConfig with this name throws.
		this.configs.remove(_name);
	}

	static void refreshNode(final NodeRealizer _nreal) {
		final NodeShapeKey shapeStyle = _nreal.config.shapeStyle;
		// The shape part is optional; without it the node still gets its styles updated and is
		// invalidated.
		if (shapeStyle != null) {
			shapeStyle.apply(_nreal);
		}
		_nreal.updateStyles();
		// Invalidation comes last, after the shape and styles have been changed.
		_nreal.invalidate();
	}

	static void assignConfig(final NodeRealizer _nreal, final String _name, final Map _config) {
		// This config is built for this node only and never enters the registry, so getConfigNames
		// does not list it and the node is always refreshed.
		_nreal.config = createConfig(_name, _config);
		refreshNode(_nreal);
	}

	private static RealizerConfig createConfig(final String _name, final Map _config) {
		long secretKey = RealizerRegistry.secretKey;
		secretKey ^= 0x3c61894a0e6bL;
		// Each part is read from the map by its key class; an absent key leaves that part null,
		// and a value of the wrong type fails the cast with a ClassCastException.
		final RealizerConfig config = new RealizerConfig(_name);
		config.nodeStyle = (NodeStyleKey) _config.get(NodeStyleKey.class);
		config.edgeStyle = (EdgeStyleKey) _config.get(EdgeStyleKey.class);
		config.labelStyle = (LabelStyleKey) _config.get(LabelStyleKey.class);
		config.portStyle = (PortStyleKey) _config.get(PortStyleKey.class);
		config.bendStyle = (BendStyleKey) _config.get(BendStyleKey.class);
		config.arrowStyle = (ArrowStyleKey) _config.get(ArrowStyleKey.class);
		config.fillStyle = (FillStyleKey) _config.get(FillStyleKey.class);
		config.shadowStyle = (ShadowStyleKey) _config.get(ShadowStyleKey.class);
		config.fontStyle = (FontStyleKey) _config.get(FontStyleKey.class);
		config.clipStyle = (ClipStyleKey) _config.get(ClipStyleKey.class);
		config.decoration = (DecorationKey) _config.get(DecorationKey.class);
		config.nodeModel = (NodeModelKey) _config.get(NodeModelKey.class);
		config.contentStyle = (ContentStyleKey) _config.get(ContentStyleKey.class);
		config.shapeStyle = (NodeShapeKey) _config.get(NodeShapeKey.class);
		config.sizeStyle = (NodeSizeKey) _config.get(NodeSizeKey.class);
		config.location = (NodeLocationKey) _config.get(NodeLocationKey.class);
		config.viewFactory = (ViewFactory) _config.get(ViewFactory.class);
		// The values are copied into a new config, so later edits to the caller's map do not reach
		// a config that is already built.
		return config;
	}

	/**
	 * The factory argument is not used; the object is built just as by the private constructor.
	 */
	RealizerRegistry(final RealizerRegistryFactory _factory) {
		this();
	}

	static {
		secretKey = Decoder.wrap(-7162973886581470867L, -9191804245475451545L, (Class) null).advance(88878350063315L);
	}
}
