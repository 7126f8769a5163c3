/*
 * Named Swing action that forwards each event to the wrapped action's perform, passing byte 3 and
 * the context taken from the event.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolbarAction extends AbstractAction {
	private final Action action;
	
	ToolbarAction(Action action, String name) {
		super(name);
		this.action = action;
	}
	
	public void actionPerformed(ActionEvent ev) {
		action.perform((byte) 3, action.contextOf(ev));
	}
}
