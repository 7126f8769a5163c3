package com.intellij.ide.model;

/**
 * The item type of the item store; the store calls none of its members.
 */
public class Item {
}
