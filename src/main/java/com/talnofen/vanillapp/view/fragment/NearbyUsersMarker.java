/*
 * An empty interface that declares no methods, constants or supertypes.
 */
package com.talnofen.vanillapp.view.fragment;

public interface NearbyUsersMarker {
}
