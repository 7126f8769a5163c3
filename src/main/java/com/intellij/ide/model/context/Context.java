package com.intellij.ide.model.context;

/**
 * The context an item store works in; the store calls none of its members.
 */
public class Context {
}
