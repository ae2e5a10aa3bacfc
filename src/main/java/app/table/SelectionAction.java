/*
 * Removes selected elements from a view's graph. Edge labels, bends and edges go first. Then, for
 * each selected node, its table rows and columns, ports and labels are removed, and finally the
 * node itself. A bit mask decides which element kinds may go, and every removal passes through a
 * protected hook that subclasses can override. For each node, collectFilters maps labels to the
 * row, column or port they belong to, processTarget decides and removes, and clearFilters drops
 * the maps again, so a label follows its owner's fate. A whole run sits between the graph's pre
 * and post events.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;

import app.base.LabelModel;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.table.grid.Column;
import app.table.grid.ColumnLabelModel;
import app.table.grid.Row;
import app.table.grid.RowLabelModel;
import app.table.grid.Table;
import app.table.grid.TableRealizer;
import app.table.hierarchy.AutoBoundsFeature;
import app.table.hierarchy.HierarchyManager;

public class SelectionAction extends AbstractAction
{
    /**
     * Each bit enables one element kind, as tested below: 1 edge labels, 2 selected edges, 4
     * bends, 8 plain nodes, 16 group nodes, 32 table nodes, 64 node labels, 128 rows, 256 columns,
     * 512 ports.
     */
    public static final int BIT_ONE = 1;
    public static final int BIT_TWO = 2;
    public static final int BIT_FOUR = 4;
    public static final int BIT_EIGHT = 8;
    public static final int BIT_SIXTEEN = 1 << 4;
    public static final int BIT_THIRTY_TWO = 1 << 5;
    public static final int BIT_SIXTY_FOUR = 1 << 6;
    public static final int BIT_ONE_TWO_EIGHT = 1 << 7;
    public static final int BIT_TWO_FIVE_SIX = 1 << 8;
    public static final int BIT_FIVE_ONE_TWO = 1 << 9;
    /**
     * Value 56, the three node kinds: plain, group and table.
     */
    public static final int BITS_NAVIGATE = BIT_EIGHT |
            BIT_SIXTEEN | BIT_THIRTY_TWO;
    /**
     * Value 639, the starting mask: every kind except rows (128) and columns (256), so table rows
     * and columns stay unless the mask is widened.
     */
    private static final int ALL_BITS_DEFAULT =
            BIT_FIVE_ONE_TWO | BIT_SIXTY_FOUR |
            BITS_NAVIGATE |
            BIT_FOUR | BIT_TWO | BIT_ONE;
    /**
     * Value 1023, all ten bits set.
     */
    public static final int BITS_ALL = ALL_BITS_DEFAULT |
            BIT_ONE_TWO_EIGHT | BIT_TWO_FIVE_SIX;
    /**
     * View that findTarget passes to ViewActions.viewOf along with the event; it is null when
     * built with the no-argument constructor.
     */
    private final GraphView target;
    private int mask;
    /**
     * When set, a selected table node is kept if any of its rows or columns was accepted while it
     * was handled; see matchesRow.
     */
    private boolean inverted;
    /**
     * Set by acceptGroup and acceptRowFilter whenever they accept, and reset before and after each
     * node, so it reflects only the current node's row and column decisions.
     */
    private boolean changed;
    /**
     * Maps from a label to its row, column or port, filled by collectFilters and nulled by
     * clearFilters. matchesEntry reads them, so it can only run while a node is being handled.
     */
    private Map groupFilters;
    private Map rowFilters;
    private Map entryFilters;
    /**
     * Nodes already passed to backupRealizers during the current node pass, so each is passed at
     * most once.
     */
    private Set visitedTargets;
    /**
     * When set, a parent group's enabled auto-bounds feature is turned off while a child is
     * changed and turned back on afterwards.
     */
    private boolean keepingParentBounds;

    public SelectionAction()
    {
        this(null);
    }

    public SelectionAction(GraphView p_target)
    {
        super(ViewActions.SELECTION_ACTION.toString());
        target = p_target;
        mask = ALL_BITS_DEFAULT;
    }

    public int getMask()
    {
        return mask;
    }

    public void setMask(int p_mask)
    {
        mask = p_mask;
    }

    public boolean isInverted()
    {
        return inverted;
    }

    public void setInverted(boolean p_flag)
    {
        inverted = p_flag;
    }

    public boolean isKeepingParentBounds()
    {
        return keepingParentBounds;
    }

    public void setKeepingParentBounds(boolean p_flag)
    {
        keepingParentBounds = p_flag;
    }

    /**
     * A bend qualifies only under bit 4 and when the bend itself is selected; the edge argument is
     * not consulted.
     */
    protected boolean matchesStructure(Edge p_struct,
            Bend p_bend)
    {
        return ((getMask() &
                SelectionAction.BIT_FOUR) ==
                SelectionAction.BIT_FOUR &&
                p_bend.isSelected());
    }

    /**
     * An edge label needs bit 1 and its own selection.
     */
    protected boolean matchesFlag(Edge p_struct, EdgeLabel p_label)    
    {
        return ((getMask() &
                SelectionAction.BIT_ONE) ==
                SelectionAction.BIT_ONE &&
                p_label.isSelected());
    }

    /**
     * An edge goes when bit 2 is on and the edge is selected, or when the port at either of its
     * ends is going to be removed, so edges attached to a deleted port go too.
     */
    protected boolean matchesAny(ViewGraph p_frame,
            Edge p_struct)
    {
        return (((getMask() &
                SelectionAction.BIT_TWO) ==
                SelectionAction.BIT_TWO &&
                p_frame.isEdgeSelected(p_struct)) ||
                matchesPair(p_frame, p_struct, true) ||
                matchesPair(p_frame, p_struct, false));
    }

    /**
     * p_source true checks the source end and false the target end. With no port at that end, this
     * side does not match.
     */
    private boolean matchesPair(ViewGraph p_frame,
            Edge p_struct, boolean p_source)
    {
        boolean match = false;
        NodePort port =
                NodePort.atEdgeEnd(p_frame, p_struct,
                p_source);

        if(port != null)
        {
            match = matchesEntryFilter((p_source) ? p_struct.source() :
                    p_struct.target(), port);
        }

        return match;
    }

    /**
     * Under bit 64, a label qualifies if it is selected itself, or if the row, column or port that
     * collectFilters mapped it to is accepted. Each containsKey test is joined by && and binds
     * before the ||, so it guards its own cast.
     */
    protected boolean matchesEntry(Node p_target, NodeLabel p_entry)    
    {
        return ((getMask() &
                SelectionAction.BIT_SIXTY_FOUR) ==
                SelectionAction.BIT_SIXTY_FOUR &&
                ((p_entry.isSelected() ||
                groupFilters.containsKey(p_entry) &&
                acceptGroup(p_target, (Row)
                groupFilters.get(p_entry))) ||
                rowFilters.containsKey(p_entry) &&
                acceptRowFilter(p_target, (Column)
                rowFilters.get(p_entry)) ||
                entryFilters.containsKey(p_entry) &&
                matchesEntryFilter(p_target,
                (NodePort) entryFilters.get(p_entry))));
    }

    /**
     * A row needs bit 128 and its own selection. A true result also sets changed, which matchesRow
     * reads later.
     */
    protected boolean acceptGroup(Node p_target,
            Row p_group)
    {
        boolean accept =
                ((getMask() &
                SelectionAction.BIT_ONE_TWO_EIGHT) ==
                SelectionAction.BIT_ONE_TWO_EIGHT &&
                p_group.isSelected());

        changed |= accept;

        return accept;
    }

    /**
     * A column needs bit 256 and its own selection, and it sets changed the same way a row does.
     */
    protected boolean acceptRowFilter(Node p_target,
            Column p_column)
    {
        boolean accept =
                ((getMask() &
                SelectionAction.BIT_TWO_FIVE_SIX) ==
                SelectionAction.BIT_TWO_FIVE_SIX &&
                p_column.isSelected());

        changed |= accept;

        return accept;
    }

    /**
     * Only a selected node can match, and its kind picks the bit: table realizers use 32 (plus,
     * when inverted, no accepted row or column), hierarchy group nodes use 16, and all others use
     * 8. Example with BITS_ALL, inverted set and a table holding one selected row: changed is
     * true, so this returns false and only the row goes. With inverted unset, the table goes too.
     */
    protected boolean matchesRow(ViewGraph p_frame, Node p_target)    
    {
        boolean match = false;
        int mask = getMask();

        if(p_frame.isSelected(p_target))
        {
            NodeRealizer comp = ViewActions.realizerOf(p_frame,
                    p_target);

            if(comp instanceof TableRealizer)
            {
                match = (((mask &
                        SelectionAction.BIT_THIRTY_TWO) ==
                        SelectionAction.BIT_THIRTY_TWO) &&
                        (!isInverted() || !changed));
            }
            else
            {
                HierarchyManager tree =
                        HierarchyManager.forGraph(p_frame);

                if(tree != null && tree.isGroupNode(p_target))
                {
                    match = ((mask & SelectionAction.BIT_SIXTEEN) ==
                            SelectionAction.BIT_SIXTEEN);
                }
                else
                {
                    match = ((mask & SelectionAction.BIT_EIGHT) ==
                            SelectionAction.BIT_EIGHT);
                }
            }
        }

        return match;
    }

    /**
     * A port needs bit 512 and its own selection.
     */
    protected boolean matchesEntryFilter(Node p_target, 
            NodePort p_port)
    {
        return ((getMask() &
                SelectionAction.BIT_FIVE_ONE_TWO) ==
                SelectionAction.BIT_FIVE_ONE_TWO &&
                p_port.isSelected());
    }

    /**
     * The maps exist only for the duration of processTarget, so each node sees only its own label
     * mappings and a fresh changed flag.
     */
    protected void handleTarget(ViewGraph p_frame, Node p_target)
    {
        collectFilters(p_frame, p_target);
        processTarget(p_frame, p_target);
        clearFilters(p_frame, p_target);
    }

    /**
     * Decides and carries out every removal for one node: its parts go first and the node itself
     * last.
     */
    private void processTarget(ViewGraph p_frame, Node p_target)
    {
        boolean alert = NodeRealizer.alert;
        NodeRealizer comp =
                ViewActions.realizerOf(p_frame, p_target);
        // This must run before matchesRow, because its acceptGroup and acceptRowFilter calls set
        // changed, which matchesRow reads for inverted tables.
        boolean losesParts = hasMatchingChild(comp, p_target);
        boolean match = matchesRow(p_frame, p_target);
        AutoBoundsFeature parentBounds = null;

        // Handle the parent group node.
        if((losesParts || match) && isKeepingParentBounds() &&
                p_frame.getHierarchyManager() != null)
        {
            // Is the target inside a group?
            Node parent =
                    p_frame.getHierarchyManager().getParentNode(p_target);

            // A top-level node has no parent and skips the parent handling.
            if(parent != null)
            {
                // HashSet.add returns false for a node already seen, so each parent is passed to
                // backupRealizers once per run.
                if(visitedTargets.add(parent))
                {
                    p_frame.backupRealizers(new NodeList(parent).nodes());
                }

                // Suspend the parent's automatic bounds.
                AutoBoundsFeature bounds =
                        p_frame.getRealizer(parent).getAutoBoundsFeature();

                // Only a feature that is on gets disabled and remembered in parentBounds, so the
                // re-enable at the end touches only features this method switched off.
                if(bounds != null && bounds.isEnabled())
                {
                    bounds.setEnabled(false);
                    parentBounds = bounds;
                }
            }
        }

        // A node that will lose parts has its own realizer, and the realizers of its edges if it
        // has any, passed to backupRealizers before anything changes; its realizer is then fetched
        // again, so the removals act on whatever realizer the graph holds now.
        if(losesParts)
        {
            if(visitedTargets.add(p_target))
            {
                p_frame.backupRealizers(new NodeList(p_target).nodes());
            }

            if(p_target.degree() > 0)
            {
                p_frame.backupRealizers(p_target.edges());
            }

            comp = ViewActions.realizerOf(p_frame, p_target);
        }
        
        // Is this a table?
        if(comp instanceof TableRealizer)
        {
            // Process it.
            Table ui =
                    ((TableRealizer) comp).getTable();
            // Rows are visited from the last index down, so a removal does not shift indexes still
            // to be visited. With two or more top-level rows, each one goes through matchesGroup
            // and the lone-first-row block is skipped.
            int cp = ui.rowCount();

            table:
            {
                rows:
                {
                    singleRow:
                    {
                        // Walk the rows down to the second one.
                        while(cp-- > 1)
                        {
                            matchesGroup(p_target,
                                    ui.getRow(cp));

                            // Iterating exit.
                            if(alert) break singleRow;
                        }

                        if(ui.rowCount() > 1)
                        {
                            matchesGroup(p_target,
                                    ui.getRow(0));

                            if(!alert) break rows;
                        }
                    }

                    // Walk over the first row.
                    Row parent =
                            ui.getRow(0);
                    // Reached only when the table has at most one top-level row. That row's nested
                    // rows are handled recursively, and the row itself is removed only if it is
                    // accepted and still holds nested rows afterwards. For example, a selected
                    // lone row with no nested rows stays.
                    int child = parent.rowCount();

                    children:
                    {
                        while(child-- > 0)
                        {
                            matchesGroup(p_target,
                                    parent.getRow(child));

                            // Iterating exit.
                            if(alert) break children;
                        }

                        // Should we clear the row?
                        if(acceptGroup(p_target, parent) &&
                                parent.rowCount() > 0)
                        {
                            clearGroup(p_target, parent);
                        }
                    }
                }

                // Walk the columns down to the second one.
                cp = ui.columnCount();

                // Columns follow the same scheme as rows: with two or more top-level columns, all
                // go through matchesRowFilter, and break table skips the lone-first-column block.
                singleColumn:
                {
                    while(cp-- > 1)
                    {
                        matchesRowFilter(p_target,
                                ui.getColumn(cp));

                        // Iterating exit.
                        if(alert) break singleColumn;
                    }

                    if(ui.columnCount() > 1)
                    {
                        matchesRowFilter(p_target,
                                ui.getColumn(0));

                        if(!alert) break table;
                    }
                }

                // Walk over the first column.
                Column firstColumn =
                        ui.getColumn(0);
                // A lone top-level column is treated like a lone row: its nested columns are
                // handled first, and the column itself is removed only if it is accepted and still
                // holds nested columns.
                int child = firstColumn.columnCount();

                while(child-- > 0)
                {
                    matchesRowFilter(p_target,
                            firstColumn.getColumn(child));

                    // Iterating exit.
                    if(alert) break table;
                }

                // Should we accept this column?
                if(acceptRowFilter(p_target, firstColumn) &&
                        firstColumn.columnCount() > 0)
                {
                    acceptRow(p_target, firstColumn);
                }
            }
        }

        // Walk the ports. Remove any that
        // apply.
        int cp = comp.portCount();
        int count;

        // Ports are scanned from the last index down, because removeEntryFilter removes by index
        // and the lower indexes stay valid. After the scan, count takes the label count for the
        // next loop.
        while(true)
        {
            if(cp-- > 0)
            {
                NodePort port = comp.getPort(cp);

                count = matchesEntryFilter(p_target, port) ? 1 : 0;

                // Iterating exit.
                if(alert) break;
                if(count == 0) continue;

                removeEntryFilter(comp, port, cp);

                if(!alert) continue;
            }

            count = comp.labelCount();

            break;
        }

        // Walk the labels. Remove any that
        // apply; remove the target if it matches.
        int index = count;
        boolean cleanMatch;

        // Labels are also scanned from the end. They are judged after the ports are gone, but
        // matchesEntryFilter reads only the port's selection, so labels of removed ports still
        // match.
        while(true)
        {
            if(index-- > 0)
            {
                NodeLabel entry = comp.getLabel(index);

                cleanMatch = matchesEntry(p_target, entry);

                // Iterating exit.
                if(alert) break;
                if(!cleanMatch) continue;

                removeEntry(comp, entry, index);

                if(!alert) continue;
            }

            // Once the labels are done, the node's own verdict from matchesRow decides whether the
            // node is removed.
            cleanMatch = match;

            break;
        }

        if(cleanMatch)
        {
            discardTarget(p_frame, p_target);
        }

        // Restore the parent's automatic bounds.
        if(parentBounds != null)
        {
            parentBounds.setEnabled(true);
        }
    }

    /**
     * Rebuilds the maps from this node's labels. A label with a PortLabelModel maps to the port
     * its model parameter resolves to. On table realizers, a RowLabelModel or ColumnLabelModel
     * label maps to its row or column. A lookup that returns null leaves the label unmapped, so it
     * can then match only by its own selection.
     */
    private void collectFilters(ViewGraph p_frame, 
            Node p_target)
    {
        boolean alert = NodeRealizer.alert;
        changed = false;
        groupFilters = new HashMap();
        rowFilters = new HashMap();
        entryFilters = new HashMap();

        // Walk the labels.
        NodeRealizer comp =
                ViewActions.realizerOf(p_frame, p_target);

        if(comp.labelCount() > 0)
        {
            boolean flag = (comp instanceof TableRealizer);
            TableRealizer lane = (flag) ?
                    (TableRealizer) comp : null;

            int index = 0;
            int cp = comp.labelCount();

            do
            {
                if(index < cp)
                {
                    NodeLabel entry = comp.getLabel(index);

                    LabelModel key = entry.getLabelModel();

                    check:
                    {
                        if(key instanceof PortLabelModel)
                        {
                            NodePort port =
                                    PortLabelModel.portFor(comp,
                                    entry.getModelParameter());

                            if(port == null) break check;

                            entryFilters.put(entry, port);

                            // A label already mapped to a port is not also checked against the row
                            // and column models.
                            if(!alert) break check;
                        }

                        if(flag)
                        {
                            if(key instanceof RowLabelModel)
                            {
                                Row group =
                                        RowLabelModel.rowFor(lane,
                                        entry.getModelParameter());

                                if(group == null) break check;

                                groupFilters.put(entry,
                                        group);

                                if(!alert) break check;
                            }

                            if(key instanceof ColumnLabelModel)
                            {
                                Column column =
                                        ColumnLabelModel.columnFor(lane,
                                        entry.getModelParameter());

                                if(column != null)
                                {
                                    rowFilters.put(entry, column);
                                }
                            }
                        }
                    }

                    // Iterating control.
                    index++;
                }
                else
                {
                    // Iterating exit.
                    break;
                }
            }
            while(!alert);
        }
    }

    /**
     * Nulls the maps and clears changed, so mappings from one node cannot reach the next.
     */
    private void clearFilters(ViewGraph p_frame, Node p_target)
    {
        entryFilters = null;
        rowFilters = null;
        groupFilters = null;
        changed = false;
    }

    /**
     * Does nothing when no view is found; otherwise all views of the graph are updated after the
     * run.
     */
    public void actionPerformed(ActionEvent p_action)
    {
        GraphView view =
                findTarget(p_action);

        if(view != null)
        {
            applySelection(view);
            view.getGraph().updateViews();
        }
    }

    /**
     * The post event is fired in finally, so it pairs with the pre event even when a removal
     * throws. Edges are handled before any node is removed, so they are judged while all selected
     * nodes still exist.
     */
    public void applySelection(GraphView p_view)
    {
        boolean alert = NodeRealizer.alert;
        ViewGraph frame =
                p_view.getGraph();

        frame.firePreEvent();

        try
        {
            // Walk all edges: labels, bends and port-attached edges may go on unselected edges.
            EdgeCursor si =
                    frame.edges();

            while(si.ok())
            {
                selectStructureTarget(frame, si.edge());

                // Iterating control.
                si.next();

                // Iterating exit.
                if(alert) break;
            }

            // Exists only for the node pass and is reset to null after it.
            visitedTargets = new HashSet();

            // Now walk the selected nodes.
            HierarchyManager tree =
                    frame.getHierarchyManager();

            // Without a hierarchy, the selection cursor is walked directly. With one, a separate
            // copy of the selected nodes is handed with this action to NodeOrderCollector during a
            // traversal from the root, and the loop then walks that copy.
            if(tree == null)
            {
                NodeCursor ti =
                        frame.selectedNodes();

                while(ti.ok())
                {
                    handleTarget(frame, ti.node());

                    // Iterating control.
                    ti.next();

                    // Iterating exit.
                    if(alert) return;
                }
            }
            else
            {
                // Copy the selected nodes.
                ArrayList list =
                        new ArrayList(frame.selectedNodeList());

                // Process the node hierarchy.
                tree.traverse(tree.rootOf(frame),
                        new NodeOrderCollector(this, list));

                // Walk the nodes.
                for(Object item : list)
                {
                    handleTarget(frame, (Node) item);

                    // Iterating exit.
                    if(alert) return;
                }
            }

            visitedTargets = null;
        }
        finally
        {
            frame.firePostEvent();
        }
    }

    /**
     * Handles one edge. If any of its labels or bends will go, its realizer is passed to
     * backupRealizers and then fetched again, so the later removals act on whatever realizer the
     * graph holds now. Matching labels and bends are then removed, and finally the edge itself if
     * matchesAny holds.
     */
    protected void selectStructureTarget(ViewGraph p_frame, Edge p_struct)
    {
        boolean alert = NodeRealizer.alert;
        EdgeRealizer realizer =
                p_frame.getEdgeRealizer(p_struct);
        boolean match = hasMatch(realizer, p_struct);

        if(match)
        {
            p_frame.backupRealizers(new EdgeList(
                    p_struct).edges());

            realizer = p_frame.getEdgeRealizer(p_struct);
        }

        // Walk the edge labels.
        EdgeLabelCursor fi = realizer.labels();
        int count;

        while(true)
        {
            if(fi.ok())
            {
                count = matchesFlag(p_struct,
                        fi.label()) ? 1 : 0;

                // Iterating exit.
                if(alert) break;

                if(count != 0)
                {
                    removeMatch(realizer,
                            fi.label());
                }

                fi.next();

                if(!alert) continue;
            }

            count = realizer.bendCount();

            break;
        }

        // Walk the bends.
        int cp = count;

        // Bends are removed from the last index down, so the indexes still to be visited stay
        // unchanged.
        while(true)
        {
            if(cp-- > 0)
            {
                Bend bend =
                        realizer.getBend(cp);

                match = matchesStructure(p_struct,
                        bend);

                // Iterating exit.
                if(alert) break;
                if(!match) continue;

                removeMatch(realizer, bend, cp);

                if(!alert) continue;
            }

            // match is reused here: from this point on it holds the edge's own verdict.
            match = matchesAny(p_frame, p_struct);

            break;
        }

        if(match)
        {
            unselectStructure(p_frame, p_struct);
        }
    }

    protected GraphView findTarget(ActionEvent p_action)
    {
        return ViewActions.viewOf(p_action, target);
    }

    /**
     * A read-only pre-check that returns true as soon as one label or bend would be removed.
     */
    boolean hasMatch(EdgeRealizer p_realizer, Edge p_struct)
    {
        boolean alert = NodeRealizer.alert;
        EdgeLabelCursor it = p_realizer.labels();
        int count;

        while(true)
        {
            if(it.ok())
            {
                count = matchesFlag(p_struct,
                        it.label()) ? 1 : 0;

                // Iterating exit.
                if(alert) break;
                if(count != 0) return true;

                it.next();

                if(!alert) continue;
            }

            count = p_realizer.bendCount();

            break;
        }

        if(count > 0)
        {
            for(int cp = 0; cp < p_realizer.bendCount(); cp++)
            {
                boolean match = matchesStructure(p_struct,
                        p_realizer.getBend(cp));

                // Iterating exit.
                if(alert) return match;
                if(match) return true;
            }
        }

        return false;
    }

    /**
     * Returns true if any row, column, port or label of the node would go. Unlike hasMatch it has
     * a side effect: accepting a row or column sets changed.
     */
    boolean hasMatchingChild(NodeRealizer p_comp,
            Node p_target)
    {
        boolean alert = NodeRealizer.alert;

        int cp;

        table:
        {
            if(p_comp instanceof TableRealizer)
            {
                // Is any row acceptable?
                Table ui =
                        ((TableRealizer) p_comp).getTable();

                // The list serves as a stack, so top-level and nested rows are all searched
                // depth-first without recursion.
                ArrayList list = new ArrayList();

                list.addAll(ui.getRows());

                while(!list.isEmpty())
                {
                    Row group = (Row) list.remove(
                            list.size() - 1);
                    boolean accept = acceptGroup(p_target, group);

                    // Iterating exit.
                    if(alert) break;
                    if(accept) return true;

                    // Add any nested rows.
                    list.addAll(group.getRows());
                }

                // Is any column acceptable?
                list.clear();
                list.addAll(ui.getColumns());

                while(!list.isEmpty())
                {
                    Column column = (Column) list.remove(
                            list.size() - 1);

                    cp = acceptRowFilter(p_target, column) ? 1 : 0;

                    // Iterating exit.
                    if(alert) break table;
                    if(cp != 0) return true;

                    // Add any nested columns.
                    list.addAll(column.getColumns());
                }
            }

            // cp carries the port count to the check below; break table from the column loop jumps
            // straight past this line.
            cp = p_comp.portCount();
        }

        // Does the component have acceptable
        // ports?
        if(cp > 0)
        {
            Iterator it = p_comp.ports();

            while(it.hasNext())
            {
                boolean match = matchesEntryFilter(p_target,
                        (NodePort) it.next());

                if(match && !alert) return true;
            }
        }

        // Walk the labels.
        if(p_comp.labelCount() > 0)
        {
            for(int index = 0; index < p_comp.labelCount(); index++)
            {
                boolean match =
                        matchesEntry(p_target,
                        p_comp.getLabel(index));

                // Iterating exit.
                if(alert) return match;
                if(match) return true;
            }
        }
        
        return false;
    }

    /**
     * Works post-order: nested rows are handled, last first, before the row itself. The result is
     * true if anything in the subtree was removed.
     */
    boolean matchesGroup(Node p_target,
            Row p_group)
    {
        boolean alert = NodeRealizer.alert;
        boolean removed = false;
        int cp = p_group.rowCount();

        while(cp-- > 0)
        {
            removed |= matchesGroup(p_target,
                    p_group.getRow(cp));

            // Iterating exit.
            if(alert) return removed;
        }

        if(acceptGroup(p_target, p_group))
        {
            // Clear the row.
            clearGroup(p_target, p_group);

            return true;
        }

        return removed;
    }

    /**
     * Uses the same recursion over nested columns; accepted columns go through acceptRow.
     */
    boolean matchesRowFilter(Node p_target,
            Column p_column)
    {
        boolean alert = NodeRealizer.alert;
        boolean removed = false;
        int cp = p_column.columnCount();

        while(cp-- > 0)
        {
            removed |= matchesRowFilter(p_target,
                    p_column.getColumn(cp));

            // Iterating exit.
            if(alert) return removed;
        }

        if(acceptRowFilter(p_target, p_column))
        {
            acceptRow(p_target, p_column);

            return true;
        }

        return removed;
    }

    /**
     * Removal hooks. Each default removes the element from the graph or realizer, and subclasses
     * may override them. Index arguments are current positions because the callers scan from the
     * end.
     */
    protected void unselectStructure(ViewGraph p_frame, Edge p_struct)
    {
        p_frame.removeEdge(p_struct);
    }
    
    protected void removeMatch(EdgeRealizer p_realizer, Bend p_bend, int p_index)
    {
        p_realizer.removeBend(p_bend);
    }

    protected void removeMatch(EdgeRealizer p_realizer, EdgeLabel p_label)
    {
        p_realizer.removeLabel(p_label);
    }

    protected void discardTarget(ViewGraph p_frame, Node p_target)
    {
        p_frame.removeNode(p_target);
    }

    protected void removeEntry(NodeRealizer p_comp, NodeLabel p_entry, int p_index)
    {
        p_comp.removeLabel(p_entry);
    }

    /**
     * Removes by index rather than by the port object, so p_index must be the port's current
     * position.
     */
    protected void removeEntryFilter(NodeRealizer p_comp, NodePort p_port, int p_index)
    {
        p_comp.removePort(p_index);
    }

    /**
     * The default removes the whole row through Row.remove.
     */
    protected void clearGroup(Node p_target,
            Row p_group)
    {
        p_group.remove();
    }

    /**
     * The default removes the whole column through Column.remove.
     */
    protected void acceptRow(Node p_target,
            Column p_column)
    {
        p_column.remove();
    }
}
