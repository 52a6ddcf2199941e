package app.ui;

import com.google.android.material.tabs.TabLayout;

import io.socket.engineio.client.Transport$ReadyState;

import parser.EnginePacket;

import queue.QueueEntry;

import transport.EngineTransport;
import transport.XhrPollingTransport;

/**
 * Blocking queue of {@link QueueEntry} items. The same two fields also hold a pair of tabs
 * or a pair of polling transports for other callers.
 */
public final class PacketQueue {

    /**
     * Either both null or both set while used as a queue.
     */
    public Object head, tail;

    public PacketQueue(TabLayout head, TabLayout tail) {
        this.head = head;
        this.tail = tail;
    }

    /**
     * Handles a decoded packet for the transport held in {@link #head}.
     *
     * @param packet the decoded packet
     * @return false once a close packet arrives, true otherwise
     */
    public final boolean handlePacket(EnginePacket packet) {
        EngineTransport transport = (EngineTransport) this.head;
        // The open packet also falls through and is emitted as "packet" below.
        if (transport.readyState == Transport$ReadyState.OPENING && "open".equals(packet.type)) {
            EngineTransport opening = (EngineTransport) this.head;
            opening.readyState = Transport$ReadyState.OPEN;
            opening.writable = true;
            opening.emit("open");
        }
        // A close packet is not emitted as "packet".
        if ("close".equals(packet.type)) {
            ((EngineTransport) this.head).onClose();
            return false;
        }
        EngineTransport receiver = (EngineTransport) this.head;
        receiver.emit("packet", packet);
        return true;
    }

    /**
     * Appends an entry to the queue
     *
     * @param p the entry to append
     */
    public final synchronized void push(QueueEntry p) {
        // A set head with a null tail breaks the queue invariant, so that case throws.
        if (tail != null) {
            ((QueueEntry) tail).next = p;
            tail = p;
        } else if (head == null) {
            tail = p;
            head = p;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        // Wakes threads blocked in take().
        notifyAll();
    }

    /**
     * Removes and returns the first entry in the queue
     *
     * @return The entry, or null if the queue is empty
     */
    public final synchronized QueueEntry poll() {
        QueueEntry _head = (QueueEntry) this.head;
        if (this.head != null) {
            this.head = _head.next;
            // Removing the last entry must also clear tail, or the next push would link onto a
            // detached entry.
            if (this.head == null) {
                tail = null;
            }
        }
        return _head;
    }

    /**
     * Take an entry from the queue, waiting up to one second for one to become
     * available if the queue is empty.
     *
     * @return The entry, or null if none arrived in time
     * @throws InterruptedException if interrupted while waiting
     */
    public final synchronized QueueEntry take() throws InterruptedException {
        // Waits at most once. A timeout, a spurious wakeup or another taker can still leave poll()
        // returning null.
        if (head == null) {
            wait(1000);
        }
        return poll();
    }

    /**
     * Argument order is tail first, then head.
     */
    public PacketQueue(XhrPollingTransport tailTransport, XhrPollingTransport headTransport) {
        tail = tailTransport;
        head = headTransport;
    }

}
