/*
 * Package callback that receives one TableItem to handle per call.
 */
package app.table;

interface SelectionHandler {

	void handle(TableItem item);

}
