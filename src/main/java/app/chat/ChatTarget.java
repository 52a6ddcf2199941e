package app.chat;

/**
 * The screen a ChatHolder reports its request results to (LiveChatFragment).
 */
public interface ChatTarget {
}
