/*
 * Empty marker interface. The receiver base casts the Hilt component to it before reading the API
 * provider.
 */
package com.talnofen.vanillapp.broadcastreceiver;

public interface GeneratedComponent {
}
