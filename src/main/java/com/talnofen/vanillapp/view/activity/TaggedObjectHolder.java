/*
 * Pairs any object with an int tag, both fixed at construction, as a PaginatedScrollListener
 * subclass.
 */
package com.talnofen.vanillapp.view.activity;

public final class TaggedObjectHolder extends com.talnofen.vanillapp.util.PaginatedScrollListener { public final int tag; public final Object value; public TaggedObjectHolder(Object value, int tag) { this.tag = tag; this.value = value; } }
