/*
 * Callback interface whose single method receives an ActionContext to act upon.
 */
package app.table;

public interface ActionCallback {
    void process(ActionContext context);
}
