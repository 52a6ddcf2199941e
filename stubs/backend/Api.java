// Stand-in backend routes: every call of app.network.ApiService, answered from the in-memory Store.
package backend;

import static backend.Store.date;
import static backend.Store.first;
import static backend.Store.map;
import static backend.Store.now;
import static backend.Store.page;
import static backend.Store.where;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.Store.Call;
import backend.Store.Comment;
import backend.Store.Conversation;
import backend.Store.Follow;
import backend.Store.Like;
import backend.Store.Mention;
import backend.Store.Message;
import backend.Store.Photo;
import backend.Store.Post;
import backend.Store.Request;
import backend.Store.Story;
import backend.Store.Subscription;
import backend.Store.Token;
import backend.Store.User;
import backend.Store.Visit;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The REST routes under /app-api/api/v1/, keyed "METHOD path". Each handler runs with the store
 * locked and answers a JSON object; "status": true is added to every success.
 */
final class Api {
    interface Handler {
        Object handle(Req r);
    }

    final Store s;
    private final Map<String, Handler> routes = new HashMap<>();

    Api(Store store) {
        this.s = store;
        account();
        users();
        posts();
        photos();
        follows();
        subscriptions();
        conversations();
        stories();
        videoCalls();
        new LegacyApi(this, store);
    }

    void on(String key, Handler h) {
        routes.put(key, h);
    }

    Object call(String key, Req r) {
        Handler h = routes.get(key);
        if (h == null) throw new ApiError(404, null, "No route " + key);
        synchronized (s) {
            return h.handle(r);
        }
    }

    // ------------------------------------------------------------------ account

    void checkAccount(User u) {
        if (u.deleted) throw new ApiError(403, "00002", "Account is deleted");
        if (u.banned) throw new ApiError(403, "00018", "Account is permanently blocked");
    }

    void loginDevice(User u, Req r) {
        if (r.str("firebase_token") != null) u.firebaseToken = r.str("firebase_token");
        if (r.str("device_id") != null) u.deviceId = r.str("device_id");
        u.lastActivity = now();
    }

    void mailCode(User u, String subject, String code) {
        s.outbox.add(new Store.Mail(u.email, subject, "Your code: " + code));
        System.out.println("mail to " + u.email + ": " + subject + ": " + code);
    }

    String uniqueUsername(String wish) {
        String base = wish == null ? "" : wish.replaceAll("[^\\p{L}\\p{N}_]", "").toLowerCase();
        if (base.length() < 3) base = "user" + base;
        String name = base;
        while (s.findUser(name) != null) name = base + s.randomDigits(4);
        return name;
    }

    private void account() {
        on("POST user/login", r -> {
            User u = s.findUser(r.need("username_or_email"));
            if (u == null || u.passwordHash == null || !Store.hash(u.salt, r.need("password")).equals(u.passwordHash)) {
                throw new ApiError(403, "00001", "Wrong username, email or password");
            }
            checkAccount(u);
            if (!u.activated) return s.loginJson(u, null);
            loginDevice(u, r);
            return s.loginJson(u, s.issueToken(u));
        });
        on("POST user/facebook/login", r -> socialLogin(r, "facebook_id", "facebook_user_token", true));
        on("POST user/google/login", r -> socialLogin(r, "google_id", "google_id_token", false));
        on("POST user/token/validate", r -> s.loginJson(s.auth(r), r.bearer));
        on("POST user/token/validate/simple", r -> {
            s.auth(r);
            return map();
        });
        on("POST user/account/activate", r -> {
            User u = s.findUser(r.need("username_or_email"));
            if (u == null) throw new ApiError(404, "00003", "User not found");
            checkAccount(u);
            if (u.activated) throw new ApiError(409, "00005", "Account is already activated");
            if (u.activationCode == null || !u.activationCode.equals(r.need("activation_code").trim())) {
                throw new ApiError(401, null, "Activation code is invalid");
            }
            u.activated = true;
            u.activationCode = null;
            loginDevice(u, r);
            return s.loginJson(u, s.issueToken(u));
        });
        on("POST account/mail/activation", r -> {
            User u = s.findUser(r.need("username_or_email"));
            if (u == null) throw new ApiError(404, "00003", "User not found");
            if (u.activated) throw new ApiError(403, "00005", "Account is already activated");
            u.activationCode = s.randomDigits(6);
            mailCode(u, "Activate your account", u.activationCode);
            return map();
        });
        on("POST account/mail/passwordresetcode", r -> {
            String email = r.need("email").trim();
            User u = first(s.users, x -> email.equalsIgnoreCase(x.email));
            if (u == null || u.deleted) throw new ApiError(404, "00003", "User not found");
            if (now() - u.resetSentAt < 60_000) throw new ApiError(429, null, "Wait before asking for another code");
            u.resetCode = s.randomDigits(6);
            u.resetSentAt = now();
            mailCode(u, "Password reset code", u.resetCode);
            return map();
        });
        on("POST account/password/changebyresetcode", r -> {
            String email = r.need("email").trim();
            User u = first(s.users, x -> email.equalsIgnoreCase(x.email));
            if (u == null || u.resetCode == null || !u.resetCode.equals(r.need("reset_code").trim()) || now() - u.resetSentAt > Store.HOUR) {
                throw new ApiError(401, null, "Invalid email or reset code");
            }
            String password = r.need("password");
            if (password.length() < 6) throw new ApiError(400, null, "Password too short");
            u.passwordHash = Store.hash(u.salt, password);
            u.resetCode = null;
            return map();
        });
        on("POST user/token/refresh", r -> {
            Token t = s.tokens.get(r.need("token"));
            if (t == null || t.revoked) throw new ApiError(401, null, "Unknown token");
            User u = s.user(t.userId);
            checkAccount(u);
            t.revoked = true;
            return map("token", s.issueToken(u), "token_type", "Bearer", "expires_in", (int) (s.tokenLifetimeMs / 1000));
        });
    }

    private Object socialLogin(Req r, String idField, String tokenField, boolean facebook) {
        String id = r.str(idField), token = r.str(tokenField), email = r.str("email");
        if (id == null || id.isEmpty() || token == null || token.isEmpty()) throw new ApiError(403, "00008", "Invalid social token");
        User u = first(s.users, x -> id.equals(facebook ? x.facebookId : x.googleId));
        if (u == null && email != null && !email.isEmpty()) u = first(s.users, x -> email.equalsIgnoreCase(x.email));
        if (u == null) {
            if (email == null || email.isEmpty()) throw new ApiError(403, "00013", "The account has no email");
            u = s.newUser(uniqueUsername(r.str("first_name")), email, null);
            if (facebook) {
                u.birthDate = r.str("birth_date");
                u.gender = r.integer("gender", 0);
            }
        }
        checkAccount(u);
        if (facebook) u.facebookId = id;
        else u.googleId = id;
        u.activated = true;
        loginDevice(u, r);
        return s.loginJson(u, s.issueToken(u));
    }

    // ------------------------------------------------------------------ user, settings, nearby, feed, visits, notifications

    private void users() {
        on("POST user/update/firebasetoken", r -> {
            s.auth(r).firebaseToken = r.str("firebase_token");
            return map();
        });
        on("POST user/update/location", r -> {
            User me = s.auth(r);
            Double lat = r.dbl("coordinates_latitude"), lng = r.dbl("coordinates_longitude");
            if (lat != null && lng != null) {
                me.lat = lat;
                me.lng = lng;
            }
            return map();
        });
        on("POST usersetting/update", r -> {
            User me = s.auth(r);
            String name = r.need("name"), value = r.need("value");
            if (!me.settings.containsKey(name)) throw new ApiError(400, null, "Unknown setting " + name);
            if (name.equals("measurement_system")) {
                if (!value.equals("metric") && !value.equals("imperial")) throw new ApiError(400, null, "Bad value");
                me.settings.put(name, value);
            } else {
                me.settings.put(name, r.integer("value", 0) == 0 ? 0 : 1);
            }
            return map();
        });
        on("POST user/update/ishidden", r -> {
            User me = s.auth(r);
            me.isHidden = r.needInt("is_hidden") == 0 ? 0 : 1;
            return map("is_hidden", me.isHidden);
        });
        on("POST nearbyuser/list", this::nearby);
        on("GET feed/list", this::feed);
        on("GET uservisit/list/outgoing", r -> {
            User me = s.auth(r);
            List<Visit> list = where(s.visits, v -> v.userId == me.id && !s.blockedBetween(me.id, v.visitUserId) && !s.user(v.visitUserId).deleted);
            list.sort(Comparator.comparingLong((Visit v) -> v.createdAt).reversed());
            return map("user_visits", list.stream().map(v -> s.visitJson(v, true)).collect(Collectors.toList()),
                    "user_visits_read_date", map("user_id", me.id, "created_at", date(me.visitsReadAt)));
        });
        on("POST notification/list", this::notifications);
    }

    private Object nearby(Req r) {
        User me = s.auth(r);
        Double lat = r.dbl("coordinates_latitude"), lng = r.dbl("coordinates_longitude");
        if (lat != null && lng != null) {
            me.lat = lat;
            me.lng = lng;
        }
        boolean global = r.integer("global_users", 0) == 1;
        Integer distance = r.intOrNull("search_distance"), ageFrom = r.intOrNull("filter_age_from"), ageTo = r.intOrNull("filter_age_to");
        Integer preference = r.intOrNull("filter_sexual_preference"), lookingFor = r.intOrNull("filter_looking_for");
        boolean ignoreRelation = r.integer("ignore_relation", 0) == 1, subscribedOnly = r.integer("subscribed_users", 0) == 1;
        boolean byRegisterDate = r.integer("order_by_register_date", 0) == 1;
        Integer activeMinutes = r.intOrNull("last_activity_min_limit");
        int limitKm = distance != null ? distance : me.searchDistance;
        List<User> list = where(s.users, u -> {
            if (u.id == me.id || !u.activated || u.deleted || u.banned || u.isHidden == 1 || s.blockedBetween(me.id, u.id)) return false;
            if (!ignoreRelation && (s.follows(me.id, u.id) || s.follows(u.id, me.id))) return false;
            if (!global) {
                Double d = Store.distance(me, u);
                if (d == null || d > limitKm) return false;
            }
            int age = Store.age(u.birthDate);
            if (ageFrom != null && ageFrom > 0 && (age < 0 || age < ageFrom)) return false;
            if (ageTo != null && ageTo > 0 && ageTo < 80 && (age < 0 || age > ageTo)) return false;
            if (preference != null && preference != 0 && u.sexualPreference != preference) return false;
            if (lookingFor != null && lookingFor != 0 && u.lookingFor != lookingFor) return false;
            if (activeMinutes != null && u.lastActivity < now() - activeMinutes * 60_000L) return false;
            return !subscribedOnly || s.subscribed(u.id);
        });
        Comparator<User> order;
        if (byRegisterDate) order = Comparator.comparingLong((User u) -> -u.registeredAt);
        else order = Comparator.comparingDouble((User u) -> {
            Double d = Store.distance(me, u);
            return d == null ? Double.MAX_VALUE : d;
        }).thenComparingLong(u -> -u.lastActivity);
        list.sort(order.thenComparingInt(u -> u.id));
        int pageNo = r.integer("page", 1);
        return map("page", pageNo, "users_nearby", page(list, pageNo, r.integer("per_page", 20)).stream()
                .map(u -> s.userJson(u, me, false)).collect(Collectors.toList()));
    }

    private Object feed(Req r) {
        User me = s.auth(r);
        int pageNo = r.integer("page", 1), perPage = r.integer("per_page", 20);
        Set<Integer> followed = s.follows.stream().filter(f -> f.userId == me.id).map(f -> f.followUserId).collect(Collectors.toSet());
        Comparator<Post> newest = Comparator.comparingLong((Post p) -> -p.createdAt);
        List<Post> own = where(s.posts, p -> (p.userId == me.id || followed.contains(p.userId)) && !s.blockedBetween(me.id, p.userId) && s.postVisible(p, me));
        own.sort(newest);
        List<Post> global = where(s.posts, p -> p.userId != me.id && !followed.contains(p.userId) && p.isPrivate == 0
                && !s.blockedBetween(me.id, p.userId) && !s.user(p.userId).deleted);
        global.sort(newest);
        List<Follow> followsOfFollowed = where(s.follows, f -> followed.contains(f.userId) && !s.blockedBetween(me.id, f.followUserId));
        followsOfFollowed.sort(Comparator.comparingLong((Follow f) -> -f.createdAt));
        List<Like> likes = where(s.photoLikes, l -> followed.contains(l.userId) && visiblePhoto(l.itemId, me));
        likes.sort(Comparator.comparingLong((Like l) -> -l.createdAt));
        List<Comment> comments = where(s.photoComments, c -> followed.contains(c.userId) && visiblePhoto(c.itemId, me));
        comments.sort(Comparator.comparingLong((Comment c) -> -c.createdAt));
        return map("user_posts", page(own, pageNo, perPage).stream().map(p -> s.postJson(p, me, false)).collect(Collectors.toList()),
                "global_user_posts", page(global, pageNo, perPage).stream().map(p -> s.postJson(p, me, false)).collect(Collectors.toList()),
                "user_follows", page(followsOfFollowed, pageNo, perPage).stream().map(s::followJson).collect(Collectors.toList()),
                "user_photo_likes", page(likes, pageNo, perPage).stream().map(l -> s.photoLikeJson(l, photo(l.itemId))).collect(Collectors.toList()),
                "user_photo_comments", page(comments, pageNo, perPage).stream().map(c -> s.photoCommentJson(c, photo(c.itemId))).collect(Collectors.toList()));
    }

    private boolean visiblePhoto(int photoId, User viewer) {
        Photo p = first(s.photos, x -> x.id == photoId);
        return p != null && s.photoVisible(p, viewer) && !s.blockedBetween(viewer.id, p.userId);
    }

    private Object notifications(Req r) {
        User me = s.auth(r);
        long readAt = me.notificationsReadAt;
        if (r.bool("update_read_date")) me.notificationsReadAt = now();
        java.util.function.IntPredicate ok = id -> id != me.id && !s.blockedBetween(me.id, id) && first(s.users, u -> u.id == id && !u.deleted) != null;
        List<Photo> mine = where(s.photos, p -> p.userId == me.id);
        Set<Integer> myPhotos = mine.stream().map(p -> p.id).collect(Collectors.toSet());
        Set<Integer> myPosts = s.posts.stream().filter(p -> p.userId == me.id).map(p -> p.id).collect(Collectors.toSet());
        return map(
                "conversation_requests", newestFirst(where(s.conversationRequests, q -> q.targetId == me.id && ok.test(q.userId)), q -> q.createdAt)
                        .stream().map(q -> s.conversationRequestJson(q, readAt)).collect(Collectors.toList()),
                "follow_requests", newestFirst(where(s.followRequests, q -> q.targetId == me.id && ok.test(q.userId)), q -> q.createdAt)
                        .stream().map(q -> s.followRequestJson(q, readAt)).collect(Collectors.toList()),
                "followers", newestFirst(where(s.follows, f -> f.followUserId == me.id && ok.test(f.userId)), f -> f.createdAt)
                        .stream().map(s::followJson).collect(Collectors.toList()),
                "followings", newestFirst(where(s.follows, f -> f.userId == me.id && ok.test(f.followUserId)), f -> f.createdAt)
                        .stream().map(s::followJson).collect(Collectors.toList()),
                "notification_read_date", map("read_date", date(readAt), "user_id", me.id),
                "user_photo_approvals", newestFirst(where(mine, p -> p.isApproved == 1), p -> p.createdAt).stream()
                        .map(p -> map("created_at", date(p.createdAt), "photo_url", p.path, "user_id", me.id, "user_photo_approval_id", p.id,
                                "user_photo_created_at", date(p.createdAt), "user_photo_id", p.id)).collect(Collectors.toList()),
                "user_photo_comment_mentions", newestFirst(where(s.photoCommentMentions, m -> m.mentionUserId == me.id && ok.test(m.userId)), m -> m.createdAt)
                        .stream().map(s::photoCommentMentionJson).collect(Collectors.toList()),
                "user_photo_comments", newestFirst(where(s.photoComments, c -> myPhotos.contains(c.itemId) && ok.test(c.userId)), c -> c.createdAt)
                        .stream().map(c -> s.photoCommentJson(c, photo(c.itemId))).collect(Collectors.toList()),
                "user_photo_disapprovals", new ArrayList<>(),
                "user_photo_likes", newestFirst(where(s.photoLikes, l -> myPhotos.contains(l.itemId) && ok.test(l.userId)), l -> l.createdAt)
                        .stream().map(l -> s.photoLikeJson(l, photo(l.itemId))).collect(Collectors.toList()),
                "user_post_comment_mentions", newestFirst(where(s.postCommentMentions, m -> m.mentionUserId == me.id && ok.test(m.userId)), m -> m.createdAt)
                        .stream().map(s::postCommentMentionJson).collect(Collectors.toList()),
                "user_post_comments", newestFirst(where(s.postComments, c -> myPosts.contains(c.itemId) && ok.test(c.userId)), c -> c.createdAt)
                        .stream().map(c -> s.postCommentJson(c, post(c.itemId))).collect(Collectors.toList()),
                "user_post_likes", newestFirst(where(s.postLikes, l -> myPosts.contains(l.itemId) && ok.test(l.userId)), l -> l.createdAt)
                        .stream().map(l -> s.postLikeJson(l, post(l.itemId))).collect(Collectors.toList()),
                "user_post_mentions", newestFirst(where(s.postMentions, m -> m.mentionUserId == me.id && ok.test(m.userId)), m -> m.createdAt)
                        .stream().map(s::postMentionJson).collect(Collectors.toList()),
                "user_story_disapprovals", new ArrayList<>(),
                "user_visits", newestFirst(where(s.visits, v -> v.visitUserId == me.id && ok.test(v.userId)), v -> v.createdAt)
                        .stream().map(v -> s.visitJson(v, false)).collect(Collectors.toList()),
                "user_warnings", new ArrayList<>());
    }

    static <T> List<T> newestFirst(List<T> list, java.util.function.ToLongFunction<T> time) {
        list.sort(Comparator.comparingLong(time).reversed());
        return list;
    }

    // ------------------------------------------------------------------ posts

    Post post(int id) {
        Post p = first(s.posts, x -> x.id == id);
        if (p == null) throw new ApiError(404, null, "Post not found");
        return p;
    }

    /** A post the caller may see: 404 when gone, 403 00016 when blocked, 403 00017 when private. */
    Post visiblePost(User me, int id) {
        Post p = post(id);
        s.checkNotBlocked(me, p.userId);
        if (!s.postVisible(p, me)) throw new ApiError(403, "00017", "Private resource");
        return p;
    }

    void addMentions(List<Mention> into, String text, int authorId, int itemId, int commentId) {
        for (User u : s.mentioned(text, authorId)) {
            Mention m = new Mention();
            m.id = s.next("mention");
            m.itemId = itemId;
            m.commentId = commentId;
            m.userId = authorId;
            m.mentionUserId = u.id;
            m.text = text;
            m.createdAt = now();
            into.add(m);
        }
    }

    void report(String kind, int itemId, User me, Req r) {
        Store.Report rep = new Store.Report();
        rep.kind = kind;
        rep.itemId = itemId;
        rep.userId = me.id;
        rep.type = r.integer("report_type", 0);
        rep.text = r.str("message");
        rep.createdAt = now();
        s.reports.add(rep);
    }

    private void posts() {
        on("GET user/post/list", r -> {
            User me = s.auth(r);
            User owner = s.other(r.needInt("user_post_user_id"));
            s.checkNotBlocked(me, owner.id);
            List<Post> list = newestFirst(where(s.posts, p -> p.userId == owner.id && s.postVisible(p, me)), p -> p.createdAt);
            return map("user_post_user_id", owner.id, "user_posts", page(list, r.integer("page", 1), r.integer("per_page", 20))
                    .stream().map(p -> s.postJson(p, me, false)).collect(Collectors.toList()));
        });
        on("GET user/post/list/hashtag", r -> {
            User me = s.auth(r);
            String tag = r.need("hashtag").trim().replaceFirst("^#", "");
            if (tag.isEmpty()) throw new ApiError(400, null, "Empty hashtag");
            Pattern p = Pattern.compile("#" + Pattern.quote(tag) + "(?![\\p{L}\\p{N}_])", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            List<Post> list = newestFirst(where(s.posts, x -> x.content != null && p.matcher(x.content).find() && s.postVisible(x, me)
                    && !s.blockedBetween(me.id, x.userId) && !s.user(x.userId).deleted), x -> x.createdAt);
            return map("user_posts", page(list, r.integer("page", 1), r.integer("per_page", 20))
                    .stream().map(x -> s.postJson(x, me, false)).collect(Collectors.toList()));
        });
        on("GET user/post/details", r -> {
            User me = s.auth(r);
            return map("user_post", s.postJson(visiblePost(me, r.needInt("user_post_id")), me, true));
        });
        on("POST user/post/like/create", r -> {
            User me = s.auth(r);
            Post p = visiblePost(me, r.needInt("user_post_id"));
            Like l = first(s.postLikes, x -> x.itemId == p.id && x.userId == me.id);
            if (l == null) {
                l = new Like();
                l.id = s.next("postLike");
                l.itemId = p.id;
                l.userId = me.id;
                l.createdAt = now();
                s.postLikes.add(l);
            }
            return map("user_post_like", s.postLikeJson(l, p));
        });
        on("POST user/post/like/delete", r -> {
            User me = s.auth(r);
            Post p = visiblePost(me, r.needInt("user_post_id"));
            s.postLikes.removeIf(x -> x.itemId == p.id && x.userId == me.id);
            return map("user_post_id", p.id);
        });
        on("POST user/post/create", r -> {
            User me = s.auth(r);
            String content = r.need("content").trim();
            if (content.isEmpty()) throw new ApiError(400, null, "Empty post");
            Post p = new Post();
            p.id = s.next("post");
            p.userId = me.id;
            p.content = content;
            p.isPrivate = r.integer("is_private", 0) == 0 ? 0 : 1;
            p.createdAt = p.lastActivity = now();
            s.posts.add(p);
            addMentions(s.postMentions, content, me.id, p.id, 0);
            return map("user_post", s.postJson(p, me, false));
        });
        on("POST user/post/delete", r -> {
            User me = s.auth(r);
            Post p = post(r.needInt("user_post_id"));
            if (p.userId != me.id) throw new ApiError(403, null, "Not your post");
            s.posts.remove(p);
            s.postLikes.removeIf(x -> x.itemId == p.id);
            s.postComments.removeIf(x -> x.itemId == p.id);
            s.postMentions.removeIf(x -> x.itemId == p.id);
            s.postCommentMentions.removeIf(x -> x.itemId == p.id);
            return map("user_post_id", p.id);
        });
        on("POST user/post/report/create", r -> {
            User me = s.auth(r);
            report("post", visiblePost(me, r.needInt("user_post_id")).id, me, r);
            return map();
        });
        on("POST user/post/comment/create", r -> {
            User me = s.auth(r);
            Post p = visiblePost(me, r.needInt("user_post_id"));
            String text = r.need("comment").trim();
            if (text.isEmpty()) throw new ApiError(400, null, "Empty comment");
            Comment c = new Comment();
            c.id = s.next("postComment");
            c.itemId = p.id;
            c.userId = me.id;
            c.text = text;
            c.createdAt = p.lastActivity = now();
            s.postComments.add(c);
            addMentions(s.postCommentMentions, text, me.id, p.id, c.id);
            return map("user_post_id", p.id, "user_post_user_id", p.userId, "user_post_comment", s.postCommentJson(c, p));
        });
        on("GET user/post/comment/list", r -> {
            User me = s.auth(r);
            Post p = visiblePost(me, r.needInt("user_post_id"));
            List<Comment> list = comments(s.postComments, p.id, me, r, "user_post_comment_id");
            return map("user_post_id", p.id, "user_post", s.postJson(p, me, false),
                    "user_post_comments", list.stream().map(c -> s.postCommentJson(c, p)).collect(Collectors.toList()));
        });
        on("POST user/post/comment/delete", r -> {
            User me = s.auth(r);
            int id = r.needInt("user_post_comment_id");
            Comment c = first(s.postComments, x -> x.id == id);
            if (c == null) throw new ApiError(404, null, "Comment not found");
            if (c.userId != me.id && post(c.itemId).userId != me.id) throw new ApiError(403, null, "Not your comment");
            s.postComments.remove(c);
            s.postCommentMentions.removeIf(m -> m.commentId == c.id);
            return map();
        });
    }

    /** One requested comment, or a page after the last_id cursor in posting order. */
    List<Comment> comments(List<Comment> all, int itemId, User me, Req r, String idField) {
        Integer one = r.intOrNull(idField), lastId = r.intOrNull("last_id");
        int limit = r.integer("limit", 20);
        List<Comment> list = where(all, c -> c.itemId == itemId && !s.blockedBetween(me.id, c.userId)
                && (one == null || c.id == one) && (lastId == null || c.id > lastId));
        list.sort(Comparator.comparingInt(c -> c.id));
        return list.size() > limit && limit > 0 ? new ArrayList<>(list.subList(0, limit)) : list;
    }

    // ------------------------------------------------------------------ photos

    Photo photo(int id) {
        Photo p = first(s.photos, x -> x.id == id);
        if (p == null) throw new ApiError(404, null, "Photo not found");
        return p;
    }

    /** A photo the caller may see: 403 00016 blocked, 00015 not approved, 00017 private. */
    Photo visiblePhoto(User me, int id) {
        Photo p = photo(id);
        s.checkNotBlocked(me, p.userId);
        if (p.userId != me.id && p.isApproved != 1) throw new ApiError(403, "00015", "Photo not approved");
        if (!s.photoVisible(p, me)) throw new ApiError(403, "00017", "Private resource");
        return p;
    }

    private void photos() {
        on("POST user/photo/details", r -> {
            User me = s.auth(r);
            Photo p = visiblePhoto(me, r.needInt("user_photo_id"));
            List<Comment> comments = where(s.photoComments, c -> c.itemId == p.id && !s.blockedBetween(me.id, c.userId));
            List<Comment> latest = comments.subList(Math.max(0, comments.size() - 3), comments.size());
            return map("is_liked", first(s.photoLikes, l -> l.itemId == p.id && l.userId == me.id) != null, "user_photo", s.photoJson(p),
                    "user_photo_comments_count", comments.size(), "user_photo_id", p.id,
                    "user_photo_latest_comments", latest.stream().map(c -> s.photoCommentJson(c, p)).collect(Collectors.toList()),
                    "user_photo_likes_count", where(s.photoLikes, l -> l.itemId == p.id).size(),
                    "user_photo_user", s.userJson(s.user(p.userId), me, false));
        });
        on("POST user/photo/like/create", r -> {
            User me = s.auth(r);
            Photo p = visiblePhoto(me, r.needInt("user_photo_id"));
            if (first(s.photoLikes, l -> l.itemId == p.id && l.userId == me.id) == null) {
                Like l = new Like();
                l.id = s.next("photoLike");
                l.itemId = p.id;
                l.userId = me.id;
                l.createdAt = now();
                s.photoLikes.add(l);
            }
            return map();
        });
        on("POST user/photo/like/delete", r -> {
            User me = s.auth(r);
            Photo p = visiblePhoto(me, r.needInt("user_photo_id"));
            s.photoLikes.removeIf(l -> l.itemId == p.id && l.userId == me.id);
            return map();
        });
        on("POST user/photo/report/create", r -> {
            User me = s.auth(r);
            report("photo", photo(r.needInt("user_photo_id")).id, me, r);
            return map();
        });
        on("POST user/photo/comment/create", r -> {
            User me = s.auth(r);
            Photo p = visiblePhoto(me, r.needInt("user_photo_id"));
            String text = r.need("comment").trim();
            if (text.isEmpty()) throw new ApiError(400, null, "Empty comment");
            Comment c = new Comment();
            c.id = s.next("photoComment");
            c.itemId = p.id;
            c.userId = me.id;
            c.text = text;
            c.createdAt = now();
            s.photoComments.add(c);
            addMentions(s.photoCommentMentions, text, me.id, p.id, c.id);
            return map("user_photo_comment", s.photoCommentJson(c, p), "user_photo_id", p.id, "user_photo_user_id", p.userId);
        });
        on("POST user/photo/comment/list", r -> {
            User me = s.auth(r);
            Photo p = visiblePhoto(me, r.needInt("user_photo_id"));
            List<Comment> list = comments(s.photoComments, p.id, me, r, "user_photo_comment_id");
            return map("user_photo", s.photoJson(p), "user_photo_id", p.id,
                    "user_photo_comments", list.stream().map(c -> s.photoCommentJson(c, p)).collect(Collectors.toList()));
        });
        on("POST user/photo/comment/delete", r -> {
            User me = s.auth(r);
            int id = r.needInt("user_photo_comment_id");
            Comment c = first(s.photoComments, x -> x.id == id);
            if (c == null) throw new ApiError(404, null, "Comment not found");
            if (c.userId != me.id && photo(c.itemId).userId != me.id) throw new ApiError(403, null, "Not your comment");
            s.photoComments.remove(c);
            s.photoCommentMentions.removeIf(m -> m.commentId == c.id);
            return map();
        });
    }

    // ------------------------------------------------------------------ follows

    private void follows() {
        on("POST follow/request/create", r -> {
            User me = s.auth(r);
            User target = s.other(r.needInt("request_user_id"));
            if (target.id == me.id) throw new ApiError(400, null, "Cannot follow yourself");
            s.checkNotBlocked(me, target.id);
            if (s.follows(me.id, target.id) || first(s.followRequests, q -> q.userId == me.id && q.targetId == target.id) != null) {
                throw new ApiError(409, null, "Follow request already exists");
            }
            Request q = new Request();
            q.id = s.next("followRequest");
            q.userId = me.id;
            q.targetId = target.id;
            q.createdAt = now();
            s.followRequests.add(q);
            return map("request_user", s.userJson(target, me, false));
        });
        on("POST follow/list", r -> {
            User me = s.auth(r);
            User owner = s.other(r.needInt("list_user_id"));
            s.checkNotBlocked(me, owner.id);
            String kind = r.need("case");
            List<Follow> list;
            if (kind.equals("followers")) list = where(s.follows, f -> f.followUserId == owner.id);
            else if (kind.equals("followings")) list = where(s.follows, f -> f.userId == owner.id);
            else throw new ApiError(400, null, "Unknown case " + kind);
            newestFirst(list, f -> f.createdAt);
            List<User> people = list.stream().map(f -> s.user(kind.equals("followers") ? f.userId : f.followUserId))
                    .filter(u -> !u.deleted && !s.blockedBetween(me.id, u.id)).collect(Collectors.toList());
            Integer limit = r.intOrNull("limit");
            if (limit != null && limit > 0 && people.size() > limit) people = people.subList(0, limit);
            return map("data", page(people, r.integer("page", 1), r.integer("per_page", 0)).stream()
                    .map(u -> s.userJson(u, me, false)).collect(Collectors.toList()));
        });
    }

    // ------------------------------------------------------------------ subscriptions and integrations

    private void subscriptions() {
        on("GET integrations", r -> map("integrations", map("facebook", s.facebookIntegration, "google", s.googleIntegration)));
        on("PUT user/subscription/claim", r -> {
            User me = s.auth(r);
            String id = r.need("unique_identifier");
            Subscription sub = first(s.subscriptions, x -> id.equals(x.uniqueIdentifier));
            if (sub == null) throw new ApiError(404, null, "Subscription not found");
            if (sub.status != 1 || sub.expiresAt < now()) throw new ApiError(403, null, "Subscription is not active");
            sub.userId = me.id;
            return map("user_subscription", s.subscriptionJson(sub));
        });
        on("GET user/subscription/status", r -> {
            s.auth(r);
            String id = r.need("unique_identifier");
            Subscription sub = first(s.subscriptions, x -> id.equals(x.uniqueIdentifier));
            return map("user_subscription_status", sub != null && sub.status == 1 && sub.expiresAt > now() ? 1 : 0);
        });
        on("GET user_subscription_settings", r -> map("user_subscription_settings", subscriptionSettings(subscriber(r))));
        on("PATCH user_subscription_settings", r -> {
            User me = subscriber(r);
            Integer anonymous = r.intOrNull("anonymous_profile_visits"), invisible = r.intOrNull("invisible_conversation_read");
            if (anonymous != null) me.anonymousProfileVisits = anonymous == 0 ? 0 : 1;
            if (invisible != null) me.invisibleConversationRead = invisible == 0 ? 0 : 1;
            return map("user_subscription_settings", subscriptionSettings(me));
        });
    }

    User subscriber(Req r) {
        User me = s.auth(r);
        if (!s.subscribed(me.id)) throw new ApiError(403, null, "Subscription required");
        return me;
    }

    static Map<String, Object> subscriptionSettings(User u) {
        return map("anonymous_profile_visits", u.anonymousProfileVisits, "invisible_conversation_read", u.invisibleConversationRead);
    }

    // ------------------------------------------------------------------ conversations

    Conversation openConversation(User a, User b) {
        Conversation c = s.conversation(a.id, b.id);
        if (c == null) {
            c = new Conversation();
            c.id = s.next("conversation");
            c.a = a.id;
            c.b = b.id;
            c.createdAt = c.lastActivity = now();
            s.conversations.add(c);
        }
        c.removedBy.clear();
        return c;
    }

    static String blankToNull(String v) {
        return v == null || v.trim().isEmpty() ? null : v;
    }

    Message addMessage(Conversation c, User from, String text, int type) {
        Message m = new Message();
        m.id = s.next("message");
        m.conversationId = c.id;
        m.userId = from.id;
        m.text = text;
        m.type = type;
        m.createdAt = c.lastActivity = now();
        c.readAt.put(from.id, m.createdAt);
        s.messages.add(m);
        return m;
    }

    /** The conversation named by conversation_id, else the one with receiver_user_id (may be null). */
    Conversation conversationOf(User me, Req r, User[] otherOut) {
        Integer id = r.intOrNull("conversation_id");
        if (id != null && id > 0) {
            Conversation c = first(s.conversations, x -> x.id == id && (x.a == me.id || x.b == me.id));
            if (c == null) throw new ApiError(404, "000010", "Conversation not found");
            otherOut[0] = s.other(c.other(me.id));
            return c;
        }
        otherOut[0] = s.other(r.needInt("receiver_user_id"));
        return s.conversation(me.id, otherOut[0].id);
    }

    /** Requests sent by the user inside the cooldown window, oldest first. */
    List<Long> recentRequests(User me) {
        long since = now() - s.conversationRequestCooldownHours * Store.HOUR;
        return s.conversationRequestLog.stream().filter(e -> e[0] == me.id && e[1] > since).map(e -> e[1]).sorted().collect(Collectors.toList());
    }

    private void conversations() {
        on("POST conversation/list", r -> {
            User me = s.auth(r);
            String keyword = r.str("keyword");
            boolean matches = "1".equals(r.str("matches"));
            List<Conversation> list = where(s.conversations, c -> (c.a == me.id || c.b == me.id) && !c.removedBy.contains(me.id)
                    && (keyword == null || keyword.isEmpty() || String.valueOf(s.username(c.other(me.id))).toLowerCase().contains(keyword.toLowerCase()))
                    && (!matches || (s.follows(me.id, c.other(me.id)) && s.follows(c.other(me.id), me.id))));
            newestFirst(list, c -> c.lastActivity);
            List<Map<String, Object>> out = page(list, r.integer("page", 1), r.integer("per_page", 20)).stream().map(c -> {
                int other = c.other(me.id);
                Message last = s.messages.stream().filter(m -> m.conversationId == c.id && !m.deleted).max(Comparator.comparingInt(m -> m.id)).orElse(null);
                return map("conversation_id", c.id, "conversation_user_id", String.valueOf(other), "conversation_username", s.username(other),
                        "conversation_profile_photo_url", s.profilePhotoUrl(other), "last_message", last == null ? null : s.messageJson(last, r.origin),
                        "conversation_last_activity_date", date(c.lastActivity), "read_date", date(c.readAt.getOrDefault(me.id, 0L)));
            }).collect(Collectors.toList());
            Map<String, Object> res = map("user_conversations", out);
            if (r.integer("include_requests_count", 0) == 1) {
                res.put("conversation_requests_count", where(s.conversationRequests, q -> q.targetId == me.id && !s.blockedBetween(me.id, q.userId)).size());
            }
            return res;
        });
        on("POST conversation/show", r -> {
            User me = s.auth(r);
            User[] other = new User[1];
            Conversation c = conversationOf(me, r, other);
            if (c != null && c.removedBy.contains(other[0].id)) throw new ApiError(404, "000010", "Conversation finished by participant");
            int oldest = r.integer("oldest_id", 0), limit = r.integer("limit", 20);
            List<Message> list = c == null ? new ArrayList<>() : where(s.messages, m -> m.conversationId == c.id && !m.deleted && (oldest <= 0 || m.id < oldest));
            list.sort(Comparator.comparingInt((Message m) -> m.id).reversed());
            if (limit > 0 && list.size() > limit) list = list.subList(0, limit);
            return map("conversation_id", c == null ? null : String.valueOf(c.id),
                    "user_messages", list.stream().map(m -> s.messageJson(m, r.origin)).collect(Collectors.toList()),
                    "receiver_user", s.userJson(other[0], me, false), "approved", c != null && c.removedBy.isEmpty() ? 1 : 0,
                    "receiver_read_date", c == null ? null : date(c.readAt.getOrDefault(other[0].id, 0L)),
                    "has_blocked_me", s.blocks(other[0].id, me.id), "is_blocked_by_me", s.blocks(me.id, other[0].id));
        });
        on("POST conversation/message/send", r -> {
            User me = s.auth(r);
            User other = s.other(r.needInt("receiver_user_id"));
            s.checkNotBlocked(me, other.id);
            Conversation c = s.conversation(me.id, other.id);
            if (c == null || !c.removedBy.isEmpty()) throw new ApiError(403, "00014", "No approved conversation");
            Integer storyId = r.intOrNull("user_story_id");
            if (storyId != null && first(s.stories, x -> x.id == storyId && x.published) == null) throw new ApiError(404, null, "Story not found");
            String text = r.str("message"), gif = blankToNull(r.str("gif_url"));
            Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
            BackendServer.Part file = r.files.values().stream().findFirst().orElse(null);
            int type = r.integer("message_type", gif != null ? 4 : lat != null && lng != null ? 3 : file != null ? 2 : 1);
            if (type == 1 && (text == null || text.trim().isEmpty())) throw new ApiError(400, null, "Empty message");
            if ((type == 2 || type == 5) && file == null) throw new ApiError(400, null, "Missing media");
            if (type == 3 && (lat == null || lng == null)) throw new ApiError(400, null, "Missing location");
            if (type == 4 && gif == null) throw new ApiError(400, null, "Missing gif");
            Message m = addMessage(c, me, text, type);
            m.storyId = storyId;
            m.lat = lat;
            m.lng = lng;
            m.gifUrl = gif;
            m.gifOriginalUrl = blankToNull(r.str("gif_original_url"));
            m.gifOriginalMp4Url = blankToNull(r.str("gif_original_mp4_url"));
            if (file != null) m.mediaPath = s.saveMedia("messages", me.id, file, type == 5 ? "m4a" : "jpg");
            return map("user_message", s.messageJson(m, r.origin));
        });
        on("POST conversation/readdate/update", r -> {
            User me = s.auth(r);
            User[] other = new User[1];
            Conversation c = conversationOf(me, r, other);
            if (c == null) throw new ApiError(404, "000010", "Conversation not found");
            c.readAt.put(me.id, now());
            return map();
        });
        on("GET conversation_request_cooldown", r -> {
            User me = s.auth(r);
            List<Long> recent = recentRequests(me);
            boolean cooling = !s.subscribed(me.id) && recent.size() >= s.freeConversationRequests;
            return map("cooldown", cooling ? map("created_at", date(recent.get(recent.size() - s.freeConversationRequests)), "user_id", me.id) : null,
                    "hours", s.conversationRequestCooldownHours);
        });
        on("POST conversation/request/create", r -> {
            User me = s.auth(r);
            User target = s.other(r.needInt("request_user_id"));
            if (target.id == me.id) throw new ApiError(400, null, "Cannot ask yourself");
            s.checkNotBlocked(me, target.id);
            if (s.approvedConversation(me.id, target.id) || first(s.conversationRequests, q -> q.userId == me.id && q.targetId == target.id) != null) {
                throw new ApiError(409, null, "Conversation request already exists");
            }
            if (!s.subscribed(me.id) && recentRequests(me).size() >= s.freeConversationRequests) {
                throw new ApiError(403, "00020", "Conversation request cooldown");
            }
            Integer storyId = r.intOrNull("user_story_id");
            if (storyId != null && first(s.stories, x -> x.id == storyId && x.published) == null) throw new ApiError(404, null, "Story not found");
            Request q = new Request();
            q.id = s.next("conversationRequest");
            q.userId = me.id;
            q.targetId = target.id;
            q.message = r.str("message");
            q.storyId = storyId;
            q.createdAt = now();
            s.conversationRequests.add(q);
            s.conversationRequestLog.add(new long[]{me.id, q.createdAt});
            return map("request_user", s.userJson(target, me, false));
        });
    }

    // ------------------------------------------------------------------ stories

    Story ownStory(User me, int id) {
        Story st = first(s.stories, x -> x.id == id);
        if (st == null) throw new ApiError(404, null, "Story not found");
        if (st.userId != me.id) throw new ApiError(403, null, "Not your story");
        return st;
    }

    private void stories() {
        on("POST user/story/prepare", r -> {
            User me = s.auth(r);
            int type = r.needInt("type");
            if (type != 1 && type != 2) throw new ApiError(400, null, "Unknown story type");
            String ext = r.need("file_extension").replaceAll("[^A-Za-z0-9]", "").toLowerCase();
            if (ext.isEmpty()) throw new ApiError(400, null, "No file extension");
            Story st = new Story();
            st.id = s.next("story");
            st.userId = me.id;
            st.type = type;
            st.key = "stories/" + me.id + "/" + s.randomHex(8) + "." + ext;
            st.createdAt = now();
            s.stories.add(st);
            return s.prepareUpload(st, r.origin);
        });
        on("POST user/story/create", r -> {
            User me = s.auth(r);
            int type = r.needInt("type");
            if (type != 1 && type != 2) throw new ApiError(400, null, "Unknown story type");
            Story st = new Story();
            st.id = s.next("story");
            st.userId = me.id;
            st.type = type;
            st.key = s.saveMedia("stories", me.id, r.files.values().stream().findFirst().orElse(null), type == 1 ? "jpg" : "mp4");
            st.uploaded = st.published = true;
            st.createdAt = now();
            s.stories.add(st);
            return map("user_story", s.storyJson(st, r.origin));
        });
        on("POST user/story/publish", r -> {
            User me = s.auth(r);
            Story st = ownStory(me, r.needInt("user_story_id"));
            if (!st.uploaded) throw new ApiError(400, null, "Story file was not uploaded");
            st.published = true;
            st.createdAt = now();
            return map("user_story", s.storyJson(st, r.origin));
        });
        on("GET user/story/list", r -> {
            User me = s.auth(r);
            long since = now() - Store.DAY;
            List<Story> live = where(s.stories, x -> x.published && x.createdAt > since && !s.blockedBetween(me.id, x.userId) && !s.user(x.userId).deleted);
            live.sort(Comparator.comparingLong(x -> x.createdAt));
            int pageNo = r.integer("page", 1), perPage = r.integer("per_page", 20);
            return map("own_user_stories", where(live, x -> x.userId == me.id).stream().map(x -> s.storyJson(x, r.origin)).collect(Collectors.toList()),
                    "user_stories", page(where(live, x -> x.userId != me.id && s.follows(me.id, x.userId)), pageNo, perPage).stream()
                            .map(x -> s.storyJson(x, r.origin)).collect(Collectors.toList()),
                    "global_user_stories", page(where(live, x -> x.userId != me.id && !s.follows(me.id, x.userId)), pageNo, perPage).stream()
                            .map(x -> s.storyJson(x, r.origin)).collect(Collectors.toList()));
        });
        on("POST user/story/delete", r -> {
            User me = s.auth(r);
            Story st = ownStory(me, r.needInt("user_story_id"));
            s.stories.remove(st);
            if (st.key != null) s.media.remove(st.key);
            return map();
        });
        on("POST user/story/report/create", r -> {
            User me = s.auth(r);
            int id = r.needInt("user_story_id");
            if (first(s.stories, x -> x.id == id) == null) throw new ApiError(404, null, "Story not found");
            report("story", id, me, r);
            return map();
        });
    }

    // ------------------------------------------------------------------ video calls

    private void videoCalls() {
        on("POST videocall/offer", r -> {
            User me = s.auth(r);
            User other = s.other(r.needInt("receiver_user_id"));
            s.checkNotBlocked(me, other.id);
            Call c = new Call();
            c.callerId = me.id;
            c.receiverId = other.id;
            c.sessionId = r.need("session_id");
            c.state = "offered";
            c.createdAt = now();
            s.calls.add(c);
            return map();
        });
        on("POST videocall/endoffer", r -> {
            User me = s.auth(r);
            String session = r.need("session_id");
            Call c = first(s.calls, x -> x.sessionId.equals(session) && (x.callerId == me.id || x.receiverId == me.id));
            if (c == null) throw new ApiError(404, null, "Call not found");
            c.state = "ended";
            return map();
        });
        on("POST videocall/reject", r -> {
            User me = s.auth(r);
            String session = r.need("session_id");
            Call c = first(s.calls, x -> x.sessionId.equals(session) && (x.callerId == me.id || x.receiverId == me.id));
            if (c == null) throw new ApiError(404, null, "Call not found");
            c.state = r.bool("is_busy") ? "busy" : "rejected";
            return map();
        });
    }
}
