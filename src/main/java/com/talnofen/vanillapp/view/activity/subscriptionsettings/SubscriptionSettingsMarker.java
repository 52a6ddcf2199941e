/*
 * Empty interface that SubscriptionSettingsActivityBase casts its generated component to.
 */
package com.talnofen.vanillapp.view.activity.subscriptionsettings;

public interface SubscriptionSettingsMarker {
}
