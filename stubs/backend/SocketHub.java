// Stand-in backend socket.io: io.socket socket.io-server hosted on the JDK HTTP server (long polling), relaying chat, live chat and call events between users.
package backend;

import com.sun.net.httpserver.HttpExchange;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import jakarta.servlet.AsyncContext;
import jakarta.servlet.AsyncEvent;
import jakarta.servlet.AsyncListener;
import jakarta.servlet.ReadListener;
import jakarta.servlet.ServletInputStream;
import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.WriteListener;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * socket.io at /socket.io/ (Engine.IO 4 / socket.io 5, the protocol of socket.io-client 2.1.0).
 * A connection names its user by the "Authorization: Bearer TOKEN" header; each socket joins the
 * room "user:ID". An event whose JSON names a receiver (receiverUserId, or userId for call
 * signalling) goes to that user's sockets unless one blocked the other; "new live chat message"
 * goes to every other user within LIVE_CHAT_KM of the sender where neither blocked the other.
 * WebSocket upgrades are refused, so the client stays on long polling.
 */
final class SocketHub {
    private final Store store;
    private final EngineIoServer engine;
    private final SocketIoNamespace ns;

    SocketHub(Store store) {
        this.store = store;
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        options.setCorsHandlingDisabled(true);
        engine = new EngineIoServer(options);
        SocketIoServer io = new SocketIoServer(engine);
        ns = io.namespace("/");
        ns.on("connection", args -> onConnect((SocketIoSocket) args[0]));
    }

    void shutdown() {
        engine.shutdown();
    }

    private void onConnect(SocketIoSocket socket) {
        String token = null;
        for (Map.Entry<String, List<String>> h : socket.getInitialHeaders().entrySet()) {
            if (h.getKey().equalsIgnoreCase("Authorization") && !h.getValue().isEmpty()) token = h.getValue().get(0);
        }
        int userId;
        try {
            synchronized (store) {
                userId = store.auth(token != null && token.regionMatches(true, 0, "Bearer ", 0, 7) ? token.substring(7).trim() : null).id;
            }
        } catch (RuntimeException e) {
            socket.send("unauthorized", new JSONObject());
            socket.disconnect(true);
            return;
        }
        socket.joinRoom("user:" + userId);
        socket.registerAllEventListener((event, args) -> relay(socket, userId, event, java.util.Arrays.stream(args)
                .filter(a -> !(a instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback)).toArray()));
    }

    private void relay(SocketIoSocket from, int senderId, String event, Object[] args) {
        JSONObject data = args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : null;
        if (event.equals("new live chat message")) {
            List<String> rooms = new ArrayList<>();
            synchronized (store) {
                // Where the sender's newest live message was written, as the list places it.
                Store.LiveMessage sent = null;
                for (Store.LiveMessage m : store.liveMessages) if (m.userId == senderId && (sent == null || m.id > sent.id)) sent = m;
                Store.User sender = store.user(senderId);
                Double lat = sent != null ? sent.lat : sender.lat, lng = sent != null ? sent.lng : sender.lng;
                for (Store.User u : store.users) {
                    if (u.id != senderId && !store.blockedBetween(u.id, senderId) && LegacyApi.near(u.lat, u.lng, lat, lng)) rooms.add("user:" + u.id);
                }
            }
            if (!rooms.isEmpty()) from.broadcast(rooms.toArray(new String[0]), event, args);
            return;
        }
        if (data == null) return;
        String target = data.optString("receiverUserId", data.optString("receiver_user_id", data.optString("userId", "")));
        int receiverId;
        try {
            receiverId = Integer.parseInt(target.trim());
        } catch (NumberFormatException e) {
            return;
        }
        synchronized (store) {
            if (receiverId == senderId || store.blockedBetween(senderId, receiverId)) return;
        }
        ns.broadcast("user:" + receiverId, event, args);
    }

    // ------------------------------------------------------------------ servlet bridge

    /** Hands one HTTP exchange to the Engine.IO server through minimal servlet objects. */
    void handle(HttpExchange ex) throws IOException {
        if ("websocket".equals(query(ex).get("transport")) || ex.getRequestHeaders().getFirst("Upgrade") != null) {
            BackendServer.send(ex, 400, null, "WebSocket transport is not served; use polling".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Bridge b = new Bridge(ex);
        engine.handleRequest(b.request, b.response);
        b.finish();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        BackendServer.Req.parseForm(ex.getRequestURI().getRawQuery(), q);
        return q;
    }

    private static final class Bridge {
        final HttpExchange ex;
        final Map<String, Object> attributes = new HashMap<>();
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final PrintWriter writer = new PrintWriter(new OutputStreamWriter(body, StandardCharsets.UTF_8));
        final CountDownLatch completed = new CountDownLatch(1);
        final List<AsyncListener> listeners = new ArrayList<>();
        int status = 200;
        long timeout = 30_000;
        boolean async;
        final HttpServletRequest request;
        final HttpServletResponse response;
        final AsyncContext asyncContext;

        Bridge(HttpExchange ex) {
            this.ex = ex;
            ServletInputStream in = new ServletInputStream() {
                final InputStream raw = ex.getRequestBody();
                boolean done;

                @Override public int read() throws IOException {
                    int c = raw.read();
                    if (c < 0) done = true;
                    return c;
                }

                @Override public int read(byte[] b, int off, int len) throws IOException {
                    int n = raw.read(b, off, len);
                    if (n < 0) done = true;
                    return n;
                }

                @Override public boolean isFinished() {
                    return done;
                }

                @Override public boolean isReady() {
                    return true;
                }

                @Override public void setReadListener(ReadListener l) {
                }
            };
            ServletOutputStream out = new ServletOutputStream() {
                @Override public void write(int b) {
                    body.write(b);
                }

                @Override public void write(byte[] b, int off, int len) {
                    body.write(b, off, len);
                }

                @Override public boolean isReady() {
                    return true;
                }

                @Override public void setWriteListener(WriteListener l) {
                }
            };
            asyncContext = proxy(AsyncContext.class, (name, args) -> {
                switch (name) {
                    case "addListener": listeners.add((AsyncListener) args[0]); return null;
                    case "setTimeout": timeout = (Long) args[0]; return null;
                    case "getTimeout": return timeout;
                    case "complete": completed.countDown(); return null;
                    case "getRequest": return Bridge.this.request;
                    case "getResponse": return Bridge.this.response;
                    default: return null;
                }
            });
            request = proxy(HttpServletRequest.class, (name, args) -> {
                switch (name) {
                    case "getMethod": return ex.getRequestMethod();
                    case "getQueryString": return ex.getRequestURI().getRawQuery();
                    case "getRequestURI": return ex.getRequestURI().getRawPath();
                    case "getHeader": return ex.getRequestHeaders().getFirst((String) args[0]);
                    case "getHeaderNames": return Collections.enumeration(new ArrayList<>(ex.getRequestHeaders().keySet()));
                    case "getHeaders": {
                        List<String> v = ex.getRequestHeaders().get((String) args[0]);
                        return Collections.enumeration(v == null ? new ArrayList<>() : v);
                    }
                    case "getContentLength": {
                        String len = ex.getRequestHeaders().getFirst("Content-Length");
                        return len == null ? -1 : Integer.parseInt(len.trim());
                    }
                    case "getInputStream": return in;
                    case "getAttribute": return attributes.get((String) args[0]);
                    case "setAttribute": attributes.put((String) args[0], args[1]); return null;
                    case "removeAttribute": attributes.remove((String) args[0]); return null;
                    case "isAsyncSupported": return true;
                    case "isAsyncStarted": return async;
                    case "startAsync": async = true; return asyncContext;
                    case "getAsyncContext": return asyncContext;
                    default: return null;
                }
            });
            response = proxy(HttpServletResponse.class, (name, args) -> {
                switch (name) {
                    case "setStatus": status = (Integer) args[0]; return null;
                    case "getStatus": return status;
                    case "addHeader": ex.getResponseHeaders().add((String) args[0], (String) args[1]); return null;
                    case "setHeader": ex.getResponseHeaders().set((String) args[0], (String) args[1]); return null;
                    case "setContentType": ex.getResponseHeaders().set("Content-Type", (String) args[0]); return null;
                    case "getWriter": return writer;
                    case "getOutputStream": return out;
                    default: return null;
                }
            });
        }

        /** Waits for a long poll to be completed, then sends what was written. */
        void finish() throws IOException {
            if (async) {
                try {
                    if (!completed.await(timeout, TimeUnit.MILLISECONDS)) {
                        for (AsyncListener l : listeners) l.onTimeout(new AsyncEvent(asyncContext, request, response));
                        completed.await(5, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            writer.flush();
            BackendServer.send(ex, status, null, body.toByteArray());
            if (async) for (AsyncListener l : listeners) l.onComplete(new AsyncEvent(asyncContext, request, response));
        }
    }

    interface Call {
        Object invoke(String method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Call call) {
        return (T) Proxy.newProxyInstance(SocketHub.class.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "hashCode": return System.identityHashCode(p);
                    case "equals": return p == args[0];
                    default: return type.getSimpleName() + "@bridge";
                }
            }
            Object result = call.invoke(m.getName(), args == null ? new Object[0] : args);
            if (result == null && m.getReturnType().isPrimitive() && m.getReturnType() != void.class) {
                if (m.getReturnType() == boolean.class) return false;
                if (m.getReturnType() == long.class) return 0L;
                return 0;
            }
            return result;
        });
    }
}
