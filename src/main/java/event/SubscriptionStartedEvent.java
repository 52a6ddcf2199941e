/*
 * Immutable event carrying a PremiumSubscription.SubscriptionType. Equality compares the type by
 * reference, and a null type is accepted by equality, hashing and the string form.
 */
package event;

import com.talnofen.vanillapp.PremiumSubscription;

/**
 * Published when subscription has started
 */
public final class SubscriptionStartedEvent {
    public final PremiumSubscription.SubscriptionType type;
    public SubscriptionStartedEvent(PremiumSubscription.SubscriptionType type) {
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SubscriptionStartedEvent))
            return false;

        if (this.type != ((SubscriptionStartedEvent) obj).type)
            return false;

        return true;
    }

    /**
     * A null type maps to hash 0, which matches equality, since two events with null types compare
     * equal. A non-null type uses its own hashCode.
     */
    public int hashCode() {
        PremiumSubscription.SubscriptionType subscriptionType = this.type;
        if (subscriptionType == null)
            return 0;

        return subscriptionType.hashCode();
    }

    public String toString() {
        return new StringBuilder()
                .append("SubscriptionStartedEvent(type=")
                .append(this.type)
                .append(")")
                .toString();
    }
}
