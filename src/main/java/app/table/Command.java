package app.table;

/**
 * An edit that can be done and taken back.
 */
abstract class Command {
    public abstract void execute();

    public abstract void undo();
}
