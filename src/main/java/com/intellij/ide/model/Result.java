package com.intellij.ide.model;

/**
 * What the item store answers a resolve or a new entry with; the store calls none of its members.
 */
public class Result {
}
