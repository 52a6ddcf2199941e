/*
 * Immutable value object identifying a deleted post by its integer id, with equality comparing
 * that id alone.
 */
package event;

/**
 * Published when a user post has been deleted
 */
public final class DeletedUserPostEvent {
    public final int userPostId;
    public DeletedUserPostEvent(int i) {
        this.userPostId = i;
    }
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof DeletedUserPostEvent))
            return false;

        if (this.userPostId != ((DeletedUserPostEvent) obj).userPostId)
            return false;

        return true;
    }

    /**
     * The id itself is the hash, so two events for post 7 both hash to 7 and are equal, while
     * distinct ids never share a hash.
     */
    public int hashCode() {
        return this.userPostId;
    }

    public String toString() {
        return new StringBuilder().append("DeletedUserPostEvent(userPostId=").append(this.userPostId).append(")")
                .toString();
    }
}
