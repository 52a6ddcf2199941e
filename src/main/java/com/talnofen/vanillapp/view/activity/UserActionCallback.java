/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package com.talnofen.vanillapp.view.activity;

public interface UserActionCallback {}
