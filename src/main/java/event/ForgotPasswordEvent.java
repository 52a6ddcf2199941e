/*
 * Immutable value object carrying only an email, compared through CommonUtils.equalsNullSafe on
 * that email. Its hash is taken from the email string, so equal emails give equal hashes.
 */
package event;

import com.talnofen.vanillapp.util.CommonUtils;

public final class ForgotPasswordEvent {
    public final String email;
    public ForgotPasswordEvent(String str) {
        this.email = str;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ForgotPasswordEvent))
            return false;

        if (!CommonUtils.equalsNullSafe(this.email, ((ForgotPasswordEvent) obj).email))
            return false;

        return true;
    }

    public int hashCode() {
        return this.email.hashCode();
    }

    public String toString() {
        return new StringBuilder().append("ForgotPasswordEvent(email=").append(this.email).append(")").toString();
    }
}
