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
		try {
			if (config == null) {
				return null;
			}
			// Part types are matched by Class identity, so a subclass or any other type falls
			// through every test and returns null.
			if (_partType == ((NodeRealizer.nodeStyleKeyClass == null) ? (NodeRealizer.nodeStyleKeyClass = NodeRealizer.loadClass(NodeStyleKey.class.getName())) : NodeRealizer.nodeStyleKeyClass)) {
				return config.nodeStyle;
			}
			if (_partType == ((NodeRealizer.edgeStyleKeyClass == null) ? (NodeRealizer.edgeStyleKeyClass = NodeRealizer.loadClass(EdgeStyleKey.class.getName())) : NodeRealizer.edgeStyleKeyClass)) {
				return config.edgeStyle;
			}
			if (_partType == ((NodeRealizer.labelStyleKeyClass == null) ? (NodeRealizer.labelStyleKeyClass = NodeRealizer.loadClass(LabelStyleKey.class.getName())) : NodeRealizer.labelStyleKeyClass)) {
				return config.labelStyle;
			}
			if (_partType == ((NodeRealizer.portStyleKeyClass == null) ? (NodeRealizer.portStyleKeyClass = NodeRealizer.loadClass(PortStyleKey.class.getName())) : NodeRealizer.portStyleKeyClass)) {
				return config.portStyle;
			}
			if (_partType == ((NodeRealizer.bendStyleKeyClass == null) ? (NodeRealizer.bendStyleKeyClass = NodeRealizer.loadClass(BendStyleKey.class.getName())) : NodeRealizer.bendStyleKeyClass)) {
				return config.bendStyle;
			}
			if (_partType == ((NodeRealizer.arrowStyleKeyClass == null) ? (NodeRealizer.arrowStyleKeyClass = NodeRealizer.loadClass(ArrowStyleKey.class.getName())) : NodeRealizer.arrowStyleKeyClass)) {
				return config.arrowStyle;
			}
			if (_partType == ((NodeRealizer.fillStyleKeyClass == null) ? (NodeRealizer.fillStyleKeyClass = NodeRealizer.loadClass(FillStyleKey.class.getName())) : NodeRealizer.fillStyleKeyClass)) {
				return config.fillStyle;
			}
			if (_partType == ((NodeRealizer.shadowStyleKeyClass == null) ? (NodeRealizer.shadowStyleKeyClass = NodeRealizer.loadClass(ShadowStyleKey.class.getName())) : NodeRealizer.shadowStyleKeyClass)) {
				return config.shadowStyle;
			}
			if (_partType == ((NodeRealizer.fontStyleKeyClass == null) ? (NodeRealizer.fontStyleKeyClass = NodeRealizer.loadClass(FontStyleKey.class.getName())) : NodeRealizer.fontStyleKeyClass)) {
				return config.fontStyle;
			}
			if (_partType == ((NodeRealizer.clipStyleKeyClass == null) ? (NodeRealizer.clipStyleKeyClass = NodeRealizer.loadClass(ClipStyleKey.class.getName())) : NodeRealizer.clipStyleKeyClass)) {
				return config.clipStyle;
			}
			if (_partType == ((NodeRealizer.decorationKeyClass == null) ? (NodeRealizer.decorationKeyClass = NodeRealizer.loadClass(DecorationKey.class.getName())) : NodeRealizer.decorationKeyClass)) {
				return config.decoration;
			}
			if (_partType == ((NodeRealizer.nodeModelKeyClass == null) ? (NodeRealizer.nodeModelKeyClass = NodeRealizer.loadClass(NodeModelKey.class.getName())) : NodeRealizer.nodeModelKeyClass)) {
				return config.nodeModel;
			}
			if (_partType == ((NodeRealizer.contentStyleKeyClass == null) ? (NodeRealizer.contentStyleKeyClass = NodeRealizer.loadClass(ContentStyleKey.class.getName())) : NodeRealizer.contentStyleKeyClass)) {
				return config.contentStyle;
			}
			if (_partType == ((NodeRealizer.nodeShapeKeyClass == null) ? (NodeRealizer.nodeShapeKeyClass = NodeRealizer.loadClass(NodeShapeKey.class.getName())) : NodeRealizer.nodeShapeKeyClass)) {
				return config.shapeStyle;
			}
			if (_partType == ((NodeRealizer.nodeSizeKeyClass == null) ? (NodeRealizer.nodeSizeKeyClass = NodeRealizer.loadClass(NodeSizeKey.class.getName())) : NodeRealizer.nodeSizeKeyClass)) {
				return config.sizeStyle;
			}
			if (_partType == ((NodeRealizer.nodeLocationKeyClass == null) ? (NodeRealizer.nodeLocationKeyClass = NodeRealizer.loadClass(NodeLocationKey.class.getName())) : NodeRealizer.nodeLocationKeyClass)) {
				return config.location;
			}
			if (_partType == ((NodeRealizer.viewFactoryClass == null) ? (NodeRealizer.viewFactoryClass = NodeRealizer.loadClass(ViewFactory.class.getName())) : NodeRealizer.viewFactoryClass)) {
				return config.viewFactory;
			}
			return null;
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}

	RealizerConfig getDefaultConfig() {
		return this.defaultConfig;
	}

	RealizerConfig getConfig(final String _name) {
		long secretKey = RealizerRegistry.secretKey;
		secretKey ^= 0x7431931573a0L;
		final RealizerConfig config = (RealizerConfig) this.configs.get(_name);
		try {
			if (config == null) {
				// Unknown names fail here, which also makes applyConfig reject them before
				// touching the node.
				throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + _name + '\"');
			}
			return config;
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}

	public void applyConfig(final NodeRealizer _nreal, final String _name) {
		final RealizerConfig config = this.getConfig(_name);
		try {
			// Registering again under the same name builds a new config instance, so nodes
			// switched to that name are refreshed even if the contents are equal.
			if (_nreal.config != config) {
				_nreal.config = config;
				refreshNode(_nreal);
			}
		} catch (IllegalArgumentException e) {
			throw e;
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
		try {
			// The shape part is optional; without it the node still gets its styles updated and is
			// invalidated.
			if (shapeStyle != null) {
				shapeStyle.apply(_nreal);
			}
		} catch (IllegalArgumentException e) {
			throw e;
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
		config.nodeStyle = (NodeStyleKey) _config.get((NodeRealizer.nodeStyleKeyClass == null) ? (NodeRealizer.nodeStyleKeyClass = NodeRealizer.loadClass(NodeStyleKey.class.getName())) : NodeRealizer.nodeStyleKeyClass);
		config.edgeStyle = (EdgeStyleKey) _config.get((NodeRealizer.edgeStyleKeyClass == null) ? (NodeRealizer.edgeStyleKeyClass = NodeRealizer.loadClass(EdgeStyleKey.class.getName())) : NodeRealizer.edgeStyleKeyClass);
		config.labelStyle = (LabelStyleKey) _config.get((NodeRealizer.labelStyleKeyClass == null) ? (NodeRealizer.labelStyleKeyClass = NodeRealizer.loadClass(LabelStyleKey.class.getName())) : NodeRealizer.labelStyleKeyClass);
		config.portStyle = (PortStyleKey) _config.get((NodeRealizer.portStyleKeyClass == null) ? (NodeRealizer.portStyleKeyClass = NodeRealizer.loadClass(PortStyleKey.class.getName())) : NodeRealizer.portStyleKeyClass);
		config.bendStyle = (BendStyleKey) _config.get((NodeRealizer.bendStyleKeyClass == null) ? (NodeRealizer.bendStyleKeyClass = NodeRealizer.loadClass(BendStyleKey.class.getName())) : NodeRealizer.bendStyleKeyClass);
		config.arrowStyle = (ArrowStyleKey) _config.get((NodeRealizer.arrowStyleKeyClass == null) ? (NodeRealizer.arrowStyleKeyClass = NodeRealizer.loadClass(ArrowStyleKey.class.getName())) : NodeRealizer.arrowStyleKeyClass);
		config.fillStyle = (FillStyleKey) _config.get((NodeRealizer.fillStyleKeyClass == null) ? (NodeRealizer.fillStyleKeyClass = NodeRealizer.loadClass(FillStyleKey.class.getName())) : NodeRealizer.fillStyleKeyClass);
		config.shadowStyle = (ShadowStyleKey) _config.get((NodeRealizer.shadowStyleKeyClass == null) ? (NodeRealizer.shadowStyleKeyClass = NodeRealizer.loadClass(ShadowStyleKey.class.getName())) : NodeRealizer.shadowStyleKeyClass);
		config.fontStyle = (FontStyleKey) _config.get((NodeRealizer.fontStyleKeyClass == null) ? (NodeRealizer.fontStyleKeyClass = NodeRealizer.loadClass(FontStyleKey.class.getName())) : NodeRealizer.fontStyleKeyClass);
		config.clipStyle = (ClipStyleKey) _config.get((NodeRealizer.clipStyleKeyClass == null) ? (NodeRealizer.clipStyleKeyClass = NodeRealizer.loadClass(ClipStyleKey.class.getName())) : NodeRealizer.clipStyleKeyClass);
		config.decoration = (DecorationKey) _config.get((NodeRealizer.decorationKeyClass == null) ? (NodeRealizer.decorationKeyClass = NodeRealizer.loadClass(DecorationKey.class.getName())) : NodeRealizer.decorationKeyClass);
		config.nodeModel = (NodeModelKey) _config.get((NodeRealizer.nodeModelKeyClass == null) ? (NodeRealizer.nodeModelKeyClass = NodeRealizer.loadClass(NodeModelKey.class.getName())) : NodeRealizer.nodeModelKeyClass);
		config.contentStyle = (ContentStyleKey) _config.get((NodeRealizer.contentStyleKeyClass == null) ? (NodeRealizer.contentStyleKeyClass = NodeRealizer.loadClass(ContentStyleKey.class.getName())) : NodeRealizer.contentStyleKeyClass);
		config.shapeStyle = (NodeShapeKey) _config.get((NodeRealizer.nodeShapeKeyClass == null) ? (NodeRealizer.nodeShapeKeyClass = NodeRealizer.loadClass(NodeShapeKey.class.getName())) : NodeRealizer.nodeShapeKeyClass);
		config.sizeStyle = (NodeSizeKey) _config.get((NodeRealizer.nodeSizeKeyClass == null) ? (NodeRealizer.nodeSizeKeyClass = NodeRealizer.loadClass(NodeSizeKey.class.getName())) : NodeRealizer.nodeSizeKeyClass);
		config.location = (NodeLocationKey) _config.get((NodeRealizer.nodeLocationKeyClass == null) ? (NodeRealizer.nodeLocationKeyClass = NodeRealizer.loadClass(NodeLocationKey.class.getName())) : NodeRealizer.nodeLocationKeyClass);
		config.viewFactory = (ViewFactory) _config.get((NodeRealizer.viewFactoryClass == null) ? (NodeRealizer.viewFactoryClass = NodeRealizer.loadClass(ViewFactory.class.getName())) : NodeRealizer.viewFactoryClass);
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
