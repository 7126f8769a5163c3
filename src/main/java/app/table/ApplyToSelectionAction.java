/*
 * A Swing action that collects the network's elements that pass accepts, by default the selected
 * ones, and hands them to the network's PathSource to apply. It then may reselect what was
 * selected before. actionPerformed resolves the Options from the event, runs applyToSelection and
 * refreshes the network views. Subclasses can change which elements qualify, build an EditRecord
 * before the apply and react to it afterward.
 */
package app.table;

import java.awt.event.ActionEvent;

import app.reflect.EditRecord;
import app.reflect.ElementCursor2;
import app.reflect.Group;
import app.reflect.TreeNodeParent;
import app.graph.tree.PathSource;

public class ApplyToSelectionAction extends BaseAction {

    public ApplyToSelectionAction(){
        this(null);
    }

    public ApplyToSelectionAction(Options options){
        super(Action.APPLY_TO_SELECTION.toString(), options);
    }

    public void actionPerformed(ActionEvent e) {
        Options options = this.getOptions(e);
        if(options != null){
            this.applyToSelection(options);
            options.getNetwork().refreshViews();
        }
    }

    /**
     * Returns with nothing changed when the network has no PathSource; an empty collection skips
     * the apply but still runs the reselect loop.
     */
    public void applyToSelection(Options options){
        boolean flag = RealizerSource.flowGuard;
        Network network = options.getNetwork();

        PathSource pathSource = this.findPathSource(network);
        if(pathSource == null){
            return;
        }        
        TreeNodeParent selection = new TreeNodeParent();
        for(ElementCursor2 cursor = network.elements(); cursor.ok(); cursor.next()){
            Group element = cursor.current();
            if(flag){
                return;
            }
            if(this.accepts(network, element)){
                selection.add(element);
            }
        }

        // The selection is copied before the apply, so the later loop works from the elements
        // selected at this point rather than from whatever is selected after the apply.
        TreeNodeParent previousSelection = new TreeNodeParent(network.selectedElements());
        if(!selection.isEmpty()){
            // beginUpdate and endUpdate bracket the edit, and the finally block ends the update
            // even if createEdit, apply or onEditApplied throws.
            network.beginUpdate();
            try {
                EditRecord edit = this.createEdit(selection, network);
                pathSource.apply(selection);
                this.onEditApplied(edit, network);
            } finally {
                network.endUpdate();
            }

        }
        // Each element in the snapshot is reselected only when restoresSelection returns true; an
        // empty snapshot does nothing.
        for(ElementCursor2 cursor = previousSelection.cursor(); cursor.ok(); cursor.next()){
            Group item = cursor.current();
            if(this.restoresSelection()){
                network.setSelected(item, true);
            }
            if(flag){
                break;
            }
        }
    }

    /**
     * Default filter: only elements the network reports as selected qualify. Override it to target
     * other elements.
     */
    protected boolean accepts(Network network, Group element) {
        return network.isSelected(element);
    }

   
    /**
     * Called before the PathSource apply with the collected elements. The default returns an empty
     * EditRecord, which onEditApplied receives afterward.
     */
    protected EditRecord createEdit(TreeNodeParent selection, Network network) {
        return new EditRecord();
    }

    protected void onEditApplied(EditRecord edit, Network network) {
    }
}
