package com.intellij.ide.model;

/**
 * What a new entry of the item store is made from; the store calls none of its members.
 */
public class Options {
}
