/*
 * Keeps named handler sets and hands them to hosts. Each set is built from a map keyed by Class
 * objects. register copies the entries for sixteen known keys into a new HandlerSet and stores it
 * under its name. lookup reads one entry back by the same key, and attach installs a stored set on
 * a HandlerHost. A set is stored only when it has both a PathCalculator and a BendHandler entry,
 * which createDefaults supplies as a minimal starting map.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class HandlerRegistry {

    /**
     * The constructor does not place this set in handlers, so lookup and attach reach it by name
     * only if something is registered under that name.
     */
    private final HandlerSet defaults;
    Map handlers;
    Set handlerNames;

    private HandlerRegistry() {
        defaults = new HandlerSet("DEFAULT");
        defaults.bendHandler = new DefaultBendHandler();
        defaults.pathCalculator = new DefaultPathCalculator();
        handlers = new HashMap();
        // A live read-only view of the map's keys, so it reflects later register and unregister
        // calls without being rebuilt.
        handlerNames = Collections.unmodifiableSet(handlers.keySet());
    }

    /**
     * Each call returns a new mutable map holding only the two entries register requires, so
     * callers can add more keys before passing it in.
     */
    public Map createDefaults() {
        Map map = new HashMap();
        map.put(BendHandler.class, new DefaultBendHandler());
        map.put(PathCalculator.class, new DefaultPathCalculator());
        return map;
    }

    /**
     * A key missing from the map leaves its field null, and reusing a name replaces the set stored
     * earlier.
     */
    public void register(String name, Map map) {
        HandlerSet handlerSet = new HandlerSet(name);
        handlerSet.option = (bm)map.get(bm.class);
        handlerSet.listener = (gH)map.get(gH.class);
        handlerSet.spacing = (d1)map.get(d1.class);
        handlerSet.factory = (bK)map.get(bK.class);
        handlerSet.layout = (hz)map.get(hz.class);
        handlerSet.pathCalculator = (PathCalculator)map.get(PathCalculator.class);
        handlerSet.labeler = (h_)map.get(h_.class);
        handlerSet.sorter = (d7)map.get(d7.class);
        handlerSet.renderer = (Y)map.get(Y.class);
        handlerSet.painter = (g2)map.get(g2.class);
        handlerSet.bendHandler = (BendHandler)map.get(BendHandler.class);
        handlerSet.nodeHandler = (NodeHandler)map.get(NodeHandler.class);
        handlerSet.filter = (fH)map.get(fH.class);
        handlerSet.edgeHandler = (EdgeHandler)map.get(EdgeHandler.class);
        handlerSet.visitor = (c6)map.get(c6.class);
        handlerSet.router = (j0)map.get(j0.class);
        // These checks run after the set is built. If either required entry is missing, nothing is
        // stored and any set already under the name stays.
        if(handlerSet.pathCalculator == null)
            throw new IllegalArgumentException("Need PathCalculator instance!");
        if(handlerSet.bendHandler == null)
            throw new IllegalArgumentException("Need BendHandler instance!");
        else
            handlers.put(name, handlerSet);
    }

    /**
     * Class objects are compared by identity, so any key other than the sixteen listed returns
     * null, as does an unknown name.
     */
    public Object lookup(String name, Class type) {
        HandlerSet handlerSet = (HandlerSet)handlers.get(name);
        if(handlerSet == null)
            return null;
        if(type == bm.class)
            return handlerSet.option;
        if(type == gH.class)
            return handlerSet.listener;
        if(type == d1.class)
            return handlerSet.spacing;
        if(type == bK.class)
            return handlerSet.factory;
        if(type == hz.class)
            return handlerSet.layout;
        if(type == PathCalculator.class)
            return handlerSet.pathCalculator;
        if(type == h_.class)
            return handlerSet.labeler;
        if(type == d7.class)
            return handlerSet.sorter;
        if(type == Y.class)
            return handlerSet.renderer;
        if(type == g2.class)
            return handlerSet.painter;
        if(type == BendHandler.class)
            return handlerSet.bendHandler;
        if(type == NodeHandler.class)
            return handlerSet.nodeHandler;
        if(type == fH.class)
            return handlerSet.filter;
        if(type == EdgeHandler.class)
            return handlerSet.edgeHandler;
        if(type == c6.class)
            return handlerSet.visitor;
        if(type == j0.class)
            return handlerSet.router;
        else
            return null;
    }

    HandlerSet getDefaults() {
        return defaults;
    }

    // Switches the host to the named handler set and lets it refresh.
    public void attach(HandlerHost host, String name) {
        HandlerSet handlerSet = (HandlerSet)handlers.get(name);
        if(handlerSet == null)
            throw new IllegalArgumentException();
        // If the set is already attached, nothing happens, so the edge handler is not installed
        // twice and the host is not refreshed again.
        if(HandlerHost.getHandlerSet(host) != handlerSet) {
            HandlerHost.setHandlerSet(host, handlerSet);
            if(HandlerHost.getHandlerSet(host).edgeHandler != null)
                HandlerHost.getHandlerSet(host).edgeHandler.install(host);
            host.refresh();
        }
    }

    public Set getHandlerNames() {
        return handlerNames;
    }

    /**
     * After removal the name drops out of handlerNames, and attach with it throws.
     */
    public void unregister(String name) {
        handlers.remove(name);
    }

    HandlerRegistry(RegistryAccess access) {
        this();
    }
}
