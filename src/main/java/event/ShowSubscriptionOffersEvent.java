/*
 * Immutable value object carrying optional promotion text, compared through
 * CommonUtils.equalsNullSafe and hashed from that text.
 */
package event;

import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Published when subscription offers needs to be shown
 */
public final class ShowSubscriptionOffersEvent {
    public final String promotionText;
    public ShowSubscriptionOffersEvent(String str) {
        this.promotionText = str;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ShowSubscriptionOffersEvent))
            return false;
        ShowSubscriptionOffersEvent other = (ShowSubscriptionOffersEvent) obj;
        if (!CommonUtils.equalsNullSafe(this.promotionText, other.promotionText))
            return false;
        return true;
    }

    /**
     * A null promotion text hashes to 0 instead of dereferencing the field, so events built with
     * null still work as hash keys. Otherwise the string's own hash is returned.
     */
    public int hashCode() {
        String str = this.promotionText;
        if (str == null)
            return 0;
        return str.hashCode();
    }

    public String toString() {
        return new StringBuilder()
                .append("ShowSubscriptionOffersEvent(promotionText=")
                .append(this.promotionText)
                .append(")")
                .toString();
    }
}
