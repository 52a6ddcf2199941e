/*
 * Wraps a call result as a status, optional data and optional message. It also has public error,
 * exception, HTTP code and headers fields that callers fill in after construction. Only status,
 * data and message take part in equals, hashCode and toString, so two resources that differ only
 * in those extra fields compare equal.
 */
package app.network;

import com.talnofen.vanillapp.api.Status;
import com.talnofen.vanillapp.model.ErrorResponse;
import com.talnofen.vanillapp.util.CommonUtils;

import okhttp3.Headers;

public final class Resource<T> {
    public final T data;
    public final String message;
    public final Status status;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /** A resource without a message, as a success carries. */
    public Resource(Status status, T data) {
        this(status, data, null);
    }

    public final Status getStatus() {
        return status;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Resource(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", msg=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }

    public ErrorResponse error;
    public Exception exception;
    public Integer httpCode;
    public Headers response;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check uses the raw Resource type, so the type parameter plays no part: a
        // Resource<String> and a Resource<Integer> with equal data and message are equal.
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) obj;
        if (this.status != resource.status || !CommonUtils.equalsNullSafe(this.data, resource.data) || !CommonUtils.equalsNullSafe(this.message, resource.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three hashes with multiplier 31, counting null data or a null message as 0.
        // status must not be null here. With data and message both null, the result is 961 times
        // the status hash.
        int hashCode = this.status.hashCode() * 31;
        Object obj = this.data;
        int i = 0;
        int hashCode2 = (hashCode + (obj == null ? 0 : obj.hashCode())) * 31;
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }
}
