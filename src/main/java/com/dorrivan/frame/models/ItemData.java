package com.dorrivan.frame.models;

/**
 * An item shown in a grid; subclasses carry the item's data.
 */
public class ItemData {
}
